/*
 * Binds each annotated view field of SubmitOrderActivity to its view in the layout and sends
 * clicks on the address area, the coupon area and the submit button to onViewClicked. The
 * constructor fills the fields and attaches the listeners, and unbind later clears them both.
 * ButterKnife.bind in onCreate creates this binding, which is why it runs after setContentView.
 */
package com.alvebex.wanlianhui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private SubmitOrderActivity target;

  /**
   * The clickable views are held here only so that unbind can detach their listeners.
   */
  private View gotoChooseAddressView;

  private View gotoChooseCouponView;

  private View submitOrderView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Lookups search the window's decor view, so the whole activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field that failed.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivEdit1 = Utils.findRequiredViewAsType(source, R.id.iv_edit1, "field 'ivEdit1'", ImageView.class);
    target.clHaveAddress = Utils.findRequiredViewAsType(source, R.id.cl_have_address, "field 'clHaveAddress'", ConstraintLayout.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    View view;
    // Clickable views are found and cast in separate steps, so the same view both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.cl_goto_choose_address, "field 'clGotoChooseAddress' and method 'onViewClicked'");
    target.clGotoChooseAddress = Utils.castView(view, R.id.cl_goto_choose_address, "field 'clGotoChooseAddress'", ConstraintLayout.class);
    gotoChooseAddressView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked choose an action by its id.
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goto_choose_coupon, "field 'llGotoChooseCoupon' and method 'onViewClicked'");
    target.llGotoChooseCoupon = Utils.castView(view, R.id.ll_goto_choose_coupon, "field 'llGotoChooseCoupon'", LinearLayout.class);
    gotoChooseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "field 'btSubmitOrder' and method 'onViewClicked'");
    target.btSubmitOrder = Utils.castView(view, R.id.bt_submit_order, "field 'btSubmitOrder'", Button.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field and listener set by the constructor; a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // clearing fields twice.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.tvFirstName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.ivEdit1 = null;
    target.clHaveAddress = null;
    target.tvNoAddress = null;
    target.clGotoChooseAddress = null;
    target.rv = null;
    target.tvCoupon = null;
    target.llGotoChooseCoupon = null;
    target.tvMessage = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.btSubmitOrder = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // the listeners that point to the activity.
    gotoChooseAddressView.setOnClickListener(null);
    gotoChooseAddressView = null;
    gotoChooseCouponView.setOnClickListener(null);
    gotoChooseCouponView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
