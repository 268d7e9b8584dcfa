/*
 * Simulates a restart by closing the store, dropping the cached user and rerunning onCreate, then
 * checks what the box holds after a second login and a sign-out; a second test captures
 * TestClass.main's standard output.
 */
package com.alvebex.wanlianhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alvebex.wanlianhui.model.UserModel;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The stored user in the application's ObjectBox store, and TestClass.main.
 */
public class AppBasicsTest extends ShopTestBase {

    @Test
    public void keepsTheUserAcrossARestartAndSignOutDropsEveryStoredUser() {
        WanLHApp app = WanLHApp.get();
        logIn();
        // A restart: no cached user, the store opened again, the user read back from the box.
        app.boxStore.close();
        ReflectionHelpers.setField(app, "userModel", null);
        app.onCreate();
        assertEquals("demo", app.getUserModel().getUser_name());

        logIn();
        // A second logIn stores another row instead of replacing the first, so the box holds 2.
        assertEquals(2, app.boxStore.boxFor(UserModel.class).count());
        app.setUserModel(null);
        assertEquals(0, app.boxStore.boxFor(UserModel.class).count());
        assertNull(app.getUserModel());
    }

    @Test
    public void testClassMainPrintsFourThenEight() {
        // strings is static, so it is cleared to make the counts 4 and 8 hold whatever ran before.
        TestClass.strings.clear();
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            TestClass.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Carriage returns are dropped so the expected lines also match with Windows line endings.
        assertEquals("list长度：4\nlist长度22：8\n", new String(bytes.toByteArray()).replace("\r", ""));
    }
}
