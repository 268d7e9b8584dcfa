package com.alvebex.wanlianhui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.model.UserModel;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Runs each test against a freshly seeded shop server stand-in on 127.0.0.1. The first test picks
 * a free port and points the app's base URL at it; later tests reuse that port, because
 * HttpManager keeps the URL it was built with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    private static int port;
    protected ShopServer server;

    @Before
    public void startServer() {
        // Robolectric does not create the manifest's content providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alvebex.wanlianhui.com.squareup.picasso");
        server = ShopServer.start(port);
        if (port == 0) {
            port = server.port();
            System.setProperty("shop.base_url", "http://127.0.0.1:" + port + "/");
        }
    }

    @After
    public void stopServer() {
        // Runs what the test left posted, e.g. ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Runs the main looper until cond holds: what the I/O thread posts runs there.
     */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps v and lets the main looper run: ButterKnife's click listeners take the next tap only
     * after that.
     */
    public static void tap(View v) {
        v.performClick();
        settle(50);
    }

    /**
     * Lets the I/O threads and the main looper run for ms of real time (images, late answers).
     */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Logs the seeded demo user in through the app's own login call and stores it, as
     * LoginActivity does.
     */
    public static UserModel logIn() {
        UserModel user = HttpManager.get().getHttpService().login("demo", "123456").blockingFirst().getData();
        WanLHApp.get().setUserModel(user);
        return user;
    }

    /**
     * Waits for the activity that from starts next, and creates it from that intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Draws the activity's window into target/screens/name.png.
     */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
