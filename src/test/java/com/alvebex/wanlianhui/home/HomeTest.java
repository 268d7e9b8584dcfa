/*
 * Checks the home tab of the main screen: the banner, the coupon HTML in a WebView, the
 * recommended goods, the category tabs with paged sub-category grids, and pull to refresh.
 * openHome logs in and waits until the category pager, goods list and banner all have content.
 * pager finds the pager of the HomeFragment3 on show, and page turns it to a page and returns the
 * child actually on screen. drag feeds a raw touch sequence so refresh is reached the way a finger
 * would.
 */
package com.alvebex.wanlianhui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.mine.ClassifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home tab: banner, coupon block, recommended goods, category tabs with pages of 8
 * sub-categories, and pull to refresh.
 */
public class HomeTest extends ShopTestBase {

    private static MainActivity openHome() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three come from separate answers, so each is awaited; pager is looked up on every
        // poll because the category fragment may not have a view yet.
        waitFor(() -> pager(main) != null && ((RecyclerView) main.findViewById(R.id.rv)).getAdapter() != null
                && ((ViewPager) main.findViewById(R.id.banner)).getAdapter() != null);
        return main;
    }

    /** The sub-category pager of the category tab on show. */
    private static ViewPager pager(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // There is a HomeFragment3 per category tab, so only the one that is neither hidden
            // nor without a view belongs to the tab on show.
            if (f instanceof HomeFragment3 && !f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.viewPager);
            }
        }
        return null;
    }

    /** Page i of the pager, as the window lays it out. */
    private static RecyclerView page(ViewPager pager, int i) {
        // ViewPager keeps neighbouring pages as children, so the child index need not equal the
        // page index; the page on screen is the child whose left edge equals the scroll offset.
        // With page width w and no page margin, page 1 sits at left w and setCurrentItem(1)
        // scrolls to w, giving w − w = 0.
        pager.setCurrentItem(i, false);
        settle(100);
        for (int c = 0; c < pager.getChildCount(); c++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(c);
            if (page.getLeft() - pager.getScrollX() == 0) return page;
        }
        throw new AssertionError("page " + i + " is not on show");
    }

    private static void drag(View v, float... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first point is DOWN, the last UP and each one between MOVE, all at x 100; 100,
            // 300, 600, 600 presses at 100, moves to 300 and 600, and lifts at 600, a 500-pixel
            // pull.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, ys[i], 0));
        }
    }

    @Test
    public void homeShowsBannerCouponCategoriesAndGoodsAndRefreshes() {
        MainActivity main = openHome();
        ViewPager banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getAdapter().getCount());
        // The coupon block is read back as the HTML last loaded with a base URL, not as rendered
        // content.
        String html = shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("满100减20"));
        ViewGroup tabs = main.findViewById(R.id.tl_1);
        assertEquals(3, tabs.getChildCount());
        assertEquals("布艺帘", ((TextView) tabs.getChildAt(0)).getText().toString());
        RecyclerView cats = page(pager(main), 0);
        assertEquals(8, cats.getAdapter().getItemCount());
        // The grid as the window lays it out: two rows of four cells, each with a size.
        View cell = cats.findViewHolderForAdapterPosition(7).itemView;
        assertTrue(cell.isShown() && cell.getWidth() > 0 && cell.getHeight() > 0);
        // The pager is exactly two cell heights tall, matching the two rows of a full page.
        assertEquals(2 * cell.getHeight(), pager(main).getHeight());
        tap(cats.findViewHolderForAdapterPosition(0).itemView);
        // Cell 0 hands its sub-category id 101 to ClassifyActivity as cat_id_2.
        assertEquals("101", next(main, ClassifyActivity.class).getIntent().getStringExtra("cat_id_2"));

        RecyclerView goods = main.findViewById(R.id.rv);
        assertEquals(5, goods.getAdapter().getItemCount());
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", next(main, GoodsDetailActivity.class).getIntent().getStringExtra("goods_id"));

        // A pull down past the header reloads banner and goods (each answer builds a new adapter).
        Object oldGoods = goods.getAdapter(), oldBanner = banner.getAdapter();
        drag(main.findViewById(R.id.srl), 100, 300, 600, 600);
        // Compares adapter identity because every answer builds a new adapter; an equal item count
        // would not prove a reload.
        waitFor(() -> goods.getAdapter() != oldGoods && banner.getAdapter() != oldBanner);
    }

    @Test
    public void categoryTabsSplitSubCategoriesIntoPagesOfEight() {
        MainActivity main = openHome();
        // 9 sub-categories: pages of 8 and 1, the indicator shown.
        ViewPager pager = pager(main);
        assertEquals(2, pager.getAdapter().getCount());
        View indicator = ((View) pager.getParent()).findViewById(R.id.page_indicator_of_vp);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        RecyclerView second = page(pager, 1);
        // The second page holds only the ninth sub-category, 飘窗帘.
        assertEquals(1, second.getAdapter().getItemCount());
        assertEquals("飘窗帘", ((TextView) second.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_home_menu_title)).getText().toString());
        // 3 sub-categories: one page, the indicator hidden.
        ((ViewGroup) main.findViewById(R.id.tl_1)).getChildAt(1).performClick();
        // settle lets the second tab's fragment take over before pager(main) runs again and
        // returns that tab's pager.
        settle(100);
        pager = pager(main);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, ((View) pager.getParent()).findViewById(R.id.page_indicator_of_vp).getVisibility());
        assertEquals(3, page(pager, 0).getAdapter().getItemCount());
    }
}
