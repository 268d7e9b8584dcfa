/*
 * Shows the signed-in user's cart as a pull-to-refresh list, totals the piece count and the price
 * of the selected rows, and lets the user change quantities, toggle selection, select or clear
 * all, delete the selected rows and go on to order submission. Each change is sent to the server
 * first, and getData then reloads the whole list, so the server's selected flags drive the
 * checkboxes, the totals and the id strings. getData rebuilds checked_ids, unchecked_ids,
 * isChooseAll and chosenCount on each load, and the click handlers read them later. The submit
 * button's label doubles as a mode flag, which the edit toggle switches between ordering and
 * deleting.
 */
package com.alvebex.wanlianhui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.home.GoodsDetailActivity;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CartGoodsModel;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

public class CartFragment extends BaseFragment {
    /**
     * Starts true on each load and turns false as soon as one row comes back unselected, so both
     * select-all views show as selected only when every row is selected.
     */
    boolean isChooseAll = true;
    @BindView(R.id.cb_choose_all2)
    TextView cbChooseAll2;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bt_submit_order)
    Button tvSubmitOrder;
    @BindView(R.id.cb_choose_all)
    TextView cbChooseAll;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Rebuilt on each non-empty load and set to null when the cart is empty or the load fails.
     */
    BaseQuickAdapter<CartGoodsModel, BaseViewHolder> quickAdapter;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_goto_add)
    TextView tvGotoAdd;
    /**
     * Row ids from the last load, each with a leading comma: selected rows 5 and 9 give ",5,9".
     * cartDelete and the select-all click strip the first comma before sending.
     */
    String checked_ids = "";
    /**
     * Same format, for the unselected rows; select-all sends it to select the rest.
     */
    String unchecked_ids = "";
    /**
     * Reset on every load, so an emptied cart allows no order. It gates whether submitting an
     * order is allowed.
     */
    int chosenCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the inflated layout; the returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llNull.setVisibility(View.GONE);
        rv.setNestedScrollingEnabled(false);
        // A one-column vertical staggered grid lays the rows out as a plain list.
        rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the cart reflect changes made while another screen was
        // in front.
        getData();
    }

    /**
     * Fetches the current user's cart and rebuilds totals, select-all state, id strings and the
     * adapter from the response. The counters and id strings are reset before the request, so
     * nothing from an earlier load carries over, even when this load fails.
     */
    private void getData() {
        isChooseAll = true;
        chosenCount = 0;
        checked_ids = "";
        unchecked_ids = "";
        getHttpService().cartList(WanLHApp.get().getUserModel().getUser_id() + "")
                .compose(this.<BasicModel<List<CartGoodsModel>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<CartGoodsModel>>>() {

                    @Override
                    protected void onDoNext(BasicModel<List<CartGoodsModel>> listBasicModel) {
                        // A null or empty list is treated as an empty cart and takes the else
                        // branch.
                        if(listBasicModel.getData() != null && listBasicModel.getData().size() > 0) {
                            llNull.setVisibility(View.GONE);
                            chosenCount = 0;
                            int goodsCount = 0;
                            double priceCount = 0;
                            for(int i = 0 ; i < listBasicModel.getData().size() ; i++) {
                                // Every row adds its quantity to the piece count whether selected
                                // or not, while only selected rows add to the price. Rows (2
                                // pieces, selected, price "3.50") and (1 piece, unselected) give 3
                                // pieces and 7.00.
                                goodsCount += listBasicModel.getData().get(i).getGoods_num();
                                if(listBasicModel.getData().get(i).getSelected() != 1) {
                                    isChooseAll = false;
                                    unchecked_ids += ","+listBasicModel.getData().get(i).getId();
                                } else {
                                    //计数器
                                    chosenCount++;
                                    // The price arrives as a string and is parsed here; text that
                                    // is not a number throws NumberFormatException.
                                    priceCount += (listBasicModel.getData().get(i).getGoods_num() * Double.valueOf(listBasicModel.getData().get(i).getMember_goods_price()));
                                    checked_ids += ","+listBasicModel.getData().get(i).getId();
                                }
                            }
                            cbChooseAll.setSelected(isChooseAll);
                            cbChooseAll2.setSelected(isChooseAll);
                            tvTotalNum.setText("共计宝贝" + goodsCount + "件");
                            // Two decimals, so 7.0 shows as 7.00.
                            tvTotalPrice.setText(String.format("%.2f", priceCount));

                            // A new adapter is built on every load rather than updating the old
                            // one, so each row is bound from the latest server data.
                            rv.setAdapter(quickAdapter = new BaseQuickAdapter<CartGoodsModel, BaseViewHolder>(R.layout.list_item_cart, listBasicModel.getData()) {
                                @Override
                                protected void convert(BaseViewHolder helper, final CartGoodsModel item) {
                                    // The spec image is preferred; the original image is used when
                                    // the spec image is null or empty.
                                    if(item.getSpec_img() != null && !item.getSpec_img().equals("")) {
                                        GlideUtils.loadImageNormal(getContext(), item.getSpec_img(), helper.getView(R.id.iv_goods));
                                    } else {
                                        GlideUtils.loadImageNormal(getContext(), item.getOriginal_img(), helper.getView(R.id.iv_goods));
                                    }
                                    helper.setText(R.id.tv_name, item.getGoods_name());
                                    helper.setText(R.id.tv_num, item.getGoods_num() + "");
                                    helper.setText(R.id.tv_price, item.getMember_goods_price());
                                    // The checkbox's selected state mirrors the server flag, and
                                    // its click handler below reads it back to send the opposite
                                    // value.
                                    helper.getView(R.id.checkBox).setSelected(item.getSelected()==1);
                                    // Spec names are space-separated parts. All of them fill the
                                    // two-column grid, and the first two characters of each part
                                    // decide which of four fixed slots also shows it. Parts with
                                    // other prefixes, or shorter than two, appear only in the grid.
                                    final String[] specs = item.getSpec_key_name().split(" ");
                                    // Each row gets its own spec grid adapter, rebuilt whenever
                                    // the row is bound.
                                    RecyclerView specRecycler = helper.getView(R.id.rv);
                                    specRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
                                    specRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_classify_item, Arrays.asList(specs)) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, String item) {
                                            helper.setText(R.id.tv_type, item);
                                        }
                                    });
                                    // Math.min keeps substring in range for parts shorter than two
                                    // characters, including the empty part that split yields for a
                                    // leading or doubled space.
                                    for (int i = 0; i < specs.length; i++) {
                                        switch (specs[i].substring(0, Math.min(2, specs[i].length()))) {
                                            case "类别":
                                                helper.setText(R.id.tv_type1, specs[i]);
                                                break;
                                            case "区域":
                                                helper.setText(R.id.tv_type2, specs[i]);
                                                break;
                                            case "尺寸":
                                                helper.setText(R.id.tv_type3, specs[i]);
                                                break;
                                            case "比例":
                                                helper.setText(R.id.tv_type4, specs[i]);
                                                break;
                                        }
                                    }
                                    //查看商品详情
                                    helper.getView(R.id.iv_goods).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // With FLAG_ACTIVITY_CLEAR_TOP, a detail screen
                                            // already in the back stack is reused and the
                                            // activities above it are closed.
                                            startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods_id", item.getGoods_id() + "").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        }
                                    });
                                    //增加数量
                                    helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Type "1" asks the server for one more and "2" for
                                            // one fewer; the list reloads once the call completes.
                                            cartNumber(item.getId() + "", "1");
                                        }
                                    });
                                    //减少数量
                                    helper.getView(R.id.tv_cut).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The quantity cannot go below one from here; at one
                                            // the tap does nothing, and removal goes through
                                            // delete mode.
                                            if(item.getGoods_num() > 1)
                                            cartNumber(item.getId() + "", "2");
                                        }
                                    });
                                    helper.getView(R.id.checkBox).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Sends 0 to clear a selected row and 1 to select an
                                            // unselected one.
                                            cartChange(item.getId() + "", view.isSelected() ? 0 : 1);
                                        }
                                    });
                                }
                            });
                        } else {
                            llNull.setVisibility(View.VISIBLE);
                            dropRowsAndTotals();
                        }
                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        super.onResultError(code, msg);
                        // A failed load is shown the same way as an empty cart.
                        llNull.setVisibility(View.VISIBLE);
                        dropRowsAndTotals();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh indicator once the load has completed.
                        srl.finishRefresh();
                    }
                });
    }

    /**
     * An emptied cart drops the old rows and totals.
     */
    private void dropRowsAndTotals() {
        // Assigning null inside the call clears the list and the stored adapter together.
        rv.setAdapter(quickAdapter = null);
        tvTotalNum.setText("共计宝贝0件");
        tvTotalPrice.setText(String.format("%.2f", 0.0));
    }

    /**
     * Changes one row's quantity on the server; onDoNext has nothing to do, and onComplete reloads
     * the cart so the totals and ids are recomputed.
     */
    private void cartNumber(String card_id,String type) {
        getHttpService().cart_number(card_id,type)
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(getContext()) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getData();
                    }
                });
    }

    /**
     * Sets the selected flag for one id or for a comma-joined list of ids, as select-all passes,
     * then reloads the cart.
     */
    private void cartChange(String id, int selected) {
        getHttpService().cart_change(WanLHApp.get().getUserModel().getUser_id() + "", id, selected + "")
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(getContext()) {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getData();
                    }
                });
    }

    /**
     * Deletes every row that was selected at the last load in a single call, so ",5,9" is sent as
     * "5,9". With no selected rows the string is empty and no request is made.
     */
    private void cartDelete(){
        if(checked_ids.startsWith(",")) {
            checked_ids = checked_ids.substring(1);
        }
        if(checked_ids.length() > 0) {
            getHttpService().cart_delete(WanLHApp.get().getUserModel().getUser_id() + "", checked_ids)
                    .compose(this.<BasicModel>apply())
                    .subscribe(new BaseSubscriber<BasicModel>() {

                        @Override
                        protected void onDoNext(BasicModel basicModel) {
                            // After a successful delete, the screen returns from delete mode to
                            // order mode.
                            tvEdit.setText("编辑");
                            tvSubmitOrder.setText("提交订单");
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // autoRefresh fires the refresh listener, which calls getData, so the
                            // list reloads with the refresh animation.
                            srl.autoRefresh();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.bt_submit_order, R.id.cb_choose_all, R.id.tv_edit, R.id.tv_goto_add,R.id.cb_choose_all2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_order:
                // The button label picks the action: while it shows the delete label set by the
                // edit toggle, a tap deletes; otherwise order submission opens, but only if at
                // least one row was selected at the last load.
                if(tvSubmitOrder.getText().toString().equals("删除")) {
                    cartDelete();
                } else if(chosenCount>0) {
                    launch(SubmitOrderActivity.class);
                }
                break;
            case R.id.cb_choose_all2:
            case R.id.cb_choose_all:
                // Both select-all views act alike: if not selected, every unselected row is marked
                // selected; if selected, every selected row is cleared. The leading comma is
                // stripped because the ids are sent as one comma-joined list.
                if(unchecked_ids.startsWith(",")) {
                    unchecked_ids = unchecked_ids.substring(1);
                }
                if(checked_ids.startsWith(",")) {
                    checked_ids = checked_ids.substring(1);
                }
                if(!cbChooseAll.isSelected())
                    cartChange(unchecked_ids, 1);
                else
                    cartChange(checked_ids, 0);
                break;
            case R.id.tv_edit:
                // The edit label toggles between edit and done, and the submit button follows as
                // delete or submit order.
                if(tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("完成");
                    tvSubmitOrder.setText("删除");
                } else {
                    tvEdit.setText("编辑");
                    tvSubmitOrder.setText("提交订单");
                }
                break;
            case R.id.tv_goto_add:
                // Under MainActivity it calls MainActivity.select with 0; under any other activity
                // it finishes that activity.
                if (getActivity() instanceof MainActivity) {
                    MainActivity.select(0);
                } else {
                    getActivity().finish();
                }
                break;
        }
    }
}
