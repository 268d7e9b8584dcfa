package com.alvebex.wanlianhui.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * {@link BaseLazyLoadListFragment} for a fragment that is not a ViewPager page: it loads on its
 * first onResume, and pages through getData(page) from page 0.
 */
public abstract class BaseListFragment<Data, VH extends BaseViewHolder> extends BaseLazyLoadListFragment<Data, VH> {
    private int page = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Position 0 before BaseLazyLoadFragment reads it: no warning, and the load runs in
        // onResume.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putInt(ARG_POSITION, 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads one page; pages start at 0.
     */
    public abstract void getData(int page);

    @Override
    public void onRefresh() {
        page = 0;
        getRefreshLayout().setLoadmoreFinished(false);
        getData(page);
    }

    @Override
    public void onLoadMore() {
        getData(++page);
    }

    /**
     * Subclasses call this when any page has arrived, so it also ends a running load-more.
     */
    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        getRefreshLayout().finishLoadmore();
    }

    /**
     * The last page has arrived: load-more stops until the next refresh.
     */
    public void onLoadComplete() {
        getRefreshLayout().setLoadmoreFinished(true);
    }
}
