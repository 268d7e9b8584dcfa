/*
 * Shows a list of intents as a three-column grid in a dialog, and tapping a cell starts that
 * cell's intent from the context passed to the constructor. setContentView must run before
 * ButterKnife.bind so that the annotated views exist when they are bound. The adapter owns the
 * given list, and each cell is one entry of it.
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.wanlianhui.R;

import java.util.List;

public class ShareIntentDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;


    public ShareIntentDialog(@NonNull final Context context, List<Intent> list) {
        super(context, R.style.DialogStyleFromButton);
        setContentView(R.layout.list_item_classify_dialog);
        // Binds tvTitle and rv from the layout just set; rv is used right after this, so the order
        // matters.
        ButterKnife.bind(this);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        BaseQuickAdapter adapter = new BaseQuickAdapter<Intent, BaseViewHolder>(R.layout.list_item_home_head_menu, list) {
            @Override
            protected void convert(BaseViewHolder helper, final Intent item) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent is started exactly as given, with no chooser and no extra
                        // flags added here.
                        context.startActivity(item);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }
}
