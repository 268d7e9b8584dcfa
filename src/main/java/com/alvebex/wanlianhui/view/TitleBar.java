/*
 * Builds its three children in code inside a FrameLayout and places them by gravity. They are
 * added as back, title, right, so index 1 is the title and index 2 the right button, which
 * Views.title and Views.right rely on.
 */
package com.alvebex.wanlianhui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvebex.wanlianhui.R;

/**
 * Title bar: a back arrow that finishes the activity, a centred title and a text button on the
 * right. Layout attributes app:title and app:rightText set the two texts.
 */
public class TitleBar extends FrameLayout {
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels is the padding of the back and right texts, and four of it make a 48dp
        // minimum height.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(4 * pad);
        TextView back = new TextView(context);
        back.setText("<");
        back.setTextSize(20);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            // The context must be an Activity, or a tap fails with a ClassCastException.
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvRight = new TextView(context);
        tvRight.setPadding(pad, pad, pad, pad);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // A missing attribute gives null, which TextView shows as empty text; recycle hands the
        // array back.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        tvTitle.setText(a.getString(R.styleable.TitleBar_title));
        tvRight.setText(a.getString(R.styleable.TitleBar_rightText));
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Only the right text takes a listener here; without one, a tap on it does nothing.
     */
    public void setRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
