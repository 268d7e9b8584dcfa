/*
 * Fills ShareIntentDialog's title and list fields from the source view and clears them again in
 * unbind(). Each lookup throws IllegalStateException naming the field if the id is missing or the
 * view has another type. After unbind() both fields are null, so the dialog must not touch them.
 */
package com.alvebex.wanlianhui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;

/**
 * Binds ShareIntentDialog's title and grid. ButterKnife.bind(Dialog) passes the dialog window's
 * decor view as the source.
 */
public class ShareIntentDialog_ViewBinding implements Unbinder {
  private ShareIntentDialog target;

  @UiThread
  public ShareIntentDialog_ViewBinding(ShareIntentDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareIntentDialog target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
  }
}
