/*
 * Fills the demo user's cart through the app's own HttpService, then drives the cart tab,
 * CartActivity and SubmitOrderActivity and checks both the screen and the server. After each tap
 * the tests wait for the total text to reach its expected value, which puts every later step after
 * the asynchronous answer. Quantities, the remaining cart and the new order are then read back
 * from the server directly.
 */
package com.alvebex.wanlianhui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.common.http.HttpService;
import com.alvebex.wanlianhui.home.CartActivity;
import com.alvebex.wanlianhui.mine.CouponActivity;
import com.alvebex.wanlianhui.mine.DeliveryAddressActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The cart (tab and CartActivity) and the submit-order screen.
 */
public class CartTest extends ShopTestBase {

    private static HttpService http() {
        return HttpManager.get().getHttpService();
    }

    private static RequestBody body(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /** Puts num of the goods with the spec key (and the width, if given) into the demo user's cart. */
    private static void add(String goodsId, String key, int num, String... width) {
        Map<String, RequestBody> m = new HashMap<>();
        if (width.length > 0) m.put("width", body(width[0]));
        m.put("goods_id", body(goodsId));
        m.put("key", body(key));
        // change_spec2 resolves goods_id, key and the optional width to the spec's item_id; the
        // same map, extended with item_id, user_id and the count, then goes to add_cart.
        m.put("item_id", body("" + http().change_spec2(m).blockingFirst().getData().getItem_id()));
        m.put("user_id", body("1"));
        m.put("goods_num", body("" + num));
        http().add_cart(m).blockingFirst();
    }

    /** 2 x 128.00 with four spec parts, and 1 x 45.00: 301.00. */
    private static void fillCart() {
        logIn();
        add("1", "1_4_7_10", 2);
        add("15", "21", 1);
    }

    private static View row(View root, int i) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // The width is fixed at 480 px and the height left unspecified (spec 0); the 2000 px
        // layout makes room for each row, and a row that is still unbound gives a null holder and
        // a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view (of row i when i >= 0) and waits for the total. */
    private static void tap(View root, int i, int id, String total) {
        // With i < 0 the view is looked up in root itself, as for the select-all box.
        tap((i < 0 ? root : row(root, i)).findViewById(id));
        // The total changes only after the server answers, so this wait is what puts the next step
        // after it.
        waitFor(() -> text(root, R.id.tv_total_price).equals(total));
    }

    private static View cartTab(MainActivity main) {
        // Null while the cart fragment is not added yet, so callers select tab 2 and settle first.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) return f.getView();
        }
        return null;
    }

    private static int num(int line) {
        // The quantity comes from the server, which shows that the tap's request was sent.
        return http().cartList("1").blockingFirst().getData().get(line).getGoods_num();
    }

    @Test
    public void cartTabShowsLinesTotalsAndCountsAndSubmits() {
        fillCart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is the cart, the third of MainActivity's tabs.
        MainActivity.select(2);
        settle(100);
        View cart = cartTab(main);
        waitFor(() -> text(cart, R.id.tv_total_price).equals("301.00"));
        assertEquals("共计宝贝3件", text(cart, R.id.tv_total_num));
        View line = row(cart, 0);
        assertEquals("类别:棉麻", text(line, R.id.tv_type1));
        assertEquals("区域:客厅", text(line, R.id.tv_type2));
        assertEquals("尺寸:小号", text(line, R.id.tv_type3));
        assertEquals("比例:1:1.5", text(line, R.id.tv_type4));
        tap(cart, 1, R.id.tv_add, "346.00");
        assertEquals(2, num(1));
        tap(cart, 1, R.id.tv_cut, "301.00");
        // Not below 1: the tap sends nothing.
        tap(row(cart, 1).findViewById(R.id.tv_cut));
        // The total does not change here, so there is nothing to wait on; a fixed settle gives any
        // request time to arrive.
        settle(250);
        assertEquals(1, num(1));
        tap(cart.findViewById(R.id.bt_submit_order));
        next(main, SubmitOrderActivity.class);
    }

    @Test
    public void selectingAndDeletingFollowTheSelectedLinesDownToTheEmptyView() {
        fillCart();
        // The cart's view comes from CartActivity's container, and its context is the host that is
        // checked below for started activities.
        View cart = open(CartActivity.class, new Intent()).findViewById(R.id.fragment_container);
        Activity host = (Activity) cart.getContext();
        waitFor(() -> text(cart, R.id.tv_total_price).equals("301.00"));
        assertTrue(cart.findViewById(R.id.cb_choose_all).isSelected());
        tap(cart, 0, R.id.checkBox, "45.00");
        assertFalse(cart.findViewById(R.id.cb_choose_all).isSelected());
        // Select-all toggles: the first tap selects all again (301.00), and the second clears all
        // (0.00).
        tap(cart, -1, R.id.cb_choose_all, "301.00");
        tap(cart, -1, R.id.cb_choose_all, "0.00");
        // Nothing selected: submit opens nothing.
        tap(cart.findViewById(R.id.bt_submit_order));
        assertNull(shadowOf(host).getNextStartedActivity());

        tap(cart, 1, R.id.checkBox, "45.00");
        tap(cart.findViewById(R.id.tv_edit));
        assertEquals("删除", text(cart, R.id.bt_submit_order));
        tap(cart.findViewById(R.id.bt_submit_order));
        waitFor(() -> text(cart, R.id.tv_total_num).equals("共计宝贝2件"));
        assertEquals("提交订单", text(cart, R.id.bt_submit_order));
        assertEquals(1, http().cartList("1").blockingFirst().getData().get(0).getGoods_id());

        // The last line deleted: the empty view, no order to submit, and a button that closes
        // CartActivity.
        tap(cart, 0, R.id.checkBox, "256.00");
        tap(cart.findViewById(R.id.tv_edit));
        tap(cart.findViewById(R.id.bt_submit_order));
        waitFor(() -> cart.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) cart.findViewById(R.id.rv)).getAdapter());
        assertEquals("共计宝贝0件", text(cart, R.id.tv_total_num));
        assertEquals("0.00", text(cart, R.id.tv_total_price));
        tap(cart.findViewById(R.id.bt_submit_order));
        assertNull(shadowOf(host).getNextStartedActivity());
        tap(cart.findViewById(R.id.tv_goto_add));
        assertTrue(host.isFinishing());
    }

    /**
     * Opens the submit screen over the filled cart with an empty intent and returns once it shows
     * 301.00.
     */
    private static SubmitOrderActivity submitScreen() {
        fillCart();
        SubmitOrderActivity s = open(SubmitOrderActivity.class, new Intent());
        waitFor(() -> text(s, R.id.tv_total_price).equals("301.00"));
        return s;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps row i of the picker that button opens, and hands its result back. */
    private static void pick(SubmitOrderActivity s, int button, Class<? extends Activity> picker, int i) {
        tap(s.findViewById(button));
        Activity p = next(s, picker);
        waitFor(() -> ((RecyclerView) p.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        tap(row(p.getWindow().getDecorView(), i));
        assertTrue(p.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are fed to the submit screen by hand.
        shadowOf(s).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void submitNeedsAnAddressTakesACouponAndMakesTheOrder() {
        SubmitOrderActivity s = submitScreen();
        assertEquals(2, ((RecyclerView) s.findViewById(R.id.rv)).getAdapter().getItemCount());
        tap(s.findViewById(R.id.bt_submit_order));
        // Submitting without an address is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        pick(s, R.id.cl_goto_choose_address, DeliveryAddressActivity.class, 0);
        assertEquals("收货人：张三", text(s, R.id.tv_name));
        pick(s, R.id.ll_goto_choose_coupon, CouponActivity.class, 0);
        assertEquals("满100减20", text(s, R.id.tv_coupon));
        // The coupon takes 20 off the total: 301.00 − 20 = 281.00.
        assertEquals("281.00", text(s, R.id.tv_total_price));
        tap(s.findViewById(R.id.bt_submit_order));
        // The screen finishes once the order is made; the server is fresh for each test, so order
        // 0 is this order, with the discounted total.
        waitFor(s::isFinishing);
        Map<String, RequestBody> m = new HashMap<>();
        m.put("user_id", body("1"));
        assertEquals("281.00", http().order_list(m).blockingFirst().getData().get(0).getTotal_amount());
        assertEquals("0", http().cartList("1").blockingFirst().getCode());
    }

    @Test
    public void aCouponAboveTheTotalIsRefusedAndDropsTheEarlierOne() {
        SubmitOrderActivity s = submitScreen();
        pick(s, R.id.ll_goto_choose_coupon, CouponActivity.class, 0);
        assertEquals("281.00", text(s, R.id.tv_total_price));
        // Coupon 1 is above the total, so it is refused and coupon 0 is dropped too, which brings
        // the total back to 301.00 with no coupon held.
        pick(s, R.id.ll_goto_choose_coupon, CouponActivity.class, 1);
        assertEquals("优惠券不满足优惠要求，请选择有效优惠券", text(s, R.id.tv_coupon));
        assertEquals("301.00", text(s, R.id.tv_total_price));
        assertNull(s.couponModel);
    }

    @Test
    public void totalsOfPricesWithCentsShowAsMoney() {
        logIn();
        // 3 x 140.80 (width 1.1) and 1 x 45.00.
        add("1", "1_4_7_10", 3, "1.1");
        add("15", "21", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.select(2);
        settle(100);
        View cart = cartTab(main);
        // Waits on the count, then checks the total: 3 × 140.80 = 422.40, plus 45.00 = 467.40,
        // shown with two decimals.
        waitFor(() -> text(cart, R.id.tv_total_num).equals("共计宝贝4件"));
        assertEquals("467.40", text(cart, R.id.tv_total_price));
    }
}
