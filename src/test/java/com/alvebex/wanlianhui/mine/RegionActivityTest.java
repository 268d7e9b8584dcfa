/*
 * Walks the region picker level by level through two shared fields: region is the open picker, and
 * last is the adapter seen most recently. level() waits for a new adapter, so each tap that loads
 * a level is followed by a level() call before the next list is read or tapped. The tests also
 * check that headers reload their own level and that picking another province or city hides the
 * levels below.
 */
package com.alvebex.wanlianhui.mine;

import static com.alvebex.wanlianhui.Views.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.Views;
import com.alvebex.wanlianhui.model.RegionModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.stream.Collectors;

/**
 * The region picker: province, city, district, the reset of lower levels and the header labels.
 */
public class RegionActivityTest extends ShopTestBase {
    private RegionActivity region;
    /**
     * Null at the start of each test, since JUnit makes a fresh instance, so the first loaded
     * adapter counts as new.
     */
    private RecyclerView.Adapter last;

    /**
     * Waits for the next list the picker loads and gives its names.
     */
    @SuppressWarnings("unchecked")
    private String level() {
        RecyclerView rv = region.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter() != last);
        last = rv.getAdapter();
        return ((BaseQuickAdapter<RegionModel, ?>) last).getData().stream().map(RegionModel::getName).collect(Collectors.joining(","));
    }

    private void tap(int i) {
        row(region.findViewById(R.id.rv), i).performClick();
    }

    private void click(int id) {
        tap(region.findViewById(id));
    }

    /**
     * True if any id is visible, so assertFalse with several ids means all of them are hidden.
     */
    private boolean shown(int... ids) {
        boolean any = false;
        for (int id : ids) any |= region.findViewById(id).getVisibility() == View.VISIBLE;
        return any;
    }

    /**
     * One joined string shows all six values in a failure; a missing id extra reads as 0.
     */
    private void assertResult(String province, int provinceId, String city, int cityId, String area, int areaId) {
        click(R.id.tv_sure);
        assertEquals(1, shadowOf(region).getResultCode());
        Intent r = shadowOf(region).getResultIntent();
        assertEquals(province + provinceId + city + cityId + area + areaId, r.getStringExtra("province") + r.getIntExtra("provinceId", 0)
                + r.getStringExtra("city") + r.getIntExtra("cityId", 0) + r.getStringExtra("area") + r.getIntExtra("areaId", 0));
    }

    @Test
    public void walksProvinceCityDistrictAndReturnsNamesAndIds() {
        logIn();
        region = open(RegionActivity.class, new Intent());
        assertEquals("广东省,浙江省", level());
        tap(0);
        assertEquals("广州市,深圳市", level());
        tap(1);
        assertEquals("南山区,福田区", level());
        // The sure button stays hidden until a district is picked.
        assertFalse(shown(R.id.tv_sure));
        tap(0);
        assertTrue(shown(R.id.tv_sure));
        assertResult("广东省", 1, "深圳市", 12, "南山区", 121);
    }

    @Test
    public void anotherProvinceOrCityClearsTheLevelsBelowAndHeadersReloadTheirLevel() {
        logIn();
        region = open(RegionActivity.class, new Intent());
        level();
        tap(0);
        level();
        tap(0);
        level();
        tap(0);
        click(R.id.tv_province);
        assertEquals("广东省,浙江省", level());
        // Picking the same province again keeps the district header, and the city list it loads is
        // consumed by the next level().
        tap(0);
        assertTrue(shown(R.id.tv_area));
        level();
        click(R.id.tv_area);
        assertEquals("天河区,越秀区,海珠区", level());

        click(R.id.tv_province);
        level();
        tap(1);
        assertFalse(shown(R.id.tv_city, R.id.tv_area, R.id.tv_sure));
        assertEquals("杭州市,宁波市", level());
        tap(0);
        level();
        // A district of 杭州市 is picked here, so choosing 宁波市 next must hide the district header and
        // the sure button.
        tap(1);
        click(R.id.tv_city);
        assertEquals("杭州市,宁波市", level());
        tap(1);
        assertTrue(shown(R.id.tv_city));
        assertFalse(shown(R.id.tv_area, R.id.tv_sure));
        assertEquals("鄞州区,海曙区", level());
        tap(0);
        assertResult("浙江省", 2, "宁波市", 22, "鄞州区", 221);
    }
}
