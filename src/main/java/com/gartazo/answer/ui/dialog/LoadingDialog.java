/*
 * A progress dialog built from dialog_loading. It cannot be cancelled, so it stays until the code
 * that showed it calls dismiss.
 */
package com.gartazo.answer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.gartazo.answer.R;

/**
 * A spinner with a short text, shown while a request runs; the back key does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // With this set, neither the back key nor a touch outside the dialog closes it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
