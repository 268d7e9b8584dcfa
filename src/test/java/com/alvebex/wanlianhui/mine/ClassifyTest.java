/*
 * Opens the goods list of sub-category "101" and checks its order by goods id, read straight from
 * the adapter's data rather than from drawn rows. firstIds is the sync point: it waits until a
 * given id heads the list, lets the page settle and gives the first three ids, so each sort check
 * both waits for the reload and asserts it. The tests also cover the two-column grid, the row and
 * search taps, and paging up to a short last page.
 */
package com.alvebex.wanlianhui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.Views;
import com.alvebex.wanlianhui.home.GoodsDetailActivity;
import com.alvebex.wanlianhui.home.SearchActivity;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods list of one sub-category: two columns, sort tabs, paging, row and search buttons.
 */
public class ClassifyTest extends ShopTestBase {

    /** The list of 遮光帘 (12 goods), opened as a home sub-category opens it. */
    private static ClassifyActivity open() {
        logIn();
        return open(ClassifyActivity.class, new Intent().putExtra("cat_id_2", "101").putExtra("title", "遮光帘"));
    }

    @SuppressWarnings("unchecked")
    private static List<GoodsBean> shown(RecyclerView rv) {
        // getData gives the adapter's own list, so later reads see each reload.
        return ((BaseQuickAdapter<GoodsBean, ?>) rv.getAdapter()).getData();
    }

    /** The first goods ids on show, once the list starts with first. */
    private static String firstIds(RecyclerView rv, int first) {
        // Waiting on the first id rather than on a count catches a re-sort, which keeps the count;
        // subList needs at least three goods on show.
        waitFor(() -> !shown(rv).isEmpty() && shown(rv).get(0).getGoods_id() == first);
        settle(200);
        List<Integer> ids = new ArrayList<>();
        for (GoodsBean g : shown(rv).subList(0, 3)) ids.add(g.getGoods_id());
        return ids.toString();
    }

    /**
     * Per the asserts below, children 1, 2 and 3 sort by sales, price and store count.
     */
    private static void tab(ClassifyActivity a, int i) {
        ((ViewGroup) a.findViewById(R.id.bnv)).getChildAt(i).performClick();
    }

    @Test
    public void listShowsTwoColumnsOpensDetailAndSearch() {
        ClassifyActivity a = open();
        assertEquals("遮光帘", ((TextView) a.findViewById(R.id.tv_title_1)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv);
        // Most in store first.
        assertEquals("[4, 8, 2]", firstIds(rv, 4));
        // The first page holds 10 of the 12 goods.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View row = Views.row(rv, 0);
        assertEquals("成品挂钩遮光帘", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        row.performClick();
        assertEquals("4", next(a, GoodsDetailActivity.class).getIntent().getStringExtra("goods_id"));
        // The fragment's own title bar (the activity's is hidden).
        View bar = ((View) a.findViewById(R.id.tv_title_1).getParent()).findViewById(R.id.titleBar);
        ((ViewGroup) bar).getChildAt(2).performClick();
        // Child 2 of the fragment's title bar, tapped just above, is expected to open search.
        next(a, SearchActivity.class);
    }

    @Test
    public void sortTabsSendTheirKeysAndPriceAndSalesFlip() {
        ClassifyActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv);
        firstIds(rv, 4);
        tab(a, 1);
        // A second tap on the same tab flips its order; the first tap on price sorts high to low.
        assertEquals("sales high to low", "[3, 1, 8]", firstIds(rv, 3));
        tab(a, 1);
        assertEquals("sales low to high", "[6, 10, 11]", firstIds(rv, 6));
        tab(a, 2);
        assertEquals("price high to low", "[6, 10, 11]", firstIds(rv, 6));
        tab(a, 2);
        assertEquals("price low to high", "[4, 9, 3]", firstIds(rv, 4));
        tab(a, 3);
        // Store count gives the same order the list opened with.
        assertEquals("store count", "[4, 8, 2]", firstIds(rv, 4));
    }

    @Test
    public void pagingFromPageZeroStopsAtAShortPage() {
        RecyclerView rv = open().findViewById(R.id.rv);
        firstIds(rv, 4);
        // A scroll far past the end reaches the last row and loads page 1, whose 2 goods make 12.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        settle(300);
        // Page 1 held 2 (< 10): no further page is asked for (page 2 would answer a toast).
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 100000);
        settle(500);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
