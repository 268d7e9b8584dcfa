/*
 * Edits or deletes an existing delivery address passed in the "address" extra. onCreate binds the
 * views, makes the title bar's right action call save and builds the delete confirmation dialog;
 * initData then fills the form from the model. The region row opens RegionActivity, and
 * onActivityResult replaces the region names and ids the form holds. save checks the fields and
 * posts them with the address id, delete sends the user and address ids, and each closes the
 * screen once the server answers with code "1".
 */
package com.alvebex.wanlianhui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.dialog.DeleteDialog;
import com.alvebex.wanlianhui.model.AddressModel;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Describe: 地址编辑
 */

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_choose_city)
    LinearLayout llChooseCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_default)
    Switch etDefault;

    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Region names start empty and ids start at -1; initData overwrites the ids from the model,
     * and any region the picker returns overwrites them again.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private int provinceId = -1;
    private int cityId = -1;
    private int areaId = -1;
    private DeleteDialog deleteDialog;

    private AddressModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        mCityPickerView.init(this);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        etDefault.setChecked(false);
        // initData dereferences this model at once, so the screen needs an "address" extra.
        model = (AddressModel) getIntent().getSerializableExtra("address");
        // The dialog is built once and reused; only its second button goes on to delete, after
        // closing itself.
        deleteDialog = new DeleteDialog(this, "确认要删除该地址吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        }, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                delete();
            }
        });
        initData();
    }

    private void initData() {
        // The model keeps region ids as strings; Integer.valueOf parses them and throws
        // NumberFormatException on non-numeric text.
        provinceId = Integer.valueOf(model.getProvince());
        cityId = Integer.valueOf(model.getCity());
        areaId = Integer.valueOf(model.getDistrict());
        etName.setText(model.getConsignee());
        etMobile.setText(model.getMobile());
        // The three names are joined with no separator, e.g. "A", "B" and "C" show as "ABC";
        // onActivityResult writes the label the same way.
        tvCity.setText(model.getProvince_name() + model.getCity_name() + model.getDistrict_name());
        etAddress.setText(model.getAddress());
        // The switch is on only when is_default is exactly 1.
        etDefault.setChecked(1 == model.getIs_default());
    }

    /**
     * Checks run in form order and stop at the first failure with a toast, so no request is sent
     * until name, mobile, region and detail address all pass.
     */
    private void save() {
        if (null != model) {
            Map<String, RequestBody> map = new HashMap<>();
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请输入收货人姓名");
                return;
            }
            map.put("consignee", toRequestBody(name));
            String mobile = etMobile.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入收货人手机号");
                return;
            }
            map.put("mobile", toRequestBody(mobile));
            // Only cityId is checked; it is -1 when no region reached the form, e.g. when a picker
            // result carried no "cityId" extra.
            if (cityId == -1) {
                toast("请输入收货人所在地区");
                return;
            }
            // Ids are sent as decimal strings, e.g. provinceId 11 becomes "11".
            map.put("province", toRequestBody(provinceId + ""));
            map.put("city", toRequestBody(cityId + ""));
            map.put("district", toRequestBody(areaId + ""));
            String detailAddress = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(detailAddress)) {
                toast("请输入收货人详细地址");
                return;
            }
            map.put("address", toRequestBody(detailAddress));
            map.put("user_id", toRequestBody(WanLHApp.get().getUserModel().getUser_id() + ""));
            // The switch state is sent as "1" or "0", the same encoding initData reads back.
            map.put("is_default", toRequestBody(etDefault.isChecked() ? "1" : "0"));
            map.put("type", toRequestBody("2"));
            map.put("address_id", toRequestBody(model.getAddress_id() + ""));
            getHttpService().address_add(map).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
                @Override
                protected void onDoNext(BasicModel model) {
                    if (model.getCode().equals("1")) {
                        toast("保存成功");
                        finish();
                    }
                }
            });
        }
    }

    private void delete() {
        if (null != model) {
            // Runs only from the dialog's delete button; the user id comes from the logged-in user
            // model held by the app.
            getHttpService().address_del(WanLHApp.get().getUserModel().getUser_id() + "", model.getAddress_id() + "")
                    .compose(apply())
                    .subscribe(new BaseSubscriber<BasicModel>(EditAddressActivity.this) {
                        @Override
                        protected void onDoNext(BasicModel model) {
                            if (model.getCode().equals("1")) {
                                finish();
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.ll_choose_city, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_city:
                // Request code 1 is the only result request this screen starts, so
                // onActivityResult treats any returned data as a region.
                startActivityForResult(new Intent(this, RegionActivity.class),1);
                break;
            case R.id.tv_delete:
                deleteDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // no result data when the region picker is left without a choice
        if (data == null) {
            return;
        }
        province = data.getStringExtra("province");
        city = data.getStringExtra("city");
        area = data.getStringExtra("area");
        // A missing id extra falls back to -1, which save then rejects in the case of cityId.
        provinceId = data.getIntExtra("provinceId",-1);
        cityId = data.getIntExtra("cityId",-1);
        areaId = data.getIntExtra("areaId",-1);
        // A missing name extra is null, and string concatenation shows it as "null" in the label.
        tvCity.setText(province + city + area);
    }


    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
                .cancelTextColor("#0C75DE")
                .confirTextColor("#0C75DE")
                .title("请选择城市")
                .province(province)
                .city(city)
                .district(area)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS) // 支持三级联动
                .build();
        mCityPickerView.setConfig(cityConfig);

        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                String tvStr = province.getName() +
                        city.getName() +
                        district.getName();
                tvCity.setText(tvStr);
                EditAddressActivity.this.province = province.getName();
                EditAddressActivity.this.city = city.getName();
                area = district.getName();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mCityPickerView.showCityPicker();
    }

}
