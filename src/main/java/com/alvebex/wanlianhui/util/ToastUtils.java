/*
 * Shows short toasts on the application context, so any caller can use it without an activity.
 */
package com.alvebex.wanlianhui.util;

import android.widget.Toast;

import com.alvebex.wanlianhui.WanLHApp;

public class ToastUtils {

    public static void toast(String msg) {
        Toast.makeText(WanLHApp.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
