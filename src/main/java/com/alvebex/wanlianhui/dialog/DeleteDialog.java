/*
 * Builds a two-button confirmation dialog from the caller's texts and listeners. Each listener
 * goes onto its button as given, so neither button dismisses the dialog unless its listener does.
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;

/**
 * Confirmation dialog: a message and two buttons, each with its own click listener.
 */
public class DeleteDialog extends Dialog {

    public DeleteDialog(Context context, String message, String cancelText, View.OnClickListener cancelListener,
                        String okText, View.OnClickListener okListener) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is set throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(cancelListener);
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText(okText);
        ok.setOnClickListener(okListener);
    }
}
