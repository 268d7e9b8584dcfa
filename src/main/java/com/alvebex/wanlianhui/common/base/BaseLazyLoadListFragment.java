/*
 * Builds a pull-to-refresh list. onCreateView either inflates a layout and finds its
 * SmartRefreshLayout and RecyclerView, or, when onGetLayout returns -1, creates both in code. It
 * then installs either the subclass's BaseRecyclerAdapter or a BaseQuickAdapter that forwards row
 * binding to cover, holder creation to createBaseViewHolder and item clicks to onItemClick.
 * Pull-down and load-more gestures call the abstract onRefresh and onLoadMore, and the inherited
 * lazy onLoadEnd starts the first refresh. Subclasses report back through onRefreshComplete and
 * showEmpty.
 */
package com.alvebex.wanlianhui.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 加载列表的功能，如果有更复杂的功能，请继承{@link BaseLazyLoadFragment}
 *
 */
public abstract class BaseLazyLoadListFragment<Data, VH extends BaseViewHolder> extends BaseLazyLoadFragment {

    private RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    /**
     * After onCreateView exactly one of the two adapters is non-null, because mQuickAdapter is
     * created only when onGetAdapter returns null.
     */
    private BaseQuickAdapter<Data, VH> mQuickAdapter;
    private BaseRecyclerAdapter<VH, Data> mBaseRecyclerAdapter;

    /**
     * 返回自定义的ViewHolder，返回null时使用默认的ViewHolder
     *
     * @param view itemView
     * @return 自定义的ViewHolder
     */
    public VH createBaseViewHolder(View view) {
        // Returning null lets the quick adapter fall back to the library's default holder.
        return null;
    }

    /**
     * 获取RecyclerView Adapter
     *
     * @return {@link BaseRecyclerAdapter}
     */
    public BaseRecyclerAdapter<VH, Data> getBaseRecyclerAdapter() {
        return mBaseRecyclerAdapter;
    }

    /**
     * 根据实际情况实现获取自己实现的{@link BaseRecyclerAdapter}，
     *
     * @return {@link BaseRecyclerAdapter}
     */
    protected BaseRecyclerAdapter<VH, Data> onGetAdapter() {
        // Returning null selects the built-in BaseQuickAdapter, which uses getItemLayoutId and
        // cover.
        return null;
    }


    /**
     * 自定义RecyclerView ItemDecoration
     *
     * @return ItemDecoration
     */
    protected RecyclerView.ItemDecoration onGetItemDecoration() {
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // -1 selects the views built in code. Any other value must be a layout that holds the
        // views onGetRefreshLayout and onGetRecyclerView look for.
        if (onGetLayout() != -1) {
            view = inflater.inflate(onGetLayout(), container, false);
            mRefreshLayout = onGetRefreshLayout(view);
            if (mRefreshLayout == null) {
                // Failing here keeps later calls such as finishRefresh from reaching a null
                // layout.
                throw new IllegalStateException("Please override onGetRefreshLayout() method and init SmartRefreshLayout");
            }
            mRecyclerView = onGetRecyclerView(view);
            if (mRecyclerView == null) {
                throw new IllegalStateException("Please override onGetRecyclerView() method and init RecyclerView");
            }
            mRecyclerView.setLayoutManager(getLayoutManager());
        } else {
            // In this branch the refresh layout itself, filling its parent, is the returned root
            // view.
            mRefreshLayout = new SmartRefreshLayout(getActivity());
            mRefreshLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRecyclerView = new RecyclerView(getActivity());
            mRecyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRefreshLayout.addView(mRecyclerView);
            view = mRefreshLayout;
        }
        mBaseRecyclerAdapter = onGetAdapter();

        //设置RecyclerView的ItemDecoration
        RecyclerView.ItemDecoration decoration = onGetItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        if (mBaseRecyclerAdapter != null) {
            mRecyclerView.setAdapter(mBaseRecyclerAdapter);
        } else {
            // The built-in adapter inflates getItemLayoutId for each row and binds the row through
            // cover.
            mRecyclerView.setAdapter(mQuickAdapter = new BaseQuickAdapter<Data, VH>(getItemLayoutId()) {
                @Override
                protected void convert(VH helper, Data item) {
                    cover(helper, item);
                }

                @Override
                protected VH createBaseViewHolder(View view) {
                    VH vh = BaseLazyLoadListFragment.this.createBaseViewHolder(view);
                    if (vh != null) {
                        return vh;
                    }
                    // A null from the fragment falls back to the library's own view holder.
                    return super.createBaseViewHolder(view);
                }
            });
            // Item clicks reach onItemClick only on this path. A custom BaseRecyclerAdapter gets
            // no such forwarding, and onItemClick does nothing unless overridden.
            mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseLazyLoadListFragment.this.onItemClick(adapter, view, position);
                }
            });

        }
        // Both gesture listeners are set on either path, and setOnRefreshListener can later
        // replace the pull-down one.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BaseLazyLoadListFragment.this.onRefresh();

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                BaseLazyLoadListFragment.this.onLoadMore();
            }
        });
        return view;
    }

    /**
     * 覆写即可
     * <p>
     * Abstract
     * 单条item的赋值，
     *
     * @param helper viewhoder
     * @param item   数据
     */
    protected abstract void cover(VH helper, Data item);

    @Override
    public void onLoadEnd() {
        // Triggers the layout's automatic refresh and then calls onRefresh directly, so the first
        // data request starts when the lazy load fires.
        getRefreshLayout().autoRefresh();
        onRefresh();
    }

    /**
     * Abstract
     * 加载更多
     */
    public abstract void onLoadMore();

    /**
     * Abstract
     * 刷新数据
     */
    public abstract void onRefresh();


    public void onRefreshComplete() {
        // Only the pull-down refresh is ended here; load-more state is left as it is.
        mRefreshLayout.finishRefresh();
    }

    /**
     * 获取自定义的mRecyclerView;
     *
     * @return mRecyclerView
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * 返回item布局的ID
     * Abstract
     *
     * @return itemId
     */
    protected abstract int getItemLayoutId();

    /**
     * 返回布局文件的ID
     * 返回-1时将用代码创建SmartRefreshLayout和RecyclerView；使用其他布局时可复写{@link BaseLazyLoadListFragment#onGetRefreshLayout(View)}和{@link BaseLazyLoadListFragment#onGetRecyclerView(View)}
     *
     * @return 布局的ID
     */
    @Override
    protected int getLayoutId() {
        // Default layout, which onGetLayout returns unless it is overridden.
        return R.layout.fragment_list;
    }

    protected int onGetLayout() {
        return getLayoutId();
    }


    /**
     * 显示或隐藏无数据时的视图
     *
     * @param isEmpty 为true时显示无数据视图
     */
    public void showEmpty(boolean isEmpty) {
        // The ll_null view is optional: if the layout lacks it, nothing changes.
        View vNull = findViewById(R.id.ll_null);
        if (vNull != null) {
            vNull.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 从布局中获取SmartRefreshLayout，默认查找R.id.srl，使用自定义布局时可复写该方法
     *
     * @param view 布局的根View
     * @return 自定义的mRefreshLayout;
     */
    protected SmartRefreshLayout onGetRefreshLayout(View view) {
        // Defaults for the inflated path. Override both methods when the layout uses other ids.
        return view.findViewById(R.id.srl);
    }

    /**
     * 从布局中获取RecyclerView，默认查找R.id.rv，使用自定义布局时可复写该方法
     *
     * @return 自定义的mRecyclerView;
     */
    protected RecyclerView onGetRecyclerView(View view) {
        return view.findViewById(R.id.rv);
    }


    /**
     * 设置RefreshLayout刷新监听事件
     *
     * @param refreshListener {@link OnRefreshListener}
     */
    public void setOnRefreshListener(@Nullable OnRefreshListener refreshListener) {
        // Re-enables the layout and replaces the listener set in onCreateView, so pulls reach
        // onRefresh only if the new listener calls it. Call this only after onCreateView, once
        // mRefreshLayout exists.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(refreshListener);
    }


    protected RecyclerView.LayoutManager getLayoutManager() {
        // A vertical single-column list by default. CollectionFragment, for example, returns a
        // two-column grid instead.
        return new LinearLayoutManager(getActivity());
    }


    public BaseQuickAdapter<Data, VH> getQuickAdapter() {
        // Null when onGetAdapter supplied a BaseRecyclerAdapter.
        return mQuickAdapter;
    }

    /**
     * 监听RecyclerView item点击事件
     */
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
