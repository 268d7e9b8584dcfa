/*
 * Shows a two-page ViewPager of HomeClassifyFragment pages with a dot indicator: onViewCreated
 * installs the adapter on the child fragment manager once views are bound, then ties the indicator
 * to the pager.
 */
package com.alvebex.wanlianhui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.fragment.HomeClassifyFragment;
import com.alvebex.wanlianhui.view.PageIndicator;
import com.alvebex.wanlianhui.view.WrapHeightViewPager;

@SuppressLint("ValidFragment")
public class HomeFragment1 extends BaseFragment {

    @BindView(R.id.viewPager)
    WrapHeightViewPager viewPager;
    @BindView(R.id.page_indicator_of_vp)
    PageIndicator pageIndicatorOfVp;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVp();
    }

    private void initVp() {
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every page gets the same fixed eight-title array under "titles";
                // FragmentPagerAdapter asks for a page only when the child fragment manager
                // doesn't already hold it.
                Bundle bundle = new Bundle();
                bundle.putStringArray("titles", new String[]{"墙布", "其他", "卷帘", "其他", "卷帘", "其他", "卷帘", "卷帘"});
                return Fragment.instantiate(getContext(), HomeClassifyFragment.class.getName(), bundle);
            }

            @Override
            public int getCount() {
                // Fixed at two pages, independent of the title count.
                return 2;
            }
        });
        pageIndicatorOfVp.setWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home1;
    }
}
