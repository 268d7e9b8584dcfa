/*
 * Collects a new delivery address and submits it with address_add. The region comes from
 * RegionActivity through startActivityForResult and lands in the three id fields and the city
 * text. save() validates the form and builds a multipart map of text parts, adding the stored user
 * id, the switch state as "1" or "0", and type "1". On a code "1" reply it toasts and finishes; on
 * any other reply or a failure, BaseSubscriber only toasts and the form stays open.
 */
package com.alvebex.wanlianhui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Describe: 新增地址, the add twin of {@link EditAddressActivity} on the same layout (address_add
 * with type "1").
 */
public class AddAddressActivity extends BaseActivity {
    EditText etName;
    EditText etMobile;
    TextView tvCity;
    EditText etAddress;
    /**
     * Its checked state is sent as is_default.
     */
    Switch etDefault;
    /**
     * -1 means no region has been chosen; save() refuses to submit while cityId is still -1.
     */
    private int provinceId = -1;
    private int cityId = -1;
    /**
     * Sent as district; save() checks only cityId before sending all three ids.
     */
    private int areaId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_edit_address with the edit screen; the title and the hidden delete
        // button make it the add form.
        setContentView(R.layout.activity_edit_address);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        tvCity = findViewById(R.id.tv_city);
        etAddress = findViewById(R.id.et_address);
        etDefault = findViewById(R.id.et_default);
        // Nothing to delete yet.
        findViewById(R.id.tv_delete).setVisibility(View.GONE);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("新增地址");
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        findViewById(R.id.ll_choose_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult checks neither this request code nor the result code; any
                // returned data is read as a region.
                startActivityForResult(new Intent(AddAddressActivity.this, RegionActivity.class), 1);
            }
        });
    }

    /**
     * Checks fields in form order and stops at the first empty one with a toast.
     */
    private void save() {
        // Parts are added as each check passes, but the map is sent only after every check has
        // passed.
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
        if (cityId == -1) {
            toast("请输入收货人所在地区");
            return;
        }
        // Ids go as decimal text; a provinceId of 5 is sent as "5".
        map.put("province", toRequestBody(provinceId + ""));
        map.put("city", toRequestBody(cityId + ""));
        map.put("district", toRequestBody(areaId + ""));
        String detailAddress = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            toast("请输入收货人详细地址");
            return;
        }
        map.put("address", toRequestBody(detailAddress));
        // Needs a user stored in WanLHApp, because getUserModel() is dereferenced directly.
        map.put("user_id", toRequestBody(WanLHApp.get().getUserModel().getUser_id() + ""));
        map.put("is_default", toRequestBody(etDefault.isChecked() ? "1" : "0"));
        map.put("type", toRequestBody("1"));
        // Raw BasicModel, since onDoNext uses only the fact of success; passing this shows a
        // loading dialog until the reply.
        getHttpService().address_add(map).compose(this.<BasicModel>apply()).subscribe(new BaseSubscriber<BasicModel>(this) {
            @Override
            protected void onDoNext(BasicModel model) {
                toast("保存成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // no result data when the region picker is left without a choice
        if (data == null) {
            return;
        }
        // A missing extra reads as -1, the same as no choice, so save() still refuses until a city
        // id arrives.
        provinceId = data.getIntExtra("provinceId", -1);
        cityId = data.getIntExtra("cityId", -1);
        areaId = data.getIntExtra("areaId", -1);
        // The three names are joined directly, in province, city, area order.
        tvCity.setText(data.getStringExtra("province") + data.getStringExtra("city") + data.getStringExtra("area"));
    }
}
