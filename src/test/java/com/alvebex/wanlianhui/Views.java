package com.alvebex.wanlianhui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View look-ups and clicks shared by the screen tests.
 */
public final class Views {
    private Views() {
    }

    /**
     * Lays the list out and returns row i.
     */
    public static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The title of the activity's first TitleBar.
     */
    public static String title(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString();
    }

    /**
     * Taps the right text button of the first TitleBar under root.
     */
    public static void right(View root) {
        ((ViewGroup) root.findViewById(R.id.titleBar)).getChildAt(2).performClick();
    }
}
