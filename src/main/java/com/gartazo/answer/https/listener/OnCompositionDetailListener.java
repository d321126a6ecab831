/*
 * Receives the outcome of a composition detail request: the parsed detail, or an error code and
 * message.
 */
package com.gartazo.answer.https.listener;

import com.gartazo.answer.entity.CompositionDetail;

public interface OnCompositionDetailListener {
    void onCompositionDetailSuccess(CompositionDetail compositionDetail);

    void onCompositionDetailFail(int errorCode, String errorMessage);
}
