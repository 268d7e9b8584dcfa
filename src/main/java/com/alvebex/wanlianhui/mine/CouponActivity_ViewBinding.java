/*
 * Connects a CouponActivity to its layout. The constructor looks up the list, title bar, "go to
 * add" text and refresh layout, stores them in the activity's fields and routes taps on the text
 * to the activity's onViewClicked. unbind clears those fields and the listener, and can succeed
 * only once per binding.
 */
package com.alvebex.wanlianhui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View tvGotoAddView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_add, "field 'tvGotoAdd' and method 'onViewClicked'");
    target.tvGotoAdd = Utils.castView(view, R.id.tv_goto_add, "field 'tvGotoAdd'", TextView.class);
    // Kept so unbind can still detach the listener after the activity's own field has been
    // cleared.
    tvGotoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes a second unbind call fail at the check
    // above.
    this.target = null;

    target.rv = null;
    target.titleBar = null;
    target.tvGotoAdd = null;
    target.srl = null;

    tvGotoAddView.setOnClickListener(null);
    tvGotoAddView = null;
  }
}
