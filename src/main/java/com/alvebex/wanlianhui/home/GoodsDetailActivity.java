/*
 * Shows one goods item for sale, chosen by the "goods_id" extra or by the query parameter of a
 * VIEW intent, and lets the user pick a spec, add it to the cart, favourite it or share it.
 * loadData fills the banner, name, price, detail images and attribute list from one detail
 * request, then builds the spec dialog. The dialog answers through EventBus: chooseEvent stores
 * the chosen size, height, width and count and posts the spec request. change_spec2 then updates
 * the price and item_id and, when the choice was an add to the cart, calls addCart. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.alvebex.wanlianhui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.dialog.ChooseClassifiesDialog;
import com.alvebex.wanlianhui.dialog.ChooseClassifyDialog;
import com.alvebex.wanlianhui.dialog.ImageDialog;
import com.alvebex.wanlianhui.dialog.ShareIntentDialog;
import com.alvebex.wanlianhui.event.ChooseClassifyEvent;
import com.alvebex.wanlianhui.event.GoodsDetailEvent;
import com.alvebex.wanlianhui.mine.fragment.ImageFragment;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.GoodsDetailModel;
import com.alvebex.wanlianhui.model.SpecBean;
import com.alvebex.wanlianhui.util.DisplayUtils;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.alvebex.wanlianhui.util.PicassoRoundTransform;
import com.alvebex.wanlianhui.util.ShareUtil;
import com.squareup.picasso.Picasso;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.rv_iv)
    RecyclerView rvIv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_info1)
    LinearLayout llInfo1;
    /**
     * Rebuilt on each detail response and null until the first one arrives, so the choose buttons
     * do nothing before then; chooseEvent acts only while this dialog is showing.
     */
    ChooseClassifiesDialog classifiesDialog;
    ChooseClassifyDialog dialog;
    ImageDialog imageDialog;
    private ShareIntentDialog shareIntentDialog;
    private List<String> imgs;
    private String goods_id;
    private BaseQuickAdapter<GoodsDetailModel.AttrBean, BaseViewHolder> goodsInfoAdapter;
    /**
     * The four spec lists start empty and are replaced, not filled, by the list the detail
     * response gives for the matching group name.
     */
    private List<GoodsDetailModel.ChangeBean.TypeBean> sorts = new ArrayList<>();
    private List<GoodsDetailModel.ChangeBean.TypeBean> areas = new ArrayList<>();
    private List<GoodsDetailModel.ChangeBean.TypeBean> sizes = new ArrayList<>();
    private List<GoodsDetailModel.ChangeBean.TypeBean> ratios = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> goodsDetailImageAdapter;
    private GoodsDetailModel goodsDetailModel;
    private boolean isAddCart; //点击确定事件是添加到购物车还是购买
    /**
     * sizeId, height and width hold the last ChooseClassifyEvent values and are sent as-is by
     * addCart.
     */
    private String sizeId;
    private String height;
    private String width;
    /**
     * Starts as the spec item id from the detail response and is replaced by the id from each spec
     * response, so addCart sends the latest chosen spec.
     */
    private String item_id;
    private boolean hadClickAddCart =false;
    /**
     * Quantity sent as goods_num; it stays 1 until a ChooseClassifyEvent sets it.
     */
    private int count = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Registered before the first load, so a dialog built from that load can reach
        // chooseEvent.
        EventBus.getDefault().register(this);
        imgs = new ArrayList<>();
        // The extra is read first; a VIEW intent with data then overrides it with its query
        // parameter, which is null if the link has no goods_id.
        goods_id = getIntent().getStringExtra("goods_id");
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                goods_id = data.getQueryParameter("goods_id");
            }
        }
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent names the goods to show, and the screen reloads for it.
        setIntent(intent);
        // The id is resolved the same way as in onCreate, first from the extra and then from VIEW
        // intent data.
        goods_id = getIntent().getStringExtra("goods_id");
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = getIntent().getData();
            if (data != null) {
                goods_id = data.getQueryParameter("goods_id");
            }
        }
        loadData();
    }

    /**
     * Runs after each detail load with imgs already refilled; the banner is rebuilt and restarted
     * each time, with autoplay off.
     */
    private void bindBanner() {
        if (imgs != null) {
            banner.setBannerStyle(1)
                    .setImageLoader(new GlideImageLoader())
                    .setImages(imgs)
                    .setBannerAnimation(Transformer.Default)
                    .isAutoPlay(false)
                    .setDelayTime(5000)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    }).start();
        }
    }

    /**
     * One request fills the whole screen; everything in onDoNext assumes the response data, its
     * goods, image list, attr list and change list are present.
     */
    private void loadData() {
        getHttpService().goods_detail(goods_id, WanLHApp.get().getUserModel().getUser_id() + "").compose(apply()).subscribe(new BaseSubscriber<BasicModel<GoodsDetailModel>>(this) {

            @Override
            protected void onDoNext(BasicModel<GoodsDetailModel> model) {
                goodsDetailModel = model.getData();
                // imgs is cleared first so a reload from onNewIntent replaces the banner images
                // instead of adding to them.
                imgs.clear();
                for (int i = 0; i < model.getData().getGoods_img().size(); i++) {
                    imgs.add(GlideUtils.resolveUrl(model.getData().getGoods_img().get(i).getImage_url()));
                }
                bindBanner();
                tvGoodsName.setText(model.getData().getGoods().getGoods_name());
                tvGoodsPrice.setText(model.getData().getGoods().getShop_price());
                if (!TextUtils.isEmpty(goodsDetailModel.getGoods().getGoods_detail())) {
                    llInfo1.setVisibility(View.VISIBLE);
                    rvIv.setNestedScrollingEnabled(false);
                    rvIv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                    // goods_detail holds image URLs joined by commas; each piece becomes one row
                    // of rvIv, and an empty value hides the whole detail section.
                    String[] ss = model.getData().getGoods().getGoods_detail().split(",");
                    ArrayList<String> strings = new ArrayList<>(Arrays.asList(ss));
                    rvIv.setAdapter(goodsDetailImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(
                            R.layout.list_item_goods_detail_image, strings) {
                        @Override
                        protected void convert(BaseViewHolder helper, final String item) {
                            Glide.with(GoodsDetailActivity.this)
                                    .load(GlideUtils.resolveUrl(item))
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                            // A row rebound to another image drops this late result.
                                            if (!item.equals(getItem(helper.getAdapterPosition()))) return;
                                            // 按图片宽高比设置条目高度
                                            double ratio = bitmap.getHeight() * 1.0 / bitmap.getWidth();
                                            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                                            // Row height keeps the bitmap's shape at the screen
                                            // width less 48dp; e.g. a 800x1200 bitmap gives ratio
                                            // 1.5, and on a 1080px screen where dip2px(48) is 144
                                            // the row becomes (1080 − 144) × 1.5 = 1404px.
                                            layoutParams.height = (int) (ratio * (DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(48)));
                                            ((ImageView) helper.itemView).setImageBitmap(bitmap);
                                        }
                                    });
                            // Opens the raw item string in ImageFragment, not the URL resolved for
                            // Glide.
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("image", item);
                                    addFragment(ImageFragment.class, bundle);
                                }
                            });
                        }
                    });
                    goodsDetailImageAdapter.notifyDataSetChanged();
                } else {
                    llInfo1.setVisibility(View.GONE);
                }
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                rv.setAdapter(goodsInfoAdapter = new BaseQuickAdapter<GoodsDetailModel.AttrBean, BaseViewHolder>(
                        R.layout.list_item_goods_info, model.getData().getAttr()) {
                    @Override
                    protected void convert(BaseViewHolder helper, GoodsDetailModel.AttrBean item) {
                        helper.setText(R.id.textView28, item.getAttr_name());
                        helper.setText(R.id.textView31, item.getAttr_value());
                    }
                });
                // Group names outside the four case labels fall through and are ignored; a group
                // seen twice keeps its last list.
                for (int i = 0; i < model.getData().getChange().size(); i++) {
                    switch (model.getData().getChange().get(i).getName()) {
                        case "类别":
                            sorts = model.getData().getChange().get(i).getType();
                            break;
                        case "区域":
                            areas = model.getData().getChange().get(i).getType();
                            break;
                        case "尺寸":
                            sizes = model.getData().getChange().get(i).getType();
                            break;
                        case "比例":
                            ratios = model.getData().getChange().get(i).getType();
                            break;
                    }
                }
                // A reload replaces the dialog; the old one is dismissed so it leaves EventBus.
                if (classifiesDialog != null) classifiesDialog.dismiss();
                classifiesDialog = new ChooseClassifiesDialog(GoodsDetailActivity.this, model.getData());
                // A collect status of 1 marks the item as already favourited, which collectionAdd
                // later reads to decide which toast to show.
                llCollection.setSelected(model.getData().getCollect_status() == 1);
                if (model.getData().getSpec() != null) {
                    item_id = model.getData().getSpec().getItem_id() + "";
                }
            }
        });
    }

    /**
     * One endpoint serves both add and remove; on code "1" the local selected state is flipped, so
     * the screen relies on llCollection already matching the server.
     */
    private void collectionAdd() {
        getHttpService().collect_add(goods_id, WanLHApp.get().getUserModel().getUser_id() + "").compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {

            @Override
            protected void onDoNext(BasicModel model) {
                if (model.getCode().equals("1")) {
                    if (!llCollection.isSelected()) {
                        toast("收藏成功");
                        llCollection.setSelected(true);
                    } else {
                        llCollection.setSelected(false);
                        toast("已取消收藏");
                    }
                }
            }
        });
    }

    /**
     * Sent from chooseEvent with the dialog's fields plus goods_id; its response is what finally
     * triggers addCart.
     */
    private void change_spec2(Map<String, RequestBody> body) {
        getHttpService().change_spec2(body).compose(apply()).subscribe(new BaseSubscriber<BasicModel<SpecBean>>(this){
            @Override
            protected void onDoNext(BasicModel<SpecBean> model) {
                if(model.getData()!=null){
                    // The member price wins unless it is "" or "0"; e.g. "88" is shown as is,
                    // while "0" falls back to getPrice().
                    if(!model.getData().getMember_goods_price().equals("")&&!model.getData().getMember_goods_price().equals("0")){
                        tvGoodsPrice.setText(model.getData().getMember_goods_price());
                    }else{
                        tvGoodsPrice.setText(model.getData().getPrice());
                    }
                    // Other listeners get the new spec data, such as the open dialog.
                    EventBus.getDefault().post(new GoodsDetailEvent(model.getData()));

                    item_id=model.getData().getItem_id()+"";
                    // isAddCart was set by chooseEvent just before this request, so a spec change
                    // made without the add-to-cart choice only updates the price.
                    if(isAddCart){
                        addCart();
                    }
                }
            }
        });
    }

    @OnClick({R.id.cl_choose_classify, R.id.ll_collection, R.id.ll_cart,R.id.tv_add_cart,R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_choose_classify:
                if (classifiesDialog != null) {
                    // Both buttons open the same dialog and differ only in the submit label they
                    // set first.
                    classifiesDialog.setBtSubmit("加入购物车");
                    classifiesDialog.show();
                }
                break;
            //收藏
            case R.id.ll_collection:
                collectionAdd();
                break;
            //购物车
            case R.id.ll_cart:
                launch(CartActivity.class);
                break;
            case R.id.tv_add_cart:
                if (classifiesDialog != null) {
                    classifiesDialog.setBtSubmit("确认");
                    classifiesDialog.show();
                }
                break;
                case R.id.tv_share:
                    // The shared text is a share page link built from the current goods_id.
                    ShareUtil.INSTANCE.startShareText2(GoodsDetailActivity.this,"http://www.shop.example/mobile/share/index/goods_id/"+goods_id);
                    break;
        }
    }

    /**
     * Needs goodsDetailModel from a finished load; the price sent is whatever tvGoodsPrice shows,
     * which change_spec2 has just set from the spec response.
     */
    private void addCart(){
        Map<String, RequestBody> body = new HashMap<>();
        body.put("user_id", toRequestBody(WanLHApp.get().getUserModel().getUser_id() + ""));
        body.put("goods_id", toRequestBody(goodsDetailModel.getGoods().getGoods_id() + ""));
        body.put("member_goods_price",toRequestBody(tvGoodsPrice.getText().toString()));
        body.put("goods_num", toRequestBody(count + ""));
        body.put("item_id", toRequestBody(item_id));
        body.put("size",toRequestBody(sizeId));
        body.put("height",toRequestBody(height));
        body.put("width",toRequestBody(width));
        getHttpService().add_cart(body).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
            @Override
            protected void onDoNext(BasicModel model) {
                if (model.getCode().equals("1")) {
                    toast("已添加到购物车");
                }
            }
        });

    }

    @Subscribe
    public void chooseEvent(ChooseClassifyEvent event) {
        // Every detail screen in the stack is registered; only the one whose dialog is open takes it.
        if (classifiesDialog == null || !classifiesDialog.isShowing()) return;
        isAddCart=event.isAddCart;
        sizeId=event.sizeId;
        height=event.height;
        width=event.width;
        Map<String, RequestBody> map=event.map;
        // The event's own map is changed in place to add goods_id before it becomes the spec
        // request body.
        map.put("goods_id", toRequestBody("" + goodsDetailModel.getGoods().getGoods_id()));
        change_spec2(map);

            // tvChoose shows the dialog's summary text, and count is kept for a later addCart.
            tvChoose.setText(event.classify);
            count = event.count;

    }

    /**
     * Unregisters first so no ChooseClassifyEvent reaches a destroyed screen, then closes any
     * dialog still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (classifiesDialog != null) {
            classifiesDialog.dismiss();
        }
    }

    /**
     * Banner image loader that, despite its name, loads each path with Picasso and a rounded
     * transform; every banner path must be a String, as imgs only holds Strings.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             切记不要胡乱强转！
             */

            //Picasso 加载图片简单用法
            Picasso.get().load(GlideUtils.resolveUrl((String) path)).transform(new PicassoRoundTransform(5)).into(imageView);
        }
    }

}
