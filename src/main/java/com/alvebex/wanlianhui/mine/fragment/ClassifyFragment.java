/*
 * Shows a two-column, paged list of goods for one category, which is read from the host activity's
 * intent, and re-sorts it from a tab bar. The map field holds the multipart request fields and is
 * shared. A tab tap clears it and puts in a single sort key, and getData adds the category and
 * page before each request. A sort therefore applies to every following page until the next tab
 * tap. Icons and the two toggle flags track the sort direction, and each tab tap reloads the list
 * through onRefresh.
 */
package com.alvebex.wanlianhui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseListFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.home.GoodsDetailActivity;
import com.alvebex.wanlianhui.home.SearchActivity;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.alvebex.wanlianhui.view.EasyRadioGroup;
import com.alvebex.wanlianhui.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ClassifyFragment extends BaseListFragment<GoodsBean, BaseViewHolder> {
    @BindView(R.id.tv_title_1)
    TextView tvTitle;
    String cat_id_2;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bnv)
    EasyRadioGroup bnv;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_1)
    ImageView img1;
    Unbinder unbinder;
    /**
     * Sort key plus cat_id_2 and page, sent as multipart parts on every getData call.
     */
    Map<String, RequestBody> map = new HashMap<>();
    boolean isSelect = false;
    /**
     * Starts true, so a price tap before any other tab first sends "2"; setFalse sets it to false
     * once another tab is chosen.
     */
    boolean isPrice = true;
    private List<GoodsBean> listData = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Both the default sort and the category are set before the base class's onViewCreated
        // runs, so any load it starts already has them.
        map.put("store_count", toRequestBody("1"));
        cat_id_2 = getActivity().getIntent().getStringExtra("cat_id_2");
        super.onViewCreated(view, savedInstanceState);
        String title = getActivity().getIntent().getStringExtra("title");
        tvTitle.setText(title);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(SearchActivity.class);
            }
        });
        bnv.setOnTabSelectListener(new EasyRadioGroup.OnTabSelectListener() {
            @Override
            public void onSelect(View view, int position) {
                // Clearing the map first means only the sort key of the chosen tab is sent.
                map.clear();
                //设置切换图片
                setFalse(position);
                switch (position) {
                    case 0:
                        img1.setImageResource(R.mipmap.ic_open_true);
                        map.put("store_count", toRequestBody("1"));
                        break;
                    case 1:
                        // Each tap on the same tab flips the direction. From false: ic_down and
                        // "1", and the flag becomes true. The next tap gives ic_up and "2", and
                        // the flag becomes false.
                        if (isSelect) {
                            img2.setImageResource(R.mipmap.ic_up);
                            map.put("sales_sum", toRequestBody("2"));
                        } else {
                            img2.setImageResource(R.mipmap.ic_down);
                            map.put("sales_sum", toRequestBody("1"));
                        }
                        isSelect = !isSelect;
                        break;
                    case 2:
                        if (isPrice) {
                            img3.setImageResource(R.mipmap.ic_up);
                            map.put("shop_price", toRequestBody("2"));
                        } else {
                            img3.setImageResource(R.mipmap.ic_down);
                            map.put("shop_price", toRequestBody("1"));
                        }
                        isPrice = !isPrice;
                        break;
                    case 3:
                        img4.setImageResource(R.mipmap.ic_refrsh_true);
                        map.put("store_count", toRequestBody("1"));
                        break;
                }
                // Re-runs the list load with the new map.
                onRefresh();
            }
        });
    }

    /**
     * Gives every tab except the selected one its idle icon. The sales and price flags are reset
     * to false unless their own tab is the one selected, so coming back to either of them starts
     * at ic_down with "1".
     */
    public void setFalse(int position) {
        if (position != 0) {
            img1.setImageResource(R.mipmap.ic_open);
        }
        if (position != 1) {
            img2.setImageResource(R.mipmap.ic_normal);
            isSelect = false;
        }
        if (position != 2) {
            img3.setImageResource(R.mipmap.ic_normal);
            isPrice = false;
        }
        if (position != 3) {
            img4.setImageResource(R.mipmap.ic_refresh);
        }
    }

    @Override
    public void getData(final int page) {
        // Put on every call, overwriting the previous category and page while leaving the sort key
        // in place.
        map.put("cat_id_2", toRequestBody(cat_id_2));
        map.put("page", toRequestBody(page + ""));
        getHttpService().index(map)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<GoodsBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<GoodsBean>> model) {
                        // A page 0 response empties the list first, so a refresh replaces the rows
                        // rather than appending to them.
                        if (page == 0) {
                            listData.clear();
                            getQuickAdapter().setNewData(listData);
                        }
                        if (model.getData() != null && model.getData().size() > 0) {
                            listData.addAll(model.getData());
                            getQuickAdapter().setNewData(listData);
                            // A page with fewer than 10 items is taken as the last one, and
                            // further loading stops.
                            if (model.getData().size() < 10) {
                                onLoadComplete();
                            }
                        } else {
                            // An empty page after the first also ends loading. An empty first page
                            // only leaves the list cleared.
                            if (page > 0) {
                                onLoadComplete();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the refresh state once the request stream completes.
                        onRefreshComplete();
                    }
                });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_collection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, so items of different heights are laid out as a staggered grid.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void cover(BaseViewHolder helper, GoodsBean item) {
        GlideUtils.loadImageNormal(getContext(), item.getOriginal_img(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_price, item.getShop_price());
        helper.setText(R.id.tv_selt_number, "已卖出" + item.getSales_sum() + "件");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                        .putExtra("goods_id", item.getGoods_id() + ""));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated, and the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
