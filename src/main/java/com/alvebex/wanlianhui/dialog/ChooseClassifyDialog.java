/*
 * A plain Dialog on the given context, adding nothing.
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;

public class ChooseClassifyDialog extends Dialog {

    public ChooseClassifyDialog(Context context) {
        super(context);
    }
}
