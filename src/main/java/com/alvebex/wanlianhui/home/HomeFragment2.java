/*
 * Same two-page pager as HomeFragment1, but built from the inner VpAdapter and inflated from
 * fragment_home3, the layout HomeFragment3 also uses. onViewCreated installs the adapter on the
 * child fragment manager and links the indicator.
 */
package com.alvebex.wanlianhui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.fragment.HomeClassifyFragment;
import com.alvebex.wanlianhui.view.PageIndicator;
import com.alvebex.wanlianhui.view.WrapHeightViewPager;

@SuppressLint("ValidFragment")
public class HomeFragment2 extends BaseFragment {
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
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()));
        pageIndicatorOfVp.setWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home3;
    }

    /**
     * Works on the child fragment manager it is given, so its pages live inside this fragment;
     * each of the two pages is a HomeClassifyFragment with the same eight titles under "titles".
     */
    class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("titles", new String[]{"墙布", "其他", "卷帘", "其他", "卷帘", "其他", "卷帘", "卷帘"});
            return Fragment.instantiate(getContext(), HomeClassifyFragment.class.getName(), bundle);
        }

        @Override
        public int getCount() {
            return 2;
        }



    }
}
