/*
 * Decides at start whether a login is needed. With a user already held by WanLHApp, it opens
 * MainActivity and closes itself before any layout is set. Otherwise login() checks both fields in
 * turn and sends them. On a code "1" answer it stores the returned user in WanLHApp and then opens
 * MainActivity.
 */
package com.alvebex.wanlianhui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.UserModel;

/**
 * 登录: a stored user goes straight on to MainActivity; otherwise user name and password are sent
 * to login and the answered user is stored.
 */
public class LoginActivity extends BaseActivity {
    EditText etUserName;
    EditText etPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WanLHApp.get().getUserModel() != null) {
            launch(MainActivity.class);
            finish();
            // return skips setContentView and the field lookups below; finish() alone would not
            // stop the rest of onCreate.
            return;
        }
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String userName = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            toast("请输入用户名");
            return;
        }
        // Trimmed like the user name, so leading or trailing spaces never reach login.
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        getHttpService().login(userName, password).compose(this.<BasicModel<UserModel>>apply())
                .subscribe(new BaseSubscriber<BasicModel<UserModel>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<UserModel> model) {
                        WanLHApp.get().setUserModel(model.getData());
                        launch(MainActivity.class);
                        // finish() removes this screen, so back from MainActivity does not return
                        // to the login form.
                        finish();
                    }
                });
    }
}
