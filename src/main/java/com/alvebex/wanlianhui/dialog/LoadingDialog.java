/*
 * Builds a loading dialog whose content is either a view the caller supplies or the default
 * loading layout, with a text view for the message and a tinted background. Every constructor
 * funnels into init, which inflates the default layout only when contentView is still null, so a
 * custom view must be assigned before init runs. Both setText methods return the dialog so calls
 * can chain, as in new LoadingDialog(ctx).setText("...").show().
 */
package com.alvebex.wanlianhui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;

/**
 * 显示正在加载的对话框
 */

public class LoadingDialog extends Dialog {

    protected View contentView;
    protected TextView textView;

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
        setCancelable(cancelable);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        init(context);
    }

    public LoadingDialog(Context context, View contentView) {
        super(context, R.style.LoadingDialogStyle);
        // Assigned before init so init keeps this view instead of inflating the default layout.
        this.contentView = contentView;
        init(context);
    }

    public LoadingDialog(Context context, int theme, View contentView) {
        super(context, theme);
        this.contentView = contentView;
        init(context);
    }

    public void init(Context context) {

        // The constructor given a cancelable flag sets it again after this.
        setCancelable(true);
        if (contentView == null) {
            this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        }
        // MATCH_PARENT params make the content fill the dialog window's content area.
        setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The message view is found by id; a custom contentView without this id leaves textView
        // null, and then both setText methods throw.
        textView = findViewById(R.id.tv_loading_text);
        setBackgroundColor(context.getResources().getColor(R.color.black_50));
    }

    public void setBackgroundColor(int color) {
        // The cast requires the content background to be a GradientDrawable or null; any other
        // drawable type throws ClassCastException, and a null background leaves the colour
        // unchanged.
        GradientDrawable drawable = (GradientDrawable) contentView.getBackground();
        if (drawable != null)
            drawable.setColor(color);
    }

    public LoadingDialog setText(String text) {
        textView.setText(text);
        return this;
    }

    public LoadingDialog setText(int resId) {
        // The string resource is resolved through the dialog's own context, so an unknown id
        // throws Resources.NotFoundException.
        textView.setText(getContext().getResources().getString(resId));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getTextView() {
        return textView;
    }

}
