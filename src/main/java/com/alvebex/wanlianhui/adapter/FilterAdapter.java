/*
 * List adapter for type options that keeps one row marked as selected. A click passes the row's
 * item text and id to the listener, records the row in selPos and redraws. convert then sets the
 * selected state on that row alone.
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

public class FilterAdapter extends BaseQuickAdapter<GoodsDetailModel.ChangeBean.TypeBean, BaseViewHolder> {
    List<GoodsDetailModel.ChangeBean.TypeBean> mStringList;
    /**
     * Index of the selected row; starting at 0 marks the first row as selected before any click.
     */
    int selPos = 0;
    OnChooseClassifyListener listener;

    public FilterAdapter(@Nullable List<GoodsDetailModel.ChangeBean.TypeBean> data, OnChooseClassifyListener listener) {
        super(R.layout.list_item_fitler_params, data);
        mStringList = data;
        this.listener = listener;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called before selPos changes, and it is called again when the
                // already selected row is clicked.
                FilterAdapter.this.listener.onChoose((mStringList.get(position)).getItem(),mStringList.get(position).getId());
                if (position != selPos) {
                    selPos = position;
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the selected row's item, or null when selPos is -1.
     */
    public GoodsDetailModel.ChangeBean.TypeBean getValue() {
        if (selPos == -1)
            return null;
        return getItem(selPos);
    }

    /**
     * Moves the selection back to the first row.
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
        // Compares with the holder's adapter position, so each redraw marks only the row at selPos
        // as selected.
        helper.itemView.setSelected(selPos == helper.getAdapterPosition());
        ((TextView)helper.itemView).setText(item.getItem());
    }

    public interface OnChooseClassifyListener {
        void onChoose(String result,int id);
    }
}
