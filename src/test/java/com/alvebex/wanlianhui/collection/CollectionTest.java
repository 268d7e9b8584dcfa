/*
 * Drives the collection tab of the main screen against the server that the HTTP service talks to.
 * One test collects five goods for the logged-in user through the service, then opens the tab and
 * checks the two-column grid, the end-of-list paging and a row click. The other opens the tab with
 * nothing collected and follows the empty view back to the home tab. openCollection builds the
 * main screen and selects tab 1, and tab reads whichever fragment of a type is on show, so each
 * check sees the live view.
 */
package com.alvebex.wanlianhui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.Views;
import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.home.GoodsDetailActivity;
import com.alvebex.wanlianhui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The collection tab: collected goods in two columns, and the empty view.
 */
public class CollectionTest extends ShopTestBase {

    /**
     * Takes the first fragment of the given type and returns null when it is hidden, so null also
     * means that the tab is not on show; assertNull on the collection tab relies on this.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.isHidden() ? null : f.getView();
        }
        return null;
    }

    private static MainActivity openCollection() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // select is static and runs after setup, so the activity must already exist for the switch
        // to land on it; settle lets the tab start loading.
        MainActivity.select(1);
        settle(100);
        return main;
    }

    @Test
    public void collectedGoodsShowInTwoColumnsAndOpenTheirDetail() {
        logIn();
        for (String id : new String[]{"2", "4", "5", "6", "3"}) {
            HttpManager.get().getHttpService().collect_add(id, "1").blockingFirst();
        }
        MainActivity main = openCollection();
        RecyclerView rv = tab(main, CollectionFragment.class).findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The end of the list asks page 1: its empty answer ends paging, and the rows stay.
        rv.scrollBy(0, 100000);
        settle(500);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, tab(main, CollectionFragment.class).findViewById(R.id.ll_null).getVisibility());
        Views.row(rv, 0).performClick();
        // Row 0 is goods 3, the last one collected rather than goods 2, the first, so the newest
        // collection heads the list.
        assertEquals("3", next(main, GoodsDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewWhichGoesHome() {
        logIn();
        MainActivity main = openCollection();
        View empty = tab(main, CollectionFragment.class).findViewById(R.id.ll_null);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.tv_goto_collection).performClick();
        settle(100);
        assertNotNull(tab(main, HomeFragment.class));
        assertNull(tab(main, CollectionFragment.class));
        // Child 0 of the bottom navigation is the home item; its selected state shows the empty
        // view's button moved the navigation as well as the fragment.
        assertTrue(((ViewGroup) main.findViewById(R.id.bnv)).getChildAt(0).isSelected());
    }
}
