/*
 * Receives the outcome of a composition list request; both callbacks also carry a classify value
 * beside the result or the error code and message.
 */
package com.gartazo.answer.https.listener;

import com.gartazo.answer.entity.CompostionList;

public interface OnCompositionListListener {
    void onCompositionListSuccess(int classify, CompostionList compostionList);

    void onCompositionListFail(int errorCode, String errorMessage, int classify);

}
