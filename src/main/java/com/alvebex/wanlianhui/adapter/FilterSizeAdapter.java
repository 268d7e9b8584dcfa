/*
 * Adapter for size rows that chooses one row either explicitly through setPos or automatically by
 * matching a numeric ratio against each row's size_range text. selPos of -1 means no choice yet.
 * While it is -1, convert tests each bound row's range and keeps the first match it draws. reset
 * clears both the choice and the ratio, so a later setRatio starts a fresh match on redraw.
 */
package com.alvebex.wanlianhui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.model.GoodsDetailModel;

import java.util.List;

/**
 * 属性
 */
public class FilterSizeAdapter extends BaseQuickAdapter<GoodsDetailModel.SizeBean, BaseViewHolder> {
    List<GoodsDetailModel.SizeBean> mStringList;
    /**
     * -1 means no row is chosen, so getValue returns null.
     */
    int selPos = -1;
    boolean isGray = false;
    double ratio = 0f;

    public FilterSizeAdapter(@Nullable List<GoodsDetailModel.SizeBean> data) {
        super(R.layout.list_item_fitler_params_size, data);
        mStringList = data;

    }

    public GoodsDetailModel.SizeBean getValue() {
        if (selPos == -1)
            return null;
        return getItem(selPos);
    }

    public void reset() {
        selPos = -1;
        // With the ratio at -1, every ratio > 0 check fails, so no row is picked automatically
        // until setRatio supplies a positive value.
        ratio = -1;
        notifyDataSetChanged();
    }

    /**
     * An explicit position replaces ratio matching, because convert then compares positions only.
     */
    public void setPos(int position) {
        this.selPos = position;
        notifyDataSetChanged();
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
        notifyDataSetChanged();
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.SizeBean item) {
        ((TextView) helper.itemView).setText(item.getSize_name());

        // A leading dash ("-b") is dropped before splitting, so that form gives the one part b.
        String[] datas = item.getSize_range().replaceFirst("^-", "").split("-");
        // Ranges come in three forms: "10-20" matches ratios above 10 up to 20, "-10" matches
        // ratios up to 10, and "20-" matches ratios above 20. split drops the trailing empty part
        // of "20-", leaving one part.
        if (selPos != -1) {
            helper.itemView.setSelected(selPos == helper.getAdapterPosition());
        } else {
            // pick the size whose range contains the ratio
            int temPos = -1;
            if (datas.length == 2 && ratio > 0 && ratio > Double.valueOf(datas[0]) && ratio <= Double.valueOf(datas[1])) {
                temPos = helper.getAdapterPosition();
                // Once a match is stored, later binds take the position branch, and the ratio is
                // not tested again until reset.
                selPos = temPos;
            } else if (datas.length == 1 && item.getSize_range().startsWith("-") && ratio > 0 && ratio <= Double.valueOf(datas[0])) {
                temPos = helper.getAdapterPosition();
                selPos = temPos;
            } else if (datas.length == 1 && item.getSize_range().endsWith("-") && ratio > 0 && ratio > Double.valueOf(datas[0])) {
                temPos = helper.getAdapterPosition();
                selPos = temPos;
            }

            // temPos holds this row's position only when the row matched, so rows that do not
            // match are drawn unselected.
            helper.itemView.setSelected(temPos == helper.getAdapterPosition());
        }
    }



    public interface OnChooseClassifyListener {
        void onChoose(String result, int id);
    }
}
