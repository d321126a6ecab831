/*
 * Receives the outcome of a date request: the parsed Date entity, or an error code and message.
 */
package com.gartazo.answer.https.listener;

import com.gartazo.answer.entity.Date;

public interface OnDateListener {
    void onDateSuccess(Date date);

    void onDateFail(int errorCode, String errorMessage);
}
