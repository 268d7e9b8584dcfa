/*
 * Fetches the about-us HTML and shows it in a WebView, reusing the return-help layout with its
 * title changed.
 */
package com.alvebex.wanlianhui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.common.http.HttpService;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * 关于我们: the about HTML in a WebView, on ReturnHelpActivity's layout.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_help);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle("关于我们");
        final WebView webView = findViewById(R.id.web_view);
        // The no-argument subscriber shows no loading dialog, so a failure only toasts and leaves
        // the WebView blank.
        getHttpService().about().compose(this.<BasicModel<String>>apply())
                .subscribe(new BaseSubscriber<BasicModel<String>>() {
                    @Override
                    protected void onDoNext(BasicModel<String> model) {
                        // getNewContent wraps the fragment so images fit the screen width;
                        // HttpService.IP as base URL lets relative image and link paths resolve
                        // against it.
                        webView.loadDataWithBaseURL(HttpService.IP, getNewContent(model.getData()), "text/html", "UTF-8", null);
                    }
                });
    }
}
