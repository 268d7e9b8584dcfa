/*
 * Pages through the signed-in user's orders with the order_list request and shows each order with
 * its status. getData(page) is called with 0 to reload and with higher numbers to append. listData
 * keeps every page loaded so far, and the adapter always shows that list. Confirming receipt sends
 * order_sure and then reloads from page 0.
 */
package com.alvebex.wanlianhui.mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseListFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.OrderModel;
import com.alvebex.wanlianhui.util.DateUtils;
import com.alvebex.wanlianhui.util.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The user's orders for the activity intent's "type" ("" all, "0" awaiting shipment, "1" awaiting
 * receipt); an order awaiting receipt can be confirmed as received.
 */
public class UnsubmitOrderFragment extends BaseListFragment<OrderModel, BaseViewHolder> {
    /**
     * Holds all pages loaded so far; page 0 resets it. The same instance is handed to the adapter
     * each time.
     */
    private List<OrderModel> listData = new ArrayList<>();

    @Override
    public void getData(final int page) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(WanLHApp.get().getUserModel().getUser_id() + ""));
        // UnsubmitOrderActivity passes no arguments: the filter is its intent's "type" extra.
        map.put("type", toRequestBody(getActivity().getIntent().getStringExtra("type")));
        // The page number is sent as text, e.g. 2 becomes "2".
        map.put("page", toRequestBody(page + ""));
        getHttpService().order_list(map)
                .compose(this.<BasicModel<List<OrderModel>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<OrderModel>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<OrderModel>> model) {
                        // Page 0 replaces the list instead of appending, so a pull-to-refresh does
                        // not duplicate orders.
                        if (page == 0) {
                            listData.clear();
                        }
                        listData.addAll(model.getData());
                        showEmpty(false);
                        getQuickAdapter().setNewData(listData);
                        // A page with fewer than 10 orders is the last one.
                        if (model.getData().size() < 10) {
                            onLoadComplete();
                        }
                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        // No orders at all shows the empty view; an empty later page ends paging.
                        if (page == 0) {
                            listData.clear();
                            // Clears what the adapter shows, so old rows do not appear above the
                            // empty view.
                            getQuickAdapter().setNewData(null);
                            showEmpty(true);
                        } else {
                            onLoadComplete();
                        }
                    }

                    // Runs only if the request completes; in RxJava an errored stream does not
                    // complete, so this refresh end is not reached on that path.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh state once a page has been handled.
                        onRefreshComplete();
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_order;
    }

    @Override
    protected void cover(BaseViewHolder helper, final OrderModel item) {
        helper.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn());
        // add_time is turned into text before DateUtils formats it.
        helper.setText(R.id.tv_time, DateUtils.timedateMM(item.getAdd_time() + ""));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_num, "x" + item.getGoods_num());
        helper.setText(R.id.tv_price, "合计：¥" + item.getTotal_amount());
        GlideUtils.loadImageNormal(getContext(), item.getOriginal_img(), helper.getView(R.id.iv_goods));
        View tvSure = helper.getView(R.id.tv_sure);
        // Rows are recycled, so the button is hidden first; otherwise a row reused from a "1"
        // order would keep it for another status.
        tvSure.setVisibility(View.GONE);
        // Statuses: "0" is 待发货, "1" is 待收货 with the confirm button, and any other value, null
        // included, shows 已收货.
        if ("0".equals(item.getOrder_status())) {
            helper.setText(R.id.tv_status, "待发货");
        } else if ("1".equals(item.getOrder_status())) {
            helper.setText(R.id.tv_status, "待收货");
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sure(item);
                }
            });
        } else {
            helper.setText(R.id.tv_status, "已收货");
        }
    }

    /**
     * Confirms receipt of the order, then reloads the list from the first page.
     */
    private void sure(OrderModel item) {
        // A successful confirm reloads from page 0, so the order shows its new status or drops out
        // of a filtered list.
        getHttpService().order_sure(WanLHApp.get().getUserModel().getUser_id() + "", item.getOrder_id())
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(getContext()) {
                    @Override
                    protected void onDoNext(BasicModel model) {
                        toast("已确认收货");
                        onRefresh();
                    }
                });
    }
}
