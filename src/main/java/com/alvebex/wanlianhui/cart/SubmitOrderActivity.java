/*
 * Loads the current user's cart from the server, sums the selected lines into totalPrice and lists
 * every returned line with its spec tags. The address and coupon pickers are opened with request
 * code 1 and told apart by result code 1 (address) or 2 (coupon) in onActivityResult. That method
 * reads totalPrice, which the cart load sets, to check and show the coupon discount. submitOrder
 * sends the chosen address, any kept coupon and an optional note, and it only proceeds once an
 * address has been picked.
 */
package com.alvebex.wanlianhui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.mine.CouponActivity;
import com.alvebex.wanlianhui.mine.DeliveryAddressActivity;
import com.alvebex.wanlianhui.model.AddressModel;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CartGoodsModel;
import com.alvebex.wanlianhui.model.CouponModel;
import com.alvebex.wanlianhui.util.GlideUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_edit1)
    ImageView ivEdit1;
    @BindView(R.id.cl_have_address)
    ConstraintLayout clHaveAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.cl_goto_choose_address)
    ConstraintLayout clGotoChooseAddress;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_goto_choose_coupon)
    LinearLayout llGotoChooseCoupon;
    @BindView(R.id.tv_message)
    EditText tvMessage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bt_submit_order)
    Button btSubmitOrder;
    /**
     * Adapter for the goods list; each successful cart load builds a new one.
     */
    BaseQuickAdapter<CartGoodsModel, BaseViewHolder> quickAdapter;
    String checked_ids;
    /**
     * Set only by an address result; while it is null, submitOrder stops with a toast and sends
     * nothing.
     */
    AddressModel addressModel;
    /**
     * Set by a coupon result and cleared again if the coupon fails its threshold, so when it is
     * not null it is sent as coupon_id.
     */
    CouponModel couponModel;
    /**
     * This is the sum over the selected returned lines of goods_num × member_goods_price. The
     * coupon threshold is checked against this value.
     */
    double totalPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        // Nested scrolling is turned off for the goods list, so its scrolling does not feed a
        // scrolling parent.
        rv.setNestedScrollingEnabled(false);
        // A one-span vertical staggered grid lays the goods out as a plain single-column list.
        rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        getData();
    }

    /**
     * Requests the cart for the logged-in user's id, then fills the totals and the list in the
     * response callback.
     */
    private void getData() {
        checked_ids = "";
        getHttpService().order_cart_list("" + WanLHApp.get().getUserModel().getUser_id()).compose(apply()).subscribe(new BaseSubscriber<BasicModel<List<CartGoodsModel>>>() {
            @Override
            protected void onDoNext(BasicModel<List<CartGoodsModel>> listBasicModel) {
                // A null or empty list returns early, so the totals, the price labels and the list
                // keep whatever they showed before.
                if (listBasicModel.getData() == null || listBasicModel.getData().size() <= 0) return;
                // Reset before summing so that a repeated load does not add onto an old total.
                totalPrice = 0;
                for (int i = 0; i < listBasicModel.getData().size(); i++) {
                    if (listBasicModel.getData().get(i).getSelected() == 1) {
                        // The price is a string parsed with Double.valueOf, so a non-numeric price
                        // throws; for example, 2 items at "12.50" add 25.0.
                        totalPrice = totalPrice + listBasicModel.getData().get(i).getGoods_num() * Double.valueOf(listBasicModel.getData().get(i).getMember_goods_price());
                        checked_ids = checked_ids + "," + listBasicModel.getData().get(i).getId();
                    }
                }
                // Both labels show the same undiscounted total rounded to two decimals, for
                // example 25.0 becomes "25.00".
                tvTotalPrice.setText(String.format("%.2f", totalPrice));
                tvPrice.setText(String.format("%.2f", totalPrice));

                // The adapter gets the whole returned list, so unselected lines are shown too,
                // while the total counted only the selected ones.
                rv.setAdapter(quickAdapter = new BaseQuickAdapter<CartGoodsModel, BaseViewHolder>(R.layout.list_item_cart_submit, listBasicModel.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CartGoodsModel item) {
                        // The spec image is used when present; a null or empty spec image falls
                        // back to the goods' original image.
                        if (item.getSpec_img() == null || item.getSpec_img().equals("")) {
                            GlideUtils.loadImageNormal(SubmitOrderActivity.this, item.getOriginal_img(), helper.getView(R.id.iv_goods));
                        } else {
                            GlideUtils.loadImageNormal(SubmitOrderActivity.this, item.getSpec_img(), helper.getView(R.id.iv_goods));
                        }
                        helper.setText(R.id.tv_name, item.getGoods_name());
                        helper.setText(R.id.tv_num, item.getGoods_num() + "");
                        helper.setText(R.id.tv_price, item.getMember_goods_price());
                        // Splitting on single spaces means two spaces in a row give an empty
                        // token, which shows as an empty tag and matches no label below. A null
                        // spec_key_name throws here.
                        String[] strs = item.getSpec_key_name().split(" ");
                        RecyclerView recyclerView = helper.getView(R.id.rv);
                        // Each bind creates a new two-column grid and adapter for this row's spec
                        // tags.
                        recyclerView.setLayoutManager(new GridLayoutManager(SubmitOrderActivity.this, 2));
                        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_classify_item, Arrays.asList(strs)) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                helper.setText(R.id.tv_type, item);
                            }
                        });
                        // Besides the tag grid, each token is also routed to one of four fixed
                        // labels by its first two characters; "尺寸" goes to tv_type3 and "比例" to
                        // tv_type4.
                        for (int i = 0; i < strs.length; i++) {
                            // A token shorter than two characters, or with an unmatched prefix, sets
                            // no label, and a later token with the same prefix overwrites an
                            // earlier one.
                            switch (strs[i].substring(0, Math.min(2, strs[i].length()))) {
                                case "类别":
                                    helper.setText(R.id.tv_type1, strs[i]);
                                    break;
                                case "区域":
                                    helper.setText(R.id.tv_type2, strs[i]);
                                    break;
                                case "比例":
                                    helper.setText(R.id.tv_type4, strs[i]);
                                    break;
                                case "尺寸":
                                    helper.setText(R.id.tv_type3, strs[i]);
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Request fields are wrapped with toRequestBody and sent in one call to submit_cart.
     */
    private void submitOrder() {
        Map map = new HashMap<>();
        map.put("user_id", toRequestBody("" + WanLHApp.get().getUserModel().getUser_id()));
        // The address check comes after user_id is put, but returning here discards the map, so no
        // request is made without an address.
        if (addressModel == null) {
            toast("请选择收货地址");
            return;
        }
        map.put("address_id", toRequestBody("" + addressModel.getAddress_id()));
        if (couponModel != null) {
            map.put("coupon_id", toRequestBody("" + couponModel.getId()));
        }
        // The note is trimmed, and a blank note leaves user_note out of the request.
        String message = tvMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            map.put("user_note", toRequestBody(message));
        }
        map.put("act", toRequestBody("submit_order"));
        getHttpService().submit_cart(map).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
            @Override
            protected void onDoNext(BasicModel basicModel) {
                // Only code "1" closes the screen; any other code leaves the activity open with
                // its current choices.
                if (basicModel.getCode().equals("1")) {
                    finish();
                }
            }
        });
    }

    /**
     * One handler serves all three clickable views, and the binding routes each click here with
     * the clicked view.
     */
    @OnClick({R.id.cl_goto_choose_address, R.id.ll_goto_choose_coupon, R.id.bt_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_goto_choose_address:
                // Both pickers use request code 1 and the extra type "1"; onActivityResult tells
                // them apart only by result code.
                startActivityForResult(new Intent(this, DeliveryAddressActivity.class).putExtra("type", "1"), 1);
                break;
            case R.id.ll_goto_choose_coupon:
                startActivityForResult(new Intent(this, CouponActivity.class).putExtra("type", "1"), 1);
                break;
            case R.id.bt_submit_order:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than 1 and 2, such as a cancelled picker, change nothing.
        if (requestCode == 1) {
            if (resultCode == 1) {
                addressModel = (AddressModel) data.getSerializableExtra("address");
                clHaveAddress.setVisibility(View.VISIBLE);
                tvNoAddress.setVisibility(View.GONE);
                setText(R.id.tv_name, "收货人：" + addressModel.getConsignee());
                // The avatar letter is the consignee's first character in upper case, so an empty
                // consignee name throws here.
                setText(R.id.tv_first_name, addressModel.getConsignee().substring(0, 1).toUpperCase());
                setText(R.id.tv_number, addressModel.getMobile() + "");
                // Province, city, district and street are joined with no separators.
                setText(R.id.tv_address, addressModel.getProvince_name() + addressModel.getCity_name() + addressModel.getDistrict_name() + addressModel.getAddress());
            } else if (resultCode == 2) {
                // A new coupon replaces any earlier one and is always checked against the
                // undiscounted totalPrice, so discounts never stack.
                couponModel = (CouponModel) data.getSerializableExtra("coupon");
                // The coupon applies only when its condition is no more than the undiscounted
                // total. For example, condition "100" and money "20" against a total of 150 show
                // 130.00.
                if (Double.valueOf(couponModel.getCondition()) <= totalPrice) {
                    tvCoupon.setText(couponModel.getName());
                    Double money = Double.valueOf(couponModel.getMoney());
                    // No floor is applied, so money 30 against a total of 20 shows -10.00.
                    tvTotalPrice.setText(String.format("%.2f", totalPrice - money));
                    tvPrice.setText(String.format("%.2f", totalPrice - money));
                } else {
                    tvCoupon.setText("优惠券不满足优惠要求，请选择有效优惠券");
                    // A refused coupon is not kept or sent, and no earlier discount stays shown.
                    couponModel = null;
                    tvTotalPrice.setText(String.format("%.2f", totalPrice));
                    tvPrice.setText(String.format("%.2f", totalPrice));
                }
            }
        }
    }
}
