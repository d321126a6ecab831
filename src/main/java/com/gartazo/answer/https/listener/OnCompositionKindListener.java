/*
 * Receives the outcome of a composition kind request: the parsed result, or an error code and
 * message.
 */
package com.gartazo.answer.https.listener;

import com.gartazo.answer.entity.CompositionKind;

public interface OnCompositionKindListener {
    void onCompositionKindSuccess(CompositionKind compositionKind);

    void onCompositionKindFail(int errorCode, String errorMessage);
}
