/*
 * Connects OnlineServiceActivity to its RecyclerView, found by id in the activity's window or in a
 * given view. unbind() clears the field and marks the binding as spent, so it can only be called
 * once.
 */
package com.alvebex.wanlianhui.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;

/**
 * Binds OnlineServiceActivity's category list; unbind() clears it.
 */
public class OnlineServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the binding is already cleared.
   */
  private OnlineServiceActivity target;

  @UiThread
  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target, View source) {
    this.target = target;

    // Throws at bind time if rv is missing or is not a RecyclerView, naming the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineServiceActivity target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() throws above.
    this.target = null;

    target.rv = null;
  }
}
