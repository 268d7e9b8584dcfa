/*
 * Shows the second level of the help flow: the categories under the one tapped in
 * OnlineServiceActivity. It reads the "title" extra for the title bar and the "parent_id" extra
 * for the category request, so it depends on being started with both. Once the response arrives,
 * the list is built from the returned categories. Tapping a row starts ReturnHelpActivity with
 * that row's name and id under the same two extra keys.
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
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.List;

/**
 * 问题关注页面
 */

public class QuestionAttentionActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private BaseQuickAdapter<ArticleCategoryModel,BaseViewHolder>adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_attention);
        ButterKnife.bind(this);
        // Uses the category name the previous screen put under "title". Without that extra, the
        // value passed here is null.
        titleBar.setTitle(getIntent().getStringExtra("title"));
        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);
        initData();
    }

    private void initData(){
        // The parent id arrives as the string form of the tapped category id, for example "12",
        // and is passed on unchanged. Without the extra the argument is null, not the empty string
        // the first screen sends.
        getHttpService().article_category(getIntent().getStringExtra("parent_id"))
                .compose(this.<BasicModel<List<ArticleCategoryModel>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<ArticleCategoryModel>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<ArticleCategoryModel>> basicModel) {
                        // Uses the same row layout and text binding as the first screen's list.
                        // Only the screen each row opens is different.
                        rv.setAdapter(adapter=new BaseQuickAdapter<ArticleCategoryModel, BaseViewHolder>(R.layout.list_item_service,basicModel.getData()){
                            @Override
                            protected void convert(BaseViewHolder helper, final ArticleCategoryModel item) {

                                helper.setText(R.id.tv_question,item.getCat_name());
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ReturnHelpActivity passes this "parent_id" value to the
                                        // article request, so the id of the tapped row picks the
                                        // article shown. The ""+ keeps it a String so
                                        // getStringExtra can read it there.
                                        startActivity(new Intent(QuestionAttentionActivity.this,ReturnHelpActivity.class).putExtra("title",item.getCat_name()).putExtra("parent_id",""+item.getCat_id()));
                                    }
                                });
                            }
                        });
                    }
                });
    }
}
