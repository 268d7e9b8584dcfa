/*
 * Shows the pictures returned by the warp request as a vertical list of images, under the title
 * 体验店. onCreate sets up an empty list first and gives it an adapter only once the answer arrives.
 * Each picture address becomes one row, loaded into the row's own view.
 */
package com.alvebex.wanlianhui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.List;

/**
 * 体验店: the store pictures that warp answers, one under another, on QuestionAttentionActivity's
 * layout.
 */
public class ExperienceStoresActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_attention);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle("体验店");
        // Final so the subscriber below can set the adapter on it after the answer arrives.
        final RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Until onDoNext runs, the list has no adapter and shows nothing; if the request never
        // succeeds it stays empty.
        getHttpService().warp().compose(this.<BasicModel<List<String>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<String>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<String>> model) {
                        rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_store, model.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                // The row's root view is cast directly, so list_item_store must
                                // have an ImageView as its root, or binding a row throws
                                // ClassCastException.
                                GlideUtils.loadImageNormal(ExperienceStoresActivity.this, item, (ImageView) helper.itemView);
                            }
                        });
                    }
                });
    }
}
