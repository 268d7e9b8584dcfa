/*
 * Runs a keyword search over the goods index with paging. onCreate sets up a four-column grid of
 * suggested words, filled from the keyword call, and a two-column grid of results. Tapping search
 * or tapping a suggestion both go through search(), which stores the word and asks for page 0.
 * load(page) sends the stored word and page as multipart text fields and records the page, so the
 * load-more listener asks for page + 1 with the same word.
 */
package com.alvebex.wanlianhui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 搜索: the recommended words to tap, a search box, and the goods index answers for the word
 * (sent as "keyword") page by page from page 0, each opening GoodsDetailActivity.
 */
public class SearchActivity extends BaseActivity {
    EditText etSearch;
    RecyclerView rvKeyword;
    BaseQuickAdapter<GoodsBean, BaseViewHolder> adapter;
    SmartRefreshLayout srl;
    /**
     * The word of the last accepted search, set only in search(); editing the box without
     * searching does not change what load-more asks for.
     */
    String word;
    /**
     * The last page requested, set at the start of load() before any answer arrives.
     */
    int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        rvKeyword = findViewById(R.id.rv_keyword);
        rvKeyword.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(adapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.list_item_collection) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodsBean item) {
                GlideUtils.loadImageNormal(SearchActivity.this, item.getOriginal_img(), helper.getView(R.id.iv_goods));
                helper.setText(R.id.tv_goods_name, item.getGoods_name());
                helper.setText(R.id.tv_goods_price, item.getShop_price());
                helper.setText(R.id.tv_selt_number, "已卖出" + item.getSales_sum() + "件");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // goods_id travels as a String, made by appending the id to an empty
                        // string.
                        startActivity(new Intent(SearchActivity.this, GoodsDetailActivity.class).putExtra("goods_id", item.getGoods_id() + ""));
                    }
                });
            }
        });
        srl = findViewById(R.id.srl);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses the page recorded by the last load: with page 2 loaded, this asks for 3.
                load(page + 1);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a box holding only spaces counts as empty in search().
                search(etSearch.getText().toString().trim());
            }
        });
        // The no-argument subscriber has no loading dialog, so the suggestions load silently and a
        // failure only toasts.
        getHttpService().keyword().compose(this.<BasicModel<List<String>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<String>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<String>> model) {
                        // The adapter is created only when the words arrive, so rvKeyword has no
                        // adapter until then.
                        rvKeyword.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_classify_item, model.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, final String item) {
                                helper.setText(R.id.tv_type, item);
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Puts the tapped word in the box so it matches the
                                        // results shown.
                                        etSearch.setText(item);
                                        search(item);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            toast("请输入搜索内容");
            return;
        }
        this.word = word;
        // Re-enables load-more, which a short or failed page of the previous search may have
        // turned off.
        srl.setLoadmoreFinished(false);
        load(0);
    }

    /**
     * Page 0 replaces the results, a later page is appended; a page of fewer than 10 is the last.
     */
    private void load(final int page) {
        this.page = page;
        Map<String, RequestBody> map = new HashMap<>();
        map.put("keyword", toRequestBody(word));
        // Page numbers go as decimal text; page 3 is sent as "3".
        map.put("page", toRequestBody(page + ""));
        getHttpService().index(map).compose(this.<BasicModel<List<GoodsBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<GoodsBean>>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<List<GoodsBean>> model) {
                        // Uses the final parameter captured by this subscriber, not the field, so
                        // each reply is judged by the page it asked for even if another load has
                        // started since.
                        if (page == 0) {
                            adapter.setNewData(model.getData());
                        } else {
                            // Appends to the adapter's own list, then notifyDataSetChanged redraws
                            // the whole grid.
                            adapter.getData().addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        }
                        // A page of 7 gives true and stops load-more; a page of exactly 10 leaves
                        // it on, and the next page may then come back empty or as an error code.
                        srl.setLoadmoreFinished(model.getData().size() < 10);
                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        // No match: the old results go, and the message says why. An empty later
                        // page only ends paging.
                        if (page > 0) {
                            srl.setLoadmoreFinished(true);
                            return;
                        }
                        super.onResultError(code, msg);
                        // setNewData(null) leaves the adapter with an empty list, clearing the
                        // grid.
                        adapter.setNewData(null);
                    }
                });
    }
}
