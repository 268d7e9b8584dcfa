package com.alvebex.wanlianhui.common.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter that a list fragment can supply instead of its quick adapter.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, Data> extends RecyclerView.Adapter<VH> {
}
