/*
 * Splash screen that waits 400 ms on a background thread, then opens the login screen through a
 * Handler and closes itself.
 */
package com.alvebex.wanlianhui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.login.LoginActivity;

public class Welcome extends BaseActivity {

    /**
     * Built with the activity, so its callback runs on the thread that created the activity rather
     * than on the sleeping thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            launch(LoginActivity.class);
            finish();
            return false;
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, no message is sent and this screen stays open.
                    Thread.sleep(400);
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }
}
