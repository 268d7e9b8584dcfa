/*
 * Shows a full-width dialog pinned to the bottom of the screen where the buyer picks one option
 * per spec group of a goods item, a quantity and, depending on the commission code, a custom
 * width, height and size ratio. The constructor fills the lists from a GoodsDetailModel and parses
 * each ratio's range. Each option tap, input confirmation or submit goes through send, which
 * rebuilds the summary text, a sorted id key and a map of text parts, then posts them as a
 * ChooseClassifyEvent. A GoodsDetailEvent updates the picture, price and commission. The dialog
 * registers with EventBus when its content view is set and unregisters only on dismiss, so hide()
 * leaves it subscribed.
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.adapter.FilterAdapters;
import com.alvebex.wanlianhui.adapter.FilterSizeAdapter;
import com.alvebex.wanlianhui.event.ChooseClassifyEvent;
import com.alvebex.wanlianhui.event.GoodsDetailEvent;
import com.alvebex.wanlianhui.model.GoodsDetailModel;
import com.alvebex.wanlianhui.util.GlideUtils;
import com.alvebex.wanlianhui.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Views are bound by ButterKnife in the constructor right after setContentView, so every bound
 * field can be used from the constructor onward.
 */
public class ChooseClassifiesDialog extends Dialog {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.roundedImageView)
    RoundedImageView roundedImageView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_cut)
    TextView tvCut;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Width and height are shown in TextViews; tapping them opens an InputDialog instead of
     * editing in place.
     */
    @BindView(R.id.et_width)
    TextView etWidth;
    @BindView(R.id.et_height)
    TextView etHeight;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.ll_ratio)
    LinearLayout llRatio;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rv_size)
    RecyclerView rvSize;
    @BindView(R.id.rv_ratio)
    RecyclerView rvRatio;

    /**
     * Outer list with one row per spec group; each row holds its own grid of options.
     */
    private BaseQuickAdapter<GoodsDetailModel.ChangeBean, BaseViewHolder> adapter;
    private int tag = 0;//最近一次send的来源：0=初始值或选择标签，1=提交，2=输入数值

    /**
     * Quantity sent with every event; the minus button keeps it at 1 or more, and the plus button
     * has no upper limit.
     */
    private int count = 1;
    /**
     * Holds the open input popup so its listeners can read its text and dismiss it; each tap on
     * width or height creates a new one.
     */
    InputDialog inputDialog;
    private Context context;
    private List<GoodsDetailModel.ChangeBean> changeBeanList;
    /**
     * Current choice per group, index-aligned with changeBeanList; it starts with each group's
     * first option and taps replace entries.
     */
    List<GoodsDetailModel.ChangeBean.TypeBean> typeBeanList;

    /**
     * Last sizes read from the views by send or set by an input popup; show() writes them back
     * into the views.
     */
    private String width = "";
    private String height = "";
    /**
     * Copies saved by send that goodsEvent restores after an input-triggered send; setCommission
     * clears them.
     */
    private String oldWidth = "";
    private String oldHeight = "";
    private String commission;//定制类型（1不可定制;2仅宽度;3宽高及比例;4宽高）

    /**
     * Ratio entries from the goods data; the constructor sets each entry's min and max from its
     * size_range.
     */
    private List<GoodsDetailModel.SizeBean> ratioList;
    FilterSizeAdapter filterSizeAdapter;

    public void setBtSubmit(String str) {
        btSubmit.setText(str);
    }

    public void setEtWidth(String str) {
        etWidth.setText(str);
    }

    public void setEtHeight(String str) {
        etHeight.setText(str);
    }

    public ChooseClassifiesDialog(final Context context, GoodsDetailModel data) {
        super(context, R.style.DialogStyleFromButton);
        setContentView(R.layout.dialog_goods_kinds);
        ButterKnife.bind(this);
        this.context = context;
        this.changeBeanList = data.getChange();

        try {
            // Any failure while reading the commission, such as a missing spec, falls back to "1",
            // under which no custom size is sent.
            commission = data.getSpec().getCommission() == null ? "1" : data.getSpec().getCommission();
        } catch (Exception e) {
            commission = "1";
        }


        GlideUtils.loadImageNormal(context, data.getGoods().getOriginal_img(), roundedImageView);
        typeBeanList = new ArrayList<>();
        for (int i = 0; i < changeBeanList.size(); i++) {
            // Calls get(0), so each group must have at least one option.
            typeBeanList.add(changeBeanList.get(i).getType().get(0));
        }

        tvGoodsName.setText(data.getGoods().getGoods_name());
        tvGoodsPrice.setText("¥" + data.getGoods().getShop_price());

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);

        adapter = new BaseQuickAdapter<GoodsDetailModel.ChangeBean, BaseViewHolder>(R.layout.list_item_classify_dialog, changeBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsDetailModel.ChangeBean item) {
                helper.setText(R.id.tv_title, item.getName());
                RecyclerView rv = helper.getView(R.id.rv);
                int max = 0;
                for (int i = 0; i < item.getType().size(); i++) {
                    if (max < item.getType().get(i).getItem().length()) {
                        max = item.getType().get(i).getItem().length();
                    }
                }
                // Column count follows the longest option text, for example a longest text of 6
                // characters gives 2 columns, 3 or fewer gives 4, and more than 8 gives 1.
                rv.setLayoutManager(max <= 3 ? new GridLayoutManager(context, 4) : (max <= 5 ? new GridLayoutManager(context, 3) : (max <= 8 ? new GridLayoutManager(context, 2) : new GridLayoutManager(context, 1))));
                rv.setNestedScrollingEnabled(false);
                rv.setAdapter(new FilterAdapters(item.getType(), new FilterAdapters.OnChooseClassifyListener() {
                    @Override
                    public void onChoose(GoodsDetailModel.ChangeBean.TypeBean typeBean) {

                        // The row position is the group's index in typeBeanList, because both
                        // lists follow changeBeanList.
                        typeBeanList.set(helper.getAdapterPosition(), typeBean);

                        // A new option clears the custom width and the ratio choice before
                        // sending, so a width entered for the previous option is not carried over.
                        etWidth.setText(null);
                        if (filterSizeAdapter != null) {
                            filterSizeAdapter.reset();
                        }

                        send(0);
                    }
                }));
            }
        };
        rv.setAdapter(adapter);

        ratioList = data.getSize();
        if (ratioList != null && ratioList.size() > 0) {
            for (int i = 0; i < ratioList.size(); i++) {
                String size = ratioList.get(i).getSize_range();

                // size_range is "min-max", e.g. "1.2-2.5" gives min 1.2 and max 2.5. "-max" has
                // min 0 and "min-" no upper bound. Any other form throws here.
                List<String> sizeList = Arrays.asList(size.split("-"));
                ratioList.get(i).setMin(sizeList.get(0).isEmpty() ? 0 : Double.parseDouble(sizeList.get(0)));
                ratioList.get(i).setMax(sizeList.size() > 1 ? Double.parseDouble(sizeList.get(1)) : Double.MAX_VALUE);

            }

            rvRatio.setLayoutManager(new GridLayoutManager(context, 2));
            rvRatio.setNestedScrollingEnabled(false);
            rvRatio.setAdapter(filterSizeAdapter = new FilterSizeAdapter(ratioList));
            // setCommission runs only on this branch; without ratios the width and height views
            // are not restyled here.
            setCommission(commission);

        } else {
            // With no ratio data the whole ratio section is hidden and filterSizeAdapter stays
            // null.
            llRatio.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();//显示屏对象
        windowManager.getDefaultDisplay().getMetrics(dm);//获取显示屏对象信息
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//当配置的值为-1,-1时全屏
        lp.gravity = Gravity.BOTTOM;//设置显示位置
        this.getWindow().setAttributes(lp);

        // Writes the stored sizes back into the views; when both are empty, send(0) posts the
        // current choice so the summary text and listeners get the defaults.
        if (height != null) {
            etHeight.setText(height);
        }
        if (width != null) {
            etWidth.setText(width);
        }
        if (TextUtils.isEmpty(height) && TextUtils.isEmpty(width)) {
            send(0);
        }


    }

    /**
     * The tag is stored before anything else, so goodsEvent sees the source of this send even when
     * send returns early.
     */
    private void send(int tag) {
        this.tag = tag;
        String key = "", value = "", size = "", image = "";

        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < typeBeanList.size(); i++) {
            try {
                // Groups whose chosen option has no item text are left out of both the id list and
                // the summary; any exception, such as an id that is not an integer, ends send
                // without posting.
                if (typeBeanList.get(i).getItem() != null) {
                    list.add(Integer.valueOf(typeBeanList.get(i).getId()));
                    value += " " + changeBeanList.get(i).getName() + ":" + typeBeanList.get(i).getItem();
                }
            } catch (Exception e) {
                return;
            }
        }
        // Each part was added with a leading space, so only the first one needs trimming.
        if (value.startsWith(" ")) {
            value = value.substring(1);
        }
        if (tag == 1) {
            for (int i = 0; i < typeBeanList.size(); i++) {
                // On submit every group name must occur in the summary; otherwise a toast names
                // the first missing group and nothing is posted.
                if (!value.contains(changeBeanList.get(i).getName())) {
                    ToastUtils.toast("请选择" + changeBeanList.get(i).getName());
                    return;
                }
            }
        }

        int temp = 0;
        // Sorts the ids ascending by swapping pairs, then joins them with underscores: ids 12, 3,
        // 7 give the key "3_7_12" whatever the group order.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int n = i + 1; n < list.size(); n++) {
                if (list.get(i) > list.get(n)) {
                    temp = list.get(i);
                    list.set(i, list.get(n));
                    list.set(n, temp);
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            key += "_" + list.get(i);
        }
        if (key.startsWith("_")) {
            key = key.substring(1);
        }


        Map<String, RequestBody> map = new HashMap<>();
        // Width is read from the view even for commission "1", so the event always carries the
        // current text, and oldWidth keeps it for goodsEvent.
        width = etWidth.getText().toString().trim();
        oldWidth = width;
        if (!commission.equals("1")) {
            if (TextUtils.isEmpty(width)) {
                // Any commission except "1" sends a width part, empty when nothing was entered.
                map.put("width", toRequestBody(""));
            } else {
                map.put("width", toRequestBody(width));
                value = value + " 宽:" + width;
            }

            // Height is read only for commissions other than "1"; for "1" the height field keeps
            // its earlier value.
            height = etHeight.getText().toString().trim();
            oldHeight = height;
            if (TextUtils.isEmpty(height)) {
                // An empty height is sent as an empty part only for commission "4"; for other
                // codes it is left out of the map.
                if (commission.equals("4"))
                    map.put("height", toRequestBody(""));
            } else {
                map.put("height", toRequestBody(height));
                value = value + " 高:" + height;
            }
        }

        // Commission "3" adds the chosen ratio's size_val as the size part and its id as the image
        // string; with no ratio chosen both stay empty.
        if (commission.equals("3") && filterSizeAdapter.getValue() != null) {
            size = filterSizeAdapter.getValue().getSize_val();
            image = filterSizeAdapter.getValue().getId() + "";
            value = value + " 比例:" + filterSizeAdapter.getValue().getSize_name();
            map.put("size", toRequestBody(size));
        }

        // The key part is added for every commission, empty when no option has item text.
        map.put("key", toRequestBody(key));

        // The fourth argument marks a submit; only a submit hides the dialog afterwards.
        EventBus.getDefault().post(new ChooseClassifyEvent(value, count, map, tag == 1, image, width, height));
        tvChoose.setText(value);
        if (tag == 1) {
            hide();
        }
    }

    /**
     * The text as a number, or null when it is empty or not a number.
     */
    private static Double toNumber(String str) {
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public RequestBody toRequestBody(String str) {
        // Wraps a string as a text/plain body so it can be a part in the map carried by the event.
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    @OnClick({R.id.iv_back, R.id.bt_submit, R.id.tv_cut, R.id.tv_add, R.id.et_width, R.id.et_height})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                hide();
                break;
            case R.id.bt_submit:
                String widthStr = etWidth.getText().toString().trim();
                // For any commission except "1", the width must be a non-zero number, and so must
                // the height except for "2" (width only). Empty or non-numeric text asks for the
                // value; a zero value returns without a toast.
                if (!commission.equals("1")) {
                    if (toNumber(widthStr) == null) {
                        ToastUtils.toast("请输入宽度");
                        return;
                    } else {
                        // The second parse cannot throw, since toNumber has already accepted the
                        // same text.
                        if (Double.valueOf(widthStr) == 0) {
                            return;
                        }
                    }

                    String heightStr = etHeight.getText().toString().trim();
                    // Commission "2" skips the height check.
                    if (commission.equals("2")) {
                    } else if (toNumber(heightStr) == null) {
                        ToastUtils.toast("请输入高度");
                        return;
                    } else {
                        if (Double.valueOf(heightStr) == 0) {
                            return;
                        }
                    }
                    if (commission.equals("4")) {

                    }
                }
                send(1);
                break;
            case R.id.tv_cut:
                //减
                if (count > 1) {
                    count--;
                }
                tvNum.setText(count + "");
                break;
            case R.id.tv_add:
                //加
                count++;
                tvNum.setText(count + "");
                break;
            case R.id.et_width:
                //定制宽度
                if (!commission.equals("1")) {
                    // The popup starts with the current width text; cancel only dismisses it,
                    // while confirm stores the text, may pick a ratio and sends with tag 2.
                    inputDialog = new InputDialog(context, "定制宽度",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //取消
                                    inputDialog.dismiss();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //确定
                                    width = inputDialog.getTextContent().getText().toString();
                                    etWidth.setText(inputDialog.getTextContent().getText());

                                    // An empty or non-numeric width matches no ratio.
                                    Double num = toNumber(width);
                                    // Ratio matching runs only for commission "3" and a numeric
                                    // width; entries are checked in list order and the first match
                                    // wins.
                                    if (commission.equals("3") && num != null) {
                                        for (int i = 0; i < ratioList.size(); i++) {
                                            // A number above this entry's getMoreMax() value
                                            // selects the last ratio and stops the search.
                                            if (num > ratioList.get(i).getMoreMax()) {
                                                filterSizeAdapter.setPos(ratioList.size() - 1);
                                                break;
                                            } else if (num > ratioList.get(i).getMin()) {
                                                // A range includes its max, within 0.000001, but not
                                                // its min: with ranges 0-1.5 and 1.5-3, width 1.5
                                                // picks the first and width 2 the second. If no
                                                // entry matches, the ratio choice is unchanged.
                                                if (num < ratioList.get(i).getMax() || Math.abs(ratioList.get(i).getMax() - num) < 0.000001) {
                                                    filterSizeAdapter.setPos(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    inputDialog.dismiss();

                                    send(2);
                                }
                            }, etWidth.getText().toString());
                    inputDialog.show();
                }
                break;
            case R.id.et_height:
                //定制高度
                if (!commission.equals("1")) {
                    inputDialog = new InputDialog(context, "定制高度",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //取消
                                    inputDialog.dismiss();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //确定
                                    height = inputDialog.getTextContent().getText().toString();
                                    etHeight.setText(inputDialog.getTextContent().getText());
                                    inputDialog.dismiss();

                                    // Height confirmation matches no ratio; it only stores the
                                    // text and sends with tag 2.
                                    send(2);
                                }
                            }, etHeight.getText().toString());
                    inputDialog.show();
                }
                break;
        }
    }

    @Subscribe
    public void goodsEvent(GoodsDetailEvent event) {
        // A null spec image keeps the current picture.
        if (event.specBean.getSpec_img() != null)
            GlideUtils.loadImageNormal(context, event.specBean.getSpec_img(), roundedImageView);
        // A member price of "" or "0" falls back to the normal price, so member "0" and price "99"
        // show ¥99, while member "88" shows ¥88.
        if (event.specBean.getMember_goods_price().equals("") || event.specBean.getMember_goods_price().equals("0")) {
            tvGoodsPrice.setText("¥" + event.specBean.getPrice());
        } else {
            tvGoodsPrice.setText("¥" + event.specBean.getMember_goods_price());
        }
        commission = event.specBean.getCommission();

        // After an input-triggered send, the sizes saved by that send are put back into the views;
        // otherwise setCommission clears them and restyles the views for the new commission.
        if (tag == 2) {
            etHeight.setText(oldHeight);
            etWidth.setText(oldWidth);
        } else {
            setCommission(event.specBean.getCommission());
        }

    }

    /**
     * Resets the ratio choice and saved sizes, then clears both size views and greys out the ones
     * the code does not allow: "1" both, "2" height only, "3" and "4" neither.
     */
    private void setCommission(String str) {
        if (filterSizeAdapter != null) {
            filterSizeAdapter.reset();
        }
        oldHeight = "";
        oldWidth = "";
        // A code other than "1" to "4" leaves the views as they are; only the reset and cleared
        // saved sizes apply.
        switch (str) {
            case "1":
                etWidth.setText("");
                etHeight.setText("");
                etHeight.setHint("不可选");
                etHeight.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_5dp));
                etWidth.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_5dp));
                break;
            case "2":
                etWidth.setText("");
                etHeight.setText("");
                etHeight.setHint("不可选");
                etHeight.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_5dp));
                etWidth.setBackground(context.getResources().getDrawable(R.drawable.selector_filter_item_radius));
                break;
            case "3":
                etWidth.setText("");
                etHeight.setText("");
                etHeight.setHint("定制高度（m）");
                etHeight.setBackground(context.getResources().getDrawable(R.drawable.selector_filter_item_radius));
                etWidth.setBackground(context.getResources().getDrawable(R.drawable.selector_filter_item_radius));
                break;
            case "4":
                etWidth.setText("");
                etHeight.setText("");
                etHeight.setHint("定制高度（m）");
                etHeight.setBackground(context.getResources().getDrawable(R.drawable.selector_filter_item_radius));
                etWidth.setBackground(context.getResources().getDrawable(R.drawable.selector_filter_item_radius));
                break;
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView in the constructor triggers this callback, so the dialog is subscribed
        // from construction on.
        EventBus.getDefault().register(this);
        // Unregistering depends on this listener, so a caller that replaces it with
        // setOnDismissListener leaves the dialog subscribed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().unregister(ChooseClassifiesDialog.this);
            }
        });
    }

}
