/*
 * Lets the user pick a province, then a city, then an area, and hands the choice back to the
 * calling screen. Each step works through initData, which loads the regions under the id it is
 * given and swaps in a fresh list adapter. A tap on a row moves one level deeper, and a tap on a
 * header label reloads that level. The three id fields record the path taken, and a new choice at
 * one level clears every level below it. The confirm button appears only after an area is picked,
 * and it returns the names and ids as result code 1.
 */
package com.alvebex.wanlianhui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.RegionModel;

import java.util.List;

public class RegionActivity extends BaseActivity {
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_address)
    ConstraintLayout llAddress;

    /**
     * -1 means nothing is picked yet at that level. When a higher level changes, the levels below
     * it are set back to -1.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int areaId = -1;

    /**
     * Holds the adapter built for the latest response, since each load replaces the previous one.
     */
    private BaseQuickAdapter<RegionModel, BaseViewHolder> adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        ButterKnife.bind(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        rv.addItemDecoration(decoration);
        initData(0);
    }

    /**
     * Asks the service for the regions under the given id and shows them. The id is 0 at start and
     * from the province header; otherwise it is the tapped row's id or a stored provinceId or
     * cityId.
     */
    private void initData(int id) {
        getHttpService().region(id)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<RegionModel>>>(RegionActivity.this) {
                    @Override
                    protected void onDoNext(BasicModel<List<RegionModel>> model) {
                        // A new adapter replaces the old one on every response, so the list only
                        // ever shows the level fetched last. What a row tap does depends on the
                        // row's own getLevel(), not on which list is showing.
                        rv.setAdapter(adapter = new BaseQuickAdapter<RegionModel, BaseViewHolder>(R.layout.list_item_region, model.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, RegionModel item) {
                                helper.setText(R.id.textView2, item.getName());
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //列表点击
                                        switch (item.getLevel()) {
                                            case 1:
                                                //省
                                                if (item.getId() != provinceId) {
                                                    provinceId = item.getId();
                                                    cityId = -1;
                                                    tvCity.setVisibility(View.GONE);
                                                    areaId = -1;
                                                    tvArea.setVisibility(View.GONE);
                                                    tvSure.setVisibility(View.GONE);
                                                }
                                                // The header bar of chosen names shows from the
                                                // first province tap on.
                                                llAddress.setVisibility(View.VISIBLE);
                                                // Loads this province's children, which are the city
                                                // rows, at level 2.
                                                initData(item.getId());
                                                tvProvince.setText(item.getName());
                                                break;
                                            case 2:
                                                //市
                                                if (item.getId() != cityId) {
                                                    cityId = item.getId();
                                                    areaId = -1;
                                                    tvArea.setVisibility(View.GONE);
                                                    tvSure.setVisibility(View.GONE);
                                                }
                                                tvCity.setVisibility(View.VISIBLE);
                                                tvCity.setText(item.getName());
                                                initData(item.getId());
                                                break;
                                            // Level 3 is the last level, so it loads nothing
                                            // further. Picking an area is the only way confirm
                                            // becomes visible.
                                            case 3:
                                                //区
                                                areaId = item.getId();
                                                tvArea.setVisibility(View.VISIBLE);
                                                tvArea.setText(item.getName());
                                                tvSure.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                    }
                                });


                            }
                        });
                    }
                });


    }

    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onViewClicked(View view) {
        // Each header reloads the list one level under its parent. For example, the city header
        // calls initData(provinceId) and shows the cities again, while the area header with cityId
        // 12 reloads the areas of region 12.
        switch (view.getId()) {
            case R.id.tv_province:
                //省
                initData(0);
                break;
            case R.id.tv_city:
                //市
                initData(provinceId);
                break;
            case R.id.tv_area:
                //区
                initData(cityId);
                break;
        }
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // The names are read back from the header labels, which the level handlers filled in on
        // each tap.
        String province = tvProvince.getText().toString();
        String city = tvCity.getText().toString();
        String area = tvArea.getText().toString();
        // Result code 1 is used rather than RESULT_OK (-1), so the caller has to check for 1. The
        // ids go out next to the names under matching keys.
        setResult(1,new Intent().putExtra("province",province).putExtra("provinceId",provinceId)
                .putExtra("city",city).putExtra("cityId",cityId)
                .putExtra("area",area).putExtra("areaId",areaId));
        finish();
    }
}
