/*
 * Tests the login screen: the seeded demo user logs in, is stored and moves on to the main screen,
 * and a stored user skips the form. Empty fields, a wrong password and a stopped server are each
 * refused without leaving the screen or storing a user. logInWith fills both fields and taps
 * login; the assertions read toasts, dialogs and started activities from Robolectric's shadows.
 */
package com.alvebex.wanlianhui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen against the server stand-in; its refusals also show the server-code rule of
 * BaseSubscriber through a real call: a code other than "1" and a failed call both toast and end
 * the loading dialog (onResultError, then onComplete).
 */
public class LoginActivityTest extends ShopTestBase {

    /**
     * Only sets the text; any trimming or check happens in the screen's click handler, so " demo "
     * logs in as demo.
     */
    private static void logInWith(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void logsTheSeededUserInAndAStoredUserGoesStraightOn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        logInWith(login, " demo ", "123456");
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        UserModel user = WanLHApp.get().getUserModel();
        assertEquals("demo", user.getUser_name());
        assertEquals(1, user.getUser_id());

        // The user stored by the first login persists, so a fresh login screen goes straight to
        // MainActivity and finishes without input.
        LoginActivity again = open(LoginActivity.class, new Intent());
        next(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusesEmptyFieldsAWrongPasswordAndAStoppedServer() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        logInWith(login, "  ", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        logInWith(login, "demo", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The field checks run before any request, so no loading dialog has appeared yet.
        assertNull(ShadowDialog.getLatestDialog());

        logInWith(login, "demo", "wrong");
        // Taken right after the tap, while the request runs, so its later dismissal can be
        // awaited.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !loading.isShowing());

        server.stop();
        // After the reset, shownToastCount counts only the toast caused by the stopped server.
        ShadowToast.reset();
        logInWith(login, "demo", "123456");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // After every refusal no user is stored and no screen was started.
        assertNull(WanLHApp.get().getUserModel());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
