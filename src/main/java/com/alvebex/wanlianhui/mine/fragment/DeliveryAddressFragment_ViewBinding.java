/*
 * Connects DeliveryAddressFragment to four views of its inflated layout: its title bar, address
 * list, empty-state view and add button. The fragment passes its own root view as the place to
 * search, and unbind() nulls every field. The binding is used once.
 */
package com.alvebex.wanlianhui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * Binds DeliveryAddressFragment's title bar, list, empty view and add button; unbind() clears them.
 */
public class DeliveryAddressFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), marking the binding as spent.
   */
  private DeliveryAddressFragment target;

  @UiThread
  public DeliveryAddressFragment_ViewBinding(DeliveryAddressFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks the id or the view has another type, naming the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvGotoAdd = Utils.findRequiredViewAsType(source, R.id.tv_goto_add, "field 'tvGotoAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressFragment target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind() throws rather than running again.
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.llNull = null;
    target.tvGotoAdd = null;
  }
}
