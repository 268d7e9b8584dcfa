/*
 * Lists the user's coupons from couponList and reloads them on pull-to-refresh. getData() is the
 * only loader; onCreate calls it once, and each refresh calls it again. The type extra decides
 * whether tapping a coupon returns it to the caller. The tv_goto_add link hands off to
 * MainActivity.select(0) and closes this screen.
 */
package com.alvebex.wanlianhui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CouponModel;
import com.alvebex.wanlianhui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的优惠券. Opened with type "1" (from SubmitOrderActivity) it is a picker: a tap returns the
 * coupon under "coupon" with result code 2.
 */
public class CouponActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_goto_add)
    TextView tvGotoAdd;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    BaseQuickAdapter<CouponModel, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must follow setContentView, since it looks up the @BindView ids in the content view; it
        // also wires the @OnClick method below.
        ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.list_item_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, CouponModel item) {
                helper.setText(R.id.tv_money, "¥" + item.getMoney());
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_condition, "满" + item.getCondition() + "可用");
            }
        });
        // Compared with "1".equals so a missing extra, read as null, leaves the list without a tap
        // action.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    // putExtra accepts the coupon only because CouponModel is Serializable or
                    // Parcelable; result code 2 marks a pick.
                    setResult(2, new Intent().putExtra("coupon", adapter.getItem(position)));
                    finish();
                }
            });
        }
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The first load shows neither a loading dialog, as the no-argument subscriber has none,
        // nor the refresh header.
        getData();
    }

    private void getData() {
        getHttpService().couponList(WanLHApp.get().getUserModel().getUser_id() + "")
                .compose(this.<BasicModel<List<CouponModel>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<CouponModel>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<CouponModel>> model) {
                        // setNewData replaces the whole list on every load, so a refresh never
                        // duplicates coupons.
                        adapter.setNewData(model.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl.finishRefresh();
                    }
                });
    }

    /**
     * Coupons are handed out on the home page, so this goes there.
     */
    @OnClick(R.id.tv_goto_add)
    public void onViewClicked() {
        MainActivity.select(0);
        // Closes this screen after the tab switch, so back does not return to the coupon list.
        finish();
    }
}
