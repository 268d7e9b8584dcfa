/*
 * A plain Dialog on the given context, adding nothing.
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;

public class ImageDialog extends Dialog {

    public ImageDialog(Context context) {
        super(context);
    }
}
