/*
 * Single-selection list of type options. It works like FilterAdapter, except that a click hands
 * the whole TypeBean to the listener rather than its text and id. Clicking sets selPos and
 * redraws, and convert marks only that row as selected.
 */
package com.alvebex.wanlianhui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.model.GoodsDetailModel;

import java.util.List;

public class FilterAdapters extends BaseQuickAdapter<GoodsDetailModel.ChangeBean.TypeBean, BaseViewHolder> {
    List<GoodsDetailModel.ChangeBean.TypeBean> mStringList;
    /**
     * The first row is selected until a click changes it.
     */
    int selPos = 0;
    OnChooseClassifyListener listener;

    public FilterAdapters(@Nullable List<GoodsDetailModel.ChangeBean.TypeBean> data, OnChooseClassifyListener listener) {
        super(R.layout.list_item_fitler_params, data);
        mStringList = data;
        this.listener = listener;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs on every click, including a click on the row already selected, before
                // selPos is updated.
                FilterAdapters.this.listener.onChoose(mStringList.get(position));
                if (position != selPos) {
                    selPos = position;
                }
                notifyDataSetChanged();
            }
        });
    }

    public GoodsDetailModel.ChangeBean.TypeBean getValue() {
        // A -1 selection yields null; otherwise the item at selPos is returned.
        if (selPos == -1)
            return null;
        return getItem(selPos);
    }

    /**
     * Resets to the first row, not to no selection.
     */
    public void reset() {
        selPos = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.ChangeBean.TypeBean item) {
        // Selected state comes only from comparing selPos with this holder's position.
        helper.itemView.setSelected(selPos == helper.getAdapterPosition());
        ((TextView) helper.itemView).setText(item.getItem());
    }

    public interface OnChooseClassifyListener {
        void onChoose(GoodsDetailModel.ChangeBean.TypeBean typeBean);
    }
}
