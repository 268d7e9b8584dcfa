/*
 * Draws a centred row of page dots whose count and selection are set by callers or follow a
 * ViewPager; a dot's slot is four radii wide, in measuring and in drawing alike.
 */
package com.alvebex.wanlianhui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of dots, one per page; the current page's dot is coloured.
 */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels; a 6dp dot sits in a 12dp slot.
     */
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private int count;
    private int selected;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the number of dots.
     */
    public void setWidthNoData(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    /**
     * One dot per page of the pager's adapter, following the pager's current page.
     */
    public void setWithViewPager(ViewPager viewPager) {
        // The adapter must be set first; its count is read once here, so later changes to the page
        // count are not shown.
        setWidthNoData(viewPager.getAdapter().getCount());
        onPageSelected(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PageIndicator.this.onPageSelected(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 dots at density 2 (radius 6px) ask for 120 × 24px, and resolveSize then
        // fits that to the parent's spec.
        setMeasuredDimension(resolveSize((int) (count * 4 * radius), widthMeasureSpec),
                resolveSize((int) (4 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The row is centred, and half a slot is added to reach the first centre: width 200, 5
        // dots and radius 6 give (200 − 120) / 2 + 12 = 52.
        float x = (getWidth() - count * 4 * radius) / 2 + 2 * radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFFFF5722 : 0xFFCCCCCC);
            canvas.drawCircle(x + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
