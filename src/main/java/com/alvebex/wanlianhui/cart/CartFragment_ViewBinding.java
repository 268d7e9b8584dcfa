/*
 * Finds each annotated view of CartFragment in the inflated layout, stores it in the fragment's
 * field and routes clicks on five of the views to onViewClicked. Each lookup throws if its view is
 * missing or has the wrong type, naming the field in the message. The clickable views are also
 * kept here, so unbind can detach their listeners after clearing the fragment's fields. unbind may
 * run only once.
 */
package com.alvebex.wanlianhui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CartFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View chooseAll2View;
  private View submitOrderView;
  private View chooseAllView;
  private View editView;
  private View gotoAddView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_choose_all2, "field 'cbChooseAll2' and method 'onViewClicked'");
    target.cbChooseAll2 = Utils.castView(view, R.id.cb_choose_all2, "field 'cbChooseAll2'", TextView.class);
    chooseAll2View = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.bt_submit_order, "field 'tvSubmitOrder'", Button.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onViewClicked'");
    target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", TextView.class);
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_add, "field 'tvGotoAdd' and method 'onViewClicked'");
    target.tvGotoAdd = Utils.castView(view, R.id.tv_goto_add, "field 'tvGotoAdd'", TextView.class);
    gotoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChooseAll2 = null;
    target.tvTotalPrice = null;
    target.tvSubmitOrder = null;
    target.cbChooseAll = null;
    target.tvEdit = null;
    target.rv = null;
    target.llNull = null;
    target.srl = null;
    target.tvTotalNum = null;
    target.tvGotoAdd = null;

    // Removing the listeners stops these views from holding references back to the fragment.
    chooseAll2View.setOnClickListener(null);
    chooseAll2View = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    editView.setOnClickListener(null);
    editView = null;
    gotoAddView.setOnClickListener(null);
    gotoAddView = null;
  }
}
