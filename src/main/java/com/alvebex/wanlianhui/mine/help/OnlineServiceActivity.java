/*
 * Shows the first level of the help flow. On creation it sets up a vertical list with a custom
 * divider, then asks the HTTP service for article categories with an empty parent id. When the
 * response arrives, the list's adapter is built from the returned categories. Tapping a row opens
 * QuestionAttentionActivity with the row's name as "title" and its id as "parent_id", the two
 * extras that screen reads.
 */
package com.alvebex.wanlianhui.mine.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.ArticleCategoryModel;
import com.alvebex.wanlianhui.model.BasicModel;

import java.util.List;

/**
 * 在线服务页面
 */

public class OnlineServiceActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays null until the category request succeeds, because the adapter is only assigned inside
     * the response callback.
     */
    private BaseQuickAdapter<ArticleCategoryModel,BaseViewHolder>adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider drawable with the app's own divider resource.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);
        initData();
    }

    private void initData(){
        // Sends an empty parent id, while QuestionAttentionActivity repeats this same call with
        // the id of the tapped category.
        getHttpService().article_category("")
                .compose(this.<BasicModel<List<ArticleCategoryModel>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<ArticleCategoryModel>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<ArticleCategoryModel>> basicModel) {
                        // A new adapter is created for each response, so the list shows nothing
                        // until data arrives. convert below runs for each row bound from
                        // basicModel.getData().
                        rv.setAdapter(adapter=new BaseQuickAdapter<ArticleCategoryModel, BaseViewHolder>(R.layout.list_item_service,basicModel.getData()){
                            @Override
                            protected void convert(BaseViewHolder helper, final ArticleCategoryModel item) {

                                helper.setText(R.id.tv_question,item.getCat_name());
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The id is turned into a String with ""+ because the next
                                        // screen reads it with getStringExtra, which returns null
                                        // for an int extra. For example, a cat_id of 12 travels as
                                        // "12".
                                        startActivity(new Intent(OnlineServiceActivity.this,QuestionAttentionActivity.class).putExtra("title",item.getCat_name()).putExtra("parent_id",""+item.getCat_id()));
                                    }
                                });
                            }
                        });
                    }
                });
    }
}
