/*
 * Shows the items returned by the collect_list service for the current user in a two-column grid.
 * getData requests one page at a time: page 0 replaces the adapter list, later pages extend it,
 * errors either show the empty view or end paging, and completion ends the refresh. Each cell
 * binds an image, name, price and sold count, and tapping it opens GoodsDetailActivity. A button
 * bound through ButterKnife calls MainActivity.select(0).
 */
package com.alvebex.wanlianhui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseListFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.home.GoodsDetailActivity;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CollectionListModel;
import com.alvebex.wanlianhui.util.GlideUtils;

import java.util.List;

public class CollectionFragment extends BaseListFragment<CollectionListModel, BaseViewHolder> {


    /**
     * Holds the CollectionFragment_ViewBinding returned in onCreateView, so that onDestroyView can
     * release its click listener.
     */
    Unbinder unbinder;

    @Override
    public void getData(final int page) {
        // The user id is turned into a String by concatenation and sent with the page number. Page
        // 0 is the first page, which is how onDoNext and onResultError treat it.
        getHttpService().collect_list(WanLHApp.get().getUserModel().getUser_id() + "", page).compose(apply()).subscribe(new BaseSubscriber<BasicModel<List<CollectionListModel>>>() {
            @Override
            protected void onDoNext(BasicModel<List<CollectionListModel>> model) {
                // Page 0 replaces the adapter list and hides the empty view; a later page is
                // appended to it.
                showEmpty(false);
                if (page == 0) {
                    getQuickAdapter().setNewData(model.getData());
                } else {
                    // Rows are appended to the adapter's own list in place, and
                    // notifyDataSetChanged then marks the whole list as changed, not only the new
                    // rows.
                    getQuickAdapter().getData().addAll(model.getData());
                    getQuickAdapter().notifyDataSetChanged();
                }

            }

            @Override
            protected void onResultError(String code, String msg) {
                // An error on page 0 clears the list and shows the empty view, so items from an
                // earlier load do not stay visible behind it. On a later page there are no more
                // pages: the rows stay.
                if (page > 0) {
                    onLoadComplete();
                    return;
                }
                showEmpty(true);
                getQuickAdapter().setNewData(null);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // super.onComplete runs first. The refresh is then ended on every page, after both
                // the first load and later ones.
                onRefreshComplete();
            }
        });

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two cells per row: items 0 and 1 fill the first row, items 2 and 3 the second.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void cover(BaseViewHolder helper, CollectionListModel item) {
        GlideUtils.loadImageNormal(getContext(), item.getOriginal_img(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_price, item.getShop_price());
        // The text reads "sold N items", so a sales_sum of 12 is shown as 已卖出12件.
        helper.setText(R.id.tv_selt_number, "已卖出" + item.getSales_sum() + "件");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is passed as a String extra under the key goods_id.
                startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods_id",item.getGoods_id()+""));
            }
        });

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding sets a debouncing click listener on tv_goto_collection that calls
        // onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the click listener and the binding's target. A second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_collection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }


    /**
     * Reached only through the debouncing listener set up in CollectionFragment_ViewBinding.
     */
    @OnClick(R.id.tv_goto_collection)
    public void onViewClicked() {
        MainActivity.select(0);
    }
}
