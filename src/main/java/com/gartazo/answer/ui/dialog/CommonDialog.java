/*
 * A two-button confirmation dialog that shows the given message. Cancel only dismisses it. Confirm
 * dismisses it first and then calls the optional listener, so the listener runs with the dialog
 * already closing. The views are looked up in onCreate, so the message is set once, when the
 * dialog is first shown.
 */
package com.gartazo.answer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.gartazo.answer.R;

/**
 * Asks to confirm a message. Cancel only closes the dialog; confirm closes it and runs the
 * listener.
 */
public class CommonDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final String message;
    private final OnConfirmListener listener;

    public CommonDialog(Context context, Activity activity, String message, OnConfirmListener listener) {
        super(context);
        // The dialog is built from one context, while its owner activity is recorded separately
        // from the activity argument.
        setOwnerActivity(activity);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismissing before the callback means a listener that opens another dialog or
            // finishes the activity does not race this dialog. A null listener just closes the
            // dialog.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
