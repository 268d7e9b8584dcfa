/*
 * Exercises the goods detail screen: its content, the collect toggle, the cart link, sharing, VIEW
 * links, and the spec dialog that prices picks and adds them to the cart. Each screen is built
 * through an ActivityController kept in screens, and the @After method takes every one through
 * pause, stop and destroy. specDialog and enter drive the dialogs by tapping and reading
 * Robolectric's list of shown dialogs. cart reads the demo user's cart straight from the server,
 * so a submit is checked by what was stored, not by what the screen shows.
 */
package com.alvebex.wanlianhui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alvebex.wanlianhui.Views.row;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.dialog.ChooseClassifiesDialog;
import com.alvebex.wanlianhui.dialog.InputDialog;
import com.alvebex.wanlianhui.dialog.ShareIntentDialog;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CartGoodsModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail screen and its spec dialog.
 */
public class GoodsDetailTest extends ShopTestBase {
    /**
     * Controllers are kept in creation order, and tests read screens.get(0) and get(1) as the
     * first and second screen they built.
     */
    private final List<ActivityController<GoodsDetailActivity>> screens = new ArrayList<>();

    @After
    public void destroy() {
        // The screens and their dialogs leave EventBus only when destroyed.
        for (ActivityController<GoodsDetailActivity> c : screens) c.pause().stop().destroy();
    }

    /**
     * Logs in, then waits until the name field has text, the sign that the goods answer has
     * arrived; a screen whose goods never load would fail this wait, so the stopped-server case
     * builds its screen directly.
     */
    private GoodsDetailActivity detail(Intent intent) {
        logIn();
        screens.add(Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup());
        GoodsDetailActivity a = screens.get(screens.size() - 1).get();
        waitFor(() -> text(a.findViewById(R.id.tv_goods_name)).length() > 0);
        return a;
    }

    private GoodsDetailActivity detail(String goodsId) {
        return detail(new Intent().putExtra("goods_id", goodsId));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Keeps the last match in the shown list, so the most recent dialog of the type that is still
     * showing wins; null when none is showing.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = (T) d;
        return found;
    }

    /** The spec dialog, opened from the add-to-cart button. */
    private static ChooseClassifiesDialog specDialog(GoodsDetailActivity a) {
        tap(a.findViewById(R.id.tv_add_cart));
        settle(200);
        return shown(ChooseClassifiesDialog.class);
    }

    /** Types value into the InputDialog that the field opens, and confirms it. */
    private static void enter(Dialog d, int field, String value) {
        tap(d.findViewById(field));
        InputDialog input = shown(InputDialog.class);
        input.getTextContent().setText(value);
        tap(input.findViewById(R.id.text_confirm));
        settle(200);
    }

    /** The demo user's cart on the server, null when empty. */
    private static List<CartGoodsModel> cart() {
        BasicModel<List<CartGoodsModel>> m = HttpManager.get().getHttpService().cartList("1").blockingFirst();
        // Code "1" marks success and gives the lines; any other code gives null, which waitFor(()
        // -> cart() != null) treats as nothing submitted yet.
        return "1".equals(m.getCode()) ? m.getData() : null;
    }

    @Test
    public void detailShowsTheGoodsTogglesCollectAndOpensTheCart() {
        GoodsDetailActivity a = detail("1");
        assertEquals("北欧简约遮光窗帘", text(a.findViewById(R.id.tv_goods_name)));
        assertEquals("128.00", text(a.findViewById(R.id.tv_goods_price)));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.banner)).getAdapter().getCount());
        RecyclerView attrs = a.findViewById(R.id.rv);
        assertEquals(3, attrs.getAdapter().getItemCount());
        assertEquals("涤棉混纺", text(row(attrs, 0).findViewById(R.id.textView31)));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_iv)).getAdapter().getItemCount());

        View collect = a.findViewById(R.id.ll_collection);
        tap(collect);
        waitFor(collect::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Checked through the server, not the screen: right after collecting, the first entry of
        // the collect list for user "1", page 0, is goods 1.
        assertEquals(1, HttpManager.get().getHttpService().collect_list("1", 0).blockingFirst().getData().get(0).getGoods_id());
        tap(collect);
        waitFor(() -> !collect.isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.ll_cart));
        next(a, CartActivity.class);
    }

    @Test
    public void shareOffersEachTextAppAndAViewLinkOpensItsGoods() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.chat";
        app.activityInfo.name = "com.example.chat.Share";
        // Registers one app answering plain-text ACTION_SEND, so the share dialog has exactly one
        // row to tap.
        shadowOf(WanLHApp.get().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        // The goods id comes from the goods_id query parameter of a VIEW link instead of an extra;
        // goods 3 loads from it.
        GoodsDetailActivity a = detail(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/goods?goods_id=3")));
        assertEquals("隔热防晒窗帘", text(a.findViewById(R.id.tv_goods_name)));

        tap(a.findViewById(R.id.tv_share));
        RecyclerView apps = shown(ShareIntentDialog.class).findViewById(R.id.rv);
        assertEquals(1, apps.getAdapter().getItemCount());
        tap(row(apps, 0));
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.chat", "com.example.chat.Share"), sent.getComponent());
        // The shared text ends in goods_id/3, a link built from the id rather than the opening URL
        // copied back.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("goods_id/3"));

        // A link for other goods, handed to the running screen, shows those.
        screens.get(0).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/goods?goods_id=2")));
        // Waiting on the same activity a shows that the running screen reloaded for goods 2
        // instead of a new screen opening.
        waitFor(() -> text(a.findViewById(R.id.tv_goods_name)).equals("全遮光加厚窗帘"));

        // With the server gone the goods never load, and share still links them.
        server.stop();
        // Built without detail, whose wait for a name would never end here; this controller
        // becomes screens index 1, so @After still destroys it.
        screens.add(Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goods_id", "5")).setup());
        GoodsDetailActivity failed = screens.get(1).get();
        tap(failed.findViewById(R.id.tv_share));
        tap(row(shown(ShareIntentDialog.class).findViewById(R.id.rv), 0));
        // Share needs only the requested id: goods 5 is linked although no goods data ever
        // arrived.
        assertTrue(shadowOf(failed).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("goods_id/5"));
    }

    @Test
    public void specDialogPricesThePicksAndAddsTheChosenCountToTheCart() {
        GoodsDetailActivity a = detail("1");
        ChooseClassifiesDialog d = specDialog(a);
        // 类别 雪尼尔 adds 20, priced through change_spec2.
        tap(row((RecyclerView) row((RecyclerView) d.findViewById(R.id.rv), 0).findViewById(R.id.rv), 1));
        waitFor(() -> text(a.findViewById(R.id.tv_goods_price)).equals("148.00"));
        assertEquals("¥148.00", text(d.findViewById(R.id.tv_goods_price)));

        // A cut at 1 leaves 1, so the count never drops below one; three adds then give 4 and one
        // cut gives 3.
        tap(d.findViewById(R.id.tv_cut));
        assertEquals("1", text(d.findViewById(R.id.tv_num)));
        for (int i = 0; i < 3; i++) tap(d.findViewById(R.id.tv_add));
        tap(d.findViewById(R.id.tv_cut));
        assertEquals("3", text(d.findViewById(R.id.tv_num)));

        enter(d, R.id.et_width, "2");
        enter(d, R.id.et_height, "2.5");
        tap(d.findViewById(R.id.bt_submit));
        waitFor(() -> cart() != null);
        CartGoodsModel line = cart().get(0);
        assertEquals(3, line.getGoods_num());
        assertEquals("类别:雪尼尔 区域:客厅 尺寸:小号 比例:1:1.5 宽:2 高:2.5 规格:1.5倍褶", line.getSpec_key_name());
        // The stored line price comes from the server for these picks and sizes; it is not 3 ×
        // 148.00 = 444.00, so the shown unit price alone does not predict it.
        assertEquals("1110.00", line.getMember_goods_price());
        // A successful submit closes the dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void widthPicksTheRatioRowWhoseRangeHoldsIt() {
        ChooseClassifiesDialog d = specDialog(detail("1"));
        RecyclerView ratios = d.findViewById(R.id.rv_ratio);
        // Ranges -1.5, 1.5-3, 3- (upper end included); past more_max 4.5 the last row.
        String[] widths = {"1", "3", "3.2", "5"};
        int[] rows = {0, 1, 2, 2};
        for (int i = 0; i < widths.length; i++) {
            enter(d, R.id.et_width, widths[i]);
            for (int r = 0; r < 3; r++) assertEquals(widths[i], r == rows[i], row(ratios, r).isSelected());
        }
        // An empty or non-numeric width is taken and matches no row; submit asks for a width.
        enter(d, R.id.et_width, "");
        enter(d, R.id.et_width, "abc");
        // After "" and then "abc", submit still asks for a width, so neither left a usable width
        // behind.
        tap(d.findViewById(R.id.bt_submit));
        assertEquals("请输入宽度", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitNeedsWidthAndHeightOnlyWhereCommissionAllowsThem() {
        ChooseClassifiesDialog d = specDialog(detail("1"));
        // For goods 1 both sizes are required: nothing entered asks for width, width alone asks
        // for height, and no cart line appears while the dialog stays open.
        tap(d.findViewById(R.id.bt_submit));
        assertEquals("请输入宽度", ShadowToast.getTextOfLatestToast());
        enter(d, R.id.et_width, "2");
        tap(d.findViewById(R.id.bt_submit));
        assertEquals("请输入高度", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertNull(cart());
        assertTrue(d.isShowing());
        // iv_back closes the dialog while the goods 1 screen stays in screens, still registered.
        tap(d.findViewById(R.id.iv_back));

        // Commission 1: no width entry; the plain spec goes straight to the cart, as the only line
        // (the screen of goods 1 is still open and registered).
        d = specDialog(detail("4"));
        // For goods 4 tapping the width field opens no InputDialog.
        tap(d.findViewById(R.id.et_width));
        assertNull(shown(InputDialog.class));
        tap(d.findViewById(R.id.bt_submit));
        waitFor(() -> cart() != null);
        settle(300);
        // A size of 1 shows that the still-open goods 1 screen did not add its own line when this
        // dialog submitted.
        assertEquals(1, cart().size());
        assertEquals(4, cart().get(0).getGoods_id());
        assertEquals("类别:棉麻 区域:客厅 尺寸:小号 比例:1:1.5", cart().get(0).getSpec_key_name());

        // Commission 2 (width only): no height is asked for.
        d = specDialog(detail("2"));
        enter(d, R.id.et_width, "2");
        tap(d.findViewById(R.id.bt_submit));
        // The new line is appended at index 1, after goods 4, and has a 宽:2 part with no 高 part.
        waitFor(() -> cart().size() == 2);
        assertEquals("类别:棉麻 区域:客厅 尺寸:小号 比例:1:1.5 宽:2", cart().get(1).getSpec_key_name());
    }
}
