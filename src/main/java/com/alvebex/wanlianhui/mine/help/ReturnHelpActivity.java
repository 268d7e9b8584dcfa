/*
 * Shows one help article. It sets the title bar from the "title" extra, requests the article whose
 * id arrived as "parent_id", and renders the returned HTML content in a WebView once the response
 * comes back.
 */
package com.alvebex.wanlianhui.mine.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.common.http.HttpService;
import com.alvebex.wanlianhui.model.ArticleModel;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * 退货流程页面
 */

public class ReturnHelpActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.web_view)
    WebView webView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_help);
        ButterKnife.bind(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        initData();
    }

    private void initData(){
        getHttpService().article(getIntent().getStringExtra("parent_id"))
                .compose(this.<BasicModel<ArticleModel>>apply())
                .subscribe(new BaseSubscriber<BasicModel<ArticleModel>>() {
                    @Override
                    protected void onDoNext(BasicModel<ArticleModel> articleModelBasicModel) {
                        // The content goes through getNewContent before loading. HttpService.IP is
                        // given as the base URL, so relative links and image paths in the HTML
                        // resolve against it. The null last argument leaves no history URL.
                        webView.loadDataWithBaseURL(HttpService.IP,getNewContent(articleModelBasicModel.getData().getContent()),"text/html","UTF-8",null);
                    }
                });
    }
}
