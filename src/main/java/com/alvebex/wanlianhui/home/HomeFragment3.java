/*
 * Shows one category's sub-categories as pages of eight. onViewCreated reads the CategoryModel
 * that HomeFragment stored under "category", derives the page count, then builds the pager. Each
 * page is a HomeClassifyFragment given the whole category and its own page index. The dot
 * indicator is hidden when there is exactly one page.
 */
package com.alvebex.wanlianhui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.fragment.HomeClassifyFragment;
import com.alvebex.wanlianhui.model.CategoryModel;
import com.alvebex.wanlianhui.view.PageIndicator;
import com.alvebex.wanlianhui.view.WrapHeightViewPager;

@SuppressLint("ValidFragment")
public class HomeFragment3 extends BaseFragment {
    @BindView(R.id.viewPager)
    WrapHeightViewPager viewPager;
    @BindView(R.id.page_indicator_of_vp)
    PageIndicator pageIndicatorOfVp;
    /**
     * Read from the arguments in onViewCreated; getItem passes this same object to every page.
     */
    private CategoryModel model;
    /**
     * Overwritten in onViewCreated before the adapter exists, so the initial 1 never reaches
     * getCount.
     */
    private int pageCount=1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the bundle built by HomeFragment.initCategory, which stores the category under
        // "category".
        model = (CategoryModel) getArguments().getSerializable("category");
        // eight sub-categories per page
        pageCount=model.getCat_id_2().size()/8;
        // Rounds up: 17 sub-categories give 17/8 = 2 remainder 1, so 3 pages; 16 give exactly 2;
        // none give 0 pages.
        if(model.getCat_id_2().size()%8>0){
            pageCount++;
        }
        initVp();
    }

    private void initVp() {
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()));
        pageIndicatorOfVp.setWithViewPager(viewPager);
        // A single page needs no dots; with 0 or several pages the indicator stays visible.
        if(pageCount==1){
            pageIndicatorOfVp.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home3;
    }

    class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("category",model);
            // The page index travels with the category, so page bundles differ only in position,
            // from 0 up to pageCount - 1.
            bundle.putInt("position",position);
            return Fragment.instantiate(getContext(), HomeClassifyFragment.class.getName(), bundle);
        }

        @Override
        public int getCount() {
            return pageCount;
        }



    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
