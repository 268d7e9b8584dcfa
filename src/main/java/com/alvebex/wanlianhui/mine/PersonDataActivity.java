/*
 * Shows the signed-in user's profile and lets them rename themselves, manage addresses, or sign
 * out. Both loading and saving go through the same personal request. With save false, the answer
 * fills the avatar and nickname. With save true, the page shows a toast and closes. Every request
 * needs a current user model, because userMap reads its user_id.
 */
package com.alvebex.wanlianhui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.login.LoginActivity;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.UserModel;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 个人资料: shows the user from personal, saves an edited nickname through personal, opens
 * 地址管理, and signs out.
 */
public class PersonDataActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any request starts, and filled later by the answer's callback.
     */
    ImageView ivAvatar;
    EditText etNickname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save map starts from user_id like the load, then adds the edited nickname.
                Map<String, RequestBody> map = userMap();
                // Surrounding spaces are trimmed, e.g. "  Lin " is sent as "Lin"; a blank field
                // sends an empty nickname.
                map.put("nickname", toRequestBody(etNickname.getText().toString().trim()));
                personal(map, true);
            }
        });
        findViewById(R.id.tv_address_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type": the list manages the addresses, it picks none.
                launch(DeliveryAddressActivity.class);
            }
        });
        findViewById(R.id.tv_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the user first; until a new sign-in, any userMap() call would fail on the
                // null model.
                WanLHApp.get().setUserModel(null);
                launch(LoginActivity.class);
                // Closing this page keeps Back from returning to a profile that no longer has a
                // user.
                finish();
            }
        });
        // The first load sends only user_id, with save false, so the answer fills the fields.
        personal(userMap(), false);
    }

    /**
     * Builds a fresh map on each call, so the nickname added for one save never goes into a later
     * load.
     */
    private Map<String, RequestBody> userMap() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(WanLHApp.get().getUserModel().getUser_id() + ""));
        return map;
    }

    /**
     * With only user_id the call reads the user; with a nickname it saves it too.
     */
    private void personal(Map<String, RequestBody> map, final boolean save) {
        getHttpService().personal(map).compose(this.<BasicModel<UserModel>>apply())
                .subscribe(new BaseSubscriber<BasicModel<UserModel>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<UserModel> model) {
                        // On save the returned data is not shown; the page just confirms and
                        // closes.
                        if (save) {
                            toast("保存成功");
                            finish();
                        } else if (model.getData() != null) {
                            GlideUtils.loadImageNormal(PersonDataActivity.this, model.getData().getHead_pic(), ivAvatar);
                            etNickname.setText(model.getData().getNickname());
                        }
                    }
                });
    }
}
