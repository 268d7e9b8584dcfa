/*
 * Checks the mine tab inside MainActivity, the order lists whose type extra sets both the filter
 * and the title, the coupon list and picker, and the person data screen. Server state is set up or
 * changed by calling the HTTP service directly, as personal, order_sure and orderId do, so the
 * screens are checked against a known answer. Order badges are read by drawing a view into a
 * bitmap and searching it for one pixel of the badge colour.
 */
package com.alvebex.wanlianhui.mine;

import static com.alvebex.wanlianhui.Views.right;
import static com.alvebex.wanlianhui.Views.row;
import static com.alvebex.wanlianhui.Views.text;
import static com.alvebex.wanlianhui.Views.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.login.LoginActivity;
import com.alvebex.wanlianhui.mine.help.OnlineServiceActivity;
import com.alvebex.wanlianhui.model.CouponModel;
import com.alvebex.wanlianhui.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The mine tab, the order lists, coupons and the person data screen.
 */
public class MineTest extends ShopTestBase {

    /**
     * The personal answer for the demo user, with the other parts sent too (key, value, ...).
     */
    static UserModel personal(String... kv) {
        // user_id "1" goes in first and the pairs after, so a "user_id" key in kv would replace
        // it; an odd count of kv throws on the missing value. With no pairs, the tests use it to
        // read the user back.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), "1"));
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], RequestBody.create(MediaType.parse("text/plain"), kv[i + 1]));
        return HttpManager.get().getHttpService().personal(map).blockingFirst().getData();
    }

    /**
     * Whether the view draws the badge stand-in's red dot.
     */
    static boolean badged(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Compares the full ARGB value, so only a fully opaque pixel of this exact colour counts;
        // the scan stops at the first one.
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == 0xFFE53935) return true;
        return false;
    }

    @Test
    public void mineTabShowsTheServedUserAndOrderBadgesAndEachRowOpensItsScreen() {
        logIn();
        personal("nickname", "新昵称");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // Tab 3 is the mine tab, as the wait for a MineFragment below relies on.
        MainActivity.select(3);
        View[] mine = new View[1];
        // The fragment may not exist yet, so each poll searches the fragment manager again; mine
        // is an array so the lambda can hand the view out. Seeing the nickname set above proves
        // the tab loaded the served user.
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof MineFragment) mine[0] = f.getView();
            return mine[0] != null && text(mine[0], R.id.tv_name).equals("新昵称");
        });
        // The served orders hold one awaiting receipt: its tab and all orders carry a dot, while
        // the unsent tab has none.
        assertTrue(badged(mine[0].findViewById(R.id.iv_wait)));
        assertTrue(badged(mine[0].findViewById(R.id.iv_all)));
        assertFalse(badged(mine[0].findViewById(R.id.iv_unsubmit)));
        // While the activity is paused, the order is confirmed on the server directly; on resume
        // the wait dot must go, while all orders keeps one since the order still exists.
        c.pause();
        HttpManager.get().getHttpService().order_sure("1", orderId()).blockingFirst();
        c.resume();
        waitFor(() -> !badged(mine[0].findViewById(R.id.iv_wait)));
        assertTrue(badged(mine[0].findViewById(R.id.iv_all)));

        // Each row gives the view to tap, the screen it must start and its type extra, with null
        // meaning none; the order rows pass "", "1" and "0" for all, awaiting receipt and unsent.
        Object[][] rows = {{R.id.ll_all, UnsubmitOrderActivity.class, ""}, {R.id.ll_wait, UnsubmitOrderActivity.class, "1"},
                {R.id.ll_unsubmit, UnsubmitOrderActivity.class, "0"}, {R.id.tv_experience_store, ExperienceStoresActivity.class, null},
                {R.id.tv_person_data, PersonDataActivity.class, null}, {R.id.tv_my_coupon, CouponActivity.class, null},
                {R.id.tv_service, OnlineServiceActivity.class, null}, {R.id.tv_about, AboutUsActivity.class, null}};
        for (Object[] r : rows) {
            tap(mine[0].findViewById((int) r[0]));
            // getNextStartedActivity takes the intent off the queue, so each tap is checked
            // against its own start.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) r[1]).getName(), started.getComponent().getClassName());
            assertEquals(r[2], started.getStringExtra("type"));
        }
    }

    private static String orderId() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", RequestBody.create(MediaType.parse("text/plain"), "1"));
        // Takes the first order of user "1", so the served list must not be empty.
        return HttpManager.get().getHttpService().order_list(map).blockingFirst().getData().get(0).getOrder_id();
    }

    @Test
    public void awaitingReceiptListsTheDatedOrderAndConfirmingMovesItOn() {
        logIn();
        UnsubmitOrderActivity a = open(UnsubmitOrderActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("待收货", title(a));
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        // The expected time is built with the same format in the JVM's default zone, so the assert
        // holds in any zone: the date as yyyy-MM-dd, then hour and minute.
        assertEquals(String.format("%tF %<tR", 1717200000000L), text(r, R.id.tv_time));
        assertEquals("待收货", text(r, R.id.tv_status));
        r.findViewById(R.id.tv_sure).performClick();
        // Confirming empties this list: the empty view shows and the toast confirms.
        waitFor(() -> a.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rv.getAdapter().getItemCount());

        UnsubmitOrderActivity all = open(UnsubmitOrderActivity.class, new Intent().putExtra("type", ""));
        RecyclerView rvAll = all.findViewById(R.id.rv);
        waitFor(() -> rvAll.getAdapter().getItemCount() == 1);
        // In all orders the same order now reads 已收货 and has no confirm button.
        assertEquals("已收货", text(row(rvAll, 0), R.id.tv_status));
        assertEquals(View.GONE, row(rvAll, 0).findViewById(R.id.tv_sure).getVisibility());
    }

    @Test
    public void theTypeFiltersTheOrdersAndNamesTheTitle() {
        logIn();
        UnsubmitOrderActivity all = open(UnsubmitOrderActivity.class, new Intent().putExtra("type", ""));
        UnsubmitOrderActivity unsent = open(UnsubmitOrderActivity.class, new Intent().putExtra("type", "0"));
        assertEquals("全部订单", title(all));
        assertEquals("待发货", title(unsent));
        // No order is unsent, so that list shows its empty view, while all orders has one row and
        // hides it.
        waitFor(() -> unsent.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        RecyclerView rv = all.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, all.findViewById(R.id.ll_null).getVisibility());
        assertEquals(0, ((RecyclerView) unsent.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void couponsAreListedAndThePickerReturnsTheTappedOne() {
        logIn();
        CouponActivity list = open(CouponActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View r = row(rv, 1);
        assertEquals("¥80 满500减80 满500可用", text(r, R.id.tv_money) + " " + text(r, R.id.tv_name) + " " + text(r, R.id.tv_condition));
        r.performClick();
        // Without a type extra, a tap does not finish the list.
        assertFalse(list.isFinishing());

        CouponActivity pick = open(CouponActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView rvPick = pick.findViewById(R.id.rv);
        waitFor(() -> rvPick.getAdapter().getItemCount() == 2);
        row(rvPick, 1).performClick();
        assertTrue(pick.isFinishing());
        // As a picker, the list finishes with result code 2 and the CouponModel under "coupon".
        assertEquals(2, shadowOf(pick).getResultCode());
        assertEquals("满500减80", ((CouponModel) shadowOf(pick).getResultIntent().getSerializableExtra("coupon")).getName());
    }

    @Test
    public void personDataShowsTheUserSavesTheNicknameAndSignsOut() {
        logIn();
        PersonDataActivity p = open(PersonDataActivity.class, new Intent());
        EditText nick = p.findViewById(R.id.et_nickname);
        waitFor(() -> nick.getText().toString().equals("演示用户"));
        nick.setText("小明");
        right(p.getWindow().getDecorView());
        waitFor(p::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Read back from the server, the nickname was saved.
        assertEquals("小明", personal().getNickname());

        PersonDataActivity out = open(PersonDataActivity.class, new Intent());
        out.findViewById(R.id.tv_sign_out).performClick();
        // Signing out clears the app's user, finishes the screen and starts the login screen.
        assertNull(WanLHApp.get().getUserModel());
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
