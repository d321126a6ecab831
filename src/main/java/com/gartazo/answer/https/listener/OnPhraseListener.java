/*
 * Receives the outcome of a phrase request: the Phrase plus a date string, or an error code and
 * message.
 */
package com.gartazo.answer.https.listener;

import com.gartazo.answer.entity.Phrase;

public interface OnPhraseListener {
    void  onPhraseSuccess(Phrase phrase,String date);
    void  onPhraseFail(int errorCode,String errorMessage);
}
