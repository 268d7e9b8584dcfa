// Stand-in for SmartRefreshLayout 1.0.x, written for this project from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stacks its children like a FrameLayout. Pulling the content down by more than the header height
 * (60dp) while it cannot scroll up starts a refresh; the content stays lowered, with a dot in the
 * gap, until finishRefresh. A RecyclerView child scrolled down to its end starts one load-more,
 * and no other until finishLoadmore; content too short to scroll loads no more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float headerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadmoreFinished;
    private boolean dragging;
    private float downY;
    private float offset;

    private final Runnable finishRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && loadmoreListener != null && !loading && !loadmoreFinished && !refreshing
                    && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                    && !rv.canScrollVertically(1)) {
                loading = true;
                loadmoreListener.onLoadmore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /**
     * Shows the refresh state and calls the refresh listener at once, unless a refresh is running.
     */
    public void autoRefresh() {
        if (!refreshing) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        removeCallbacks(finishRefresh);
        refreshing = false;
        setOffset(0);
    }

    public void finishRefresh(int delayMs) {
        postDelayed(finishRefresh, delayMs);
    }

    /**
     * Ends the running load-more, so reaching the end can start the next.
     */
    public void finishLoadmore() {
        loading = false;
    }

    /**
     * True: no more pages, load-more stops (and the running one ends) until set back to false.
     */
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        loading = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }

    private boolean pull(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop && !canChildScrollUp()) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(Math.max(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && offset >= headerHeight) {
                    startRefresh();
                } else {
                    setOffset(0);
                }
                dragging = false;
                break;
        }
        return dragging;
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            // Blue while refreshing, green once a release would refresh, grey before that.
            paint.setColor(refreshing ? 0xFF2196F3 : offset >= headerHeight ? 0xFF4CAF50 : 0xFF9E9E9E);
            canvas.drawCircle(getWidth() / 2f, offset / 2, Math.min(offset, headerHeight) / 5, paint);
        }
    }
}
