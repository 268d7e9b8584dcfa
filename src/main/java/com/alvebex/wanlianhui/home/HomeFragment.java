/*
 * Builds the home screen. On view creation it fires four separate HTTP requests: banner ads, a
 * coupon HTML snippet, recommended goods and categories. Each goes through getHttpService()
 * composed with apply() and is handled in a BaseSubscriber's onDoNext. Banner results fill
 * adString, then bindBanner configures the carousel and keeps pageIndicator in step with it.
 * Category results become one tab plus one HomeFragment3 each, swapped by tl1, and pos keeps the
 * chosen tab across reloads. Pull-to-refresh repeats every request except categories.
 */
package com.alvebex.wanlianhui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.common.http.HttpService;
import com.alvebex.wanlianhui.model.BannerModel;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.CategoryModel;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.alvebex.wanlianhui.model.TabEntity;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.alvebex.wanlianhui.view.PageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HomeFragment extends BaseFragment implements OnTabSelectListener {


    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.page_indicator)
    PageIndicator pageIndicator;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    /**
     * Tab descriptors for tl1.setTabData, rebuilt together with fragments so index i in both lists
     * refers to the same category.
     */
    public ArrayList tabEntities;
    /**
     * One HomeFragment3 per category, in the same order as tabEntities.
     */
    ArrayList<Fragment> fragments;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter last set on rv; every goods response replaces it with a new one.
     */
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> baseQuickAdapter;
    private List<String> mTitles = Arrays.asList("布艺帘", "成品帘", "墙布其他");
    private List<Integer> list = new ArrayList<>();
    /**
     * Ad image paths from the last banner response; they are the Banner's image list and also size
     * pageIndicator and bound the page positions it accepts.
     */
    private List<String> adString = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Index of the last tab the user picked, written by onTabSelect and reapplied after categories
     * load; 0 before any pick.
     */
    int pos = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here so each new view starts with empty tab and fragment lists before
        // initCategory fills them.
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();
        banner();
        list.add(R.mipmap.ic_goods);
        list.add(R.mipmap.ic_goods);
        list.add(R.mipmap.ic_goods);
        // Nested scrolling is turned off so the list moves with the surrounding refresh layout
        // instead of scrolling on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        initGoods();
        getCouponData();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                banner();
                getCouponData();
                initGoods();
                // Closes the refresh header 3000 ms later, whether or not the three requests have
                // answered by then.
                srl.finishRefresh(3000);
            }
        });
        tl1.setOnTabSelectListener(this);
        // Categories are requested once per view and not on pull-to-refresh. The callback uses
        // tabEntities, fragments and tl1, which are set above and by view binding.
        initCategory();
    }

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    private void banner() {
        getHttpService().banner().compose(this.<BasicModel<List<BannerModel>>>apply()).subscribe(new BaseSubscriber<BasicModel<List<BannerModel>>>() {
            @Override
            protected void onDoNext(BasicModel<List<BannerModel>> model) {
                // Cleared first so a refresh replaces the previous ads instead of appending; one
                // ad code per banner entry, in response order.
                adString.clear();
                for (int i = 0; i < model.getData().size(); i++) {
                    adString.add(model.getData().get(i).getAd_code());
                }
                bindBanner();
            }
        });
    }

    private void getCouponData() {
        getHttpService().coupon().compose(this.<BasicModel<String>>apply()).subscribe(new BaseSubscriber<BasicModel<String>>() {
            @Override
            protected void onDoNext(BasicModel<String> model) {
                // A null payload hides the whole coupon block. Otherwise the HTML from
                // getNewContent is rendered with HttpService.IP as base URL, so relative links and
                // images resolve against that host.
                if (model.getData() != null) {
                    webView.loadDataWithBaseURL(HttpService.IP, getNewContent(model.getData()), "text/html", "UTF-8", null);
                } else {
                    llCoupon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initCategory() {
        getHttpService().category().compose(this.<BasicModel<List<CategoryModel>>>apply()).subscribe(new BaseSubscriber<BasicModel<List<CategoryModel>>>() {
            @Override
            protected void onDoNext(BasicModel<List<CategoryModel>> model) {
                // Both lists are emptied before refilling so a repeated response doesn't duplicate
                // tabs; each category is serialized under "category", which HomeFragment3 reads
                // back in onViewCreated.
                tabEntities.clear();
                fragments.clear();
                for (int i = 0; i < model.getData().size(); i++) {
                    tabEntities.add(new TabEntity(model.getData().get(i).getName()));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", model.getData().get(i));
                    fragments.add(Fragment.instantiate(getContext(), HomeFragment3.class.getName(), bundle));
                }
                // tl1 shows the selected tab's fragment inside fl_change through the activity;
                // setCurrentTab(pos) then restores the previous choice, 0 on first load.
                tl1.setTabData(tabEntities, getBaseActivity(), R.id.fl_change, fragments);
                tl1.setCurrentTab(pos);
            }
        });

    }

    private void initGoods() {
        Map<String, RequestBody> map = new HashMap<>();
        // Sends is_recommend with value "1" as a request body part of the index call.
        map.put("is_recommend", toRequestBody("1"));
        getHttpService().index(map)
                .compose(this.<BasicModel<List<GoodsBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<GoodsBean>>>() {
                    @Override
                    protected void onDoNext(final BasicModel<List<GoodsBean>> model) {
                        // Each response builds a fresh adapter over model.getData(), one
                        // list_item_home_icon row per GoodsBean. Tapping a row opens
                        // GoodsDetailActivity with goods_id as a string, so id 42 is sent as "42".
                        rv.setAdapter(baseQuickAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.list_item_home_icon, model.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, final GoodsBean item) {
                                GlideUtils.loadImageNormal(getContext(), item.getOriginal_img(), helper.getView(R.id.iv));

                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods_id", "" + item.getGoods_id()));
                                    }
                                });
                            }
                        });
                    }
                });
    }


    /**
     * Banner image loader: each path is cast to String, resolved through GlideUtils.resolveUrl and
     * loaded with Glide on the application context, so the load follows the app's lifecycle rather
     * than this fragment's.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(WanLHApp.get()).load(GlideUtils.resolveUrl((String) path)).into(imageView);
        }
    }

    private void bindBanner() {
        if (adString != null) {
            // The indicator is sized to the ad count and reset to the first dot before the
            // carousel starts with the new list.
            pageIndicator.setWidthNoData(adString.size());
            pageIndicator.onPageSelected(0);
            // The carousel auto-plays with a depth-page transition, advancing every 5000 ms;
            // clicks are received but do nothing.
            banner.setBannerStyle(0).
                    setImageLoader(new GlideImageLoader()).
                    setImages(adString).setBannerAnimation(Transformer.DepthPage).
                    isAutoPlay(true).
                    setDelayTime(5000).
                    setIndicatorGravity(6).
                    setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    }).start();
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Positions past the last ad are ignored, so with three ads position 3 is
                    // dropped and the indicator only moves to a dot it has; indicator exceptions
                    // are printed and swallowed.
                    if (position > adString.size() - 1) return;
                    try {
                        pageIndicator.onPageSelected(position);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }

    }

    @Override
    public void onTabSelect(int position) {
        // Only records the index so initCategory can restore it.
        pos = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Bound through unbinder, which onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a second unbind throws, so this pairs with the single bind
        // in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
