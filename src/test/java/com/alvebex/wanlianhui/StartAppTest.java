package com.alvebex.wanlianhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvebex.wanlianhui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's launcher activity, the splash wait, the login screen, the demo user's
 * login and the four tabs of the main screen (home scrolled down to its sub-category grid), each
 * written as a PNG to target/screens/.
 */
public class StartAppTest extends ShopTestBase {

    @Test
    public void startsFromTheLauncherThroughLoginToTheTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Welcome.class.getName(), launch.getComponent().getClassName());

        long start = System.currentTimeMillis();
        Welcome welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        screenshot(welcome, "0-welcome");
        LoginActivity login = next(welcome, LoginActivity.class);
        assertTrue(System.currentTimeMillis() - start >= 400);
        assertTrue(welcome.isFinishing());
        screenshot(login, "1-login");

        ((EditText) login.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        MainActivity main = next(login, MainActivity.class);
        assertNotNull(WanLHApp.get().getUserModel());
        String[] tabs = {"2-home", "3-collection", "4-cart", "5-mine"};
        for (int i = 0; i < tabs.length; i++) {
            MainActivity.select(i);
            settle(500);
            if (i == 0) {
                // The category tabs and their sub-category grid end the home page: scroll down to them.
                ((View) main.findViewById(R.id.tl_1).getParent().getParent()).scrollTo(0, 100000);
                settle(100);
            }
            screenshot(main, tabs[i]);
        }
    }
}
