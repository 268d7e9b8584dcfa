/*
 * Lists the signed-in user's delivery addresses and lets the user add or edit one. When the
 * intent's "type" is "1", a tapped row is handed back to the caller instead. getData fetches the
 * whole list for the current user id and ignores the page number. A successful response replaces
 * the rows, and an error empties them and shows the empty view. onResume refreshes on every return
 * after the first one, so changes made in the add and edit screens show up.
 */
package com.alvebex.wanlianhui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseListFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.mine.AddAddressActivity;
import com.alvebex.wanlianhui.mine.EditAddressActivity;
import com.alvebex.wanlianhui.model.AddressModel;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.List;

public class DeliveryAddressFragment extends BaseListFragment<AddressModel, BaseViewHolder> {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_goto_add)
    TextView tvGotoAdd;
    Unbinder unbinder;
    String type="";
    /**
     * False until the first onResume, so that first resume does not load a second time.
     */
    boolean shown;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener opens the add screen for both the title bar's right button and the empty
        // view.
        View.OnClickListener add = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(AddAddressActivity.class);
            }
        };
        titleBar.setRightClickListener(add);
        // The empty view's 添加地址 adds an address too.
        tvGotoAdd.setOnClickListener(add);
        type=getActivity().getIntent().getStringExtra("type");
        // Picker mode: a row tap returns that row's AddressModel under "address" with result code
        // 1 and closes the screen. In any other mode, row taps do nothing.
        if ("1".equals(type)){
            getQuickAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getActivity().setResult(1,new Intent().putExtra("address", getQuickAdapter().getData().get(position)));
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Back from the add or edit screen the list reloads, so the change shows; the first resume
     * loads through the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shown) onRefresh();
        shown = true;
    }

    /**
     * The whole list arrives in one request for the current user, so page is unused and every call
     * replaces the data instead of appending to it.
     */
    @Override
    public synchronized void getData(int page) {
        getHttpService().address_list(WanLHApp.get().getUserModel().getUser_id() + "")
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<AddressModel>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<AddressModel>> model) {
                        // Hides the empty view before the rows are shown.
                        showEmpty(false);
                        getQuickAdapter().setNewData(model.getData());
                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        super.onResultError(code, msg);
                        // No addresses (e.g. the last one was deleted) or no answer: the old rows
                        // go, so a deleted address cannot stay on the list or be picked, and the
                        // empty view shows.
                        showEmpty(true);
                        getQuickAdapter().setNewData(null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshComplete();
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_address;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void cover(BaseViewHolder helper, final AddressModel item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        // Uses the first letter of the consignee, upper-cased, as the row's initial, which needs a
        // non-empty consignee.
        helper.setText(R.id.tv_first_name, item.getConsignee().substring(0, 1).toUpperCase());
        helper.setText(R.id.tv_number, item.getMobile() + "");
        // The parts are joined with no separator: province, then city, then district, then street
        // address.
        helper.setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getAddress());
        
        // Opens the edit screen with this row's address; returning from it triggers the refresh in
        // onResume.
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EditAddressActivity.class).putExtra("address", item));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated, and the binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
