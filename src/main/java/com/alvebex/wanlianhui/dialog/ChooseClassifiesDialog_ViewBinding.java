/*
 * Wires the spec dialog's views into its target's fields and routes six clickable views to one
 * handler. The constructor fills seventeen fields with findRequiredViewAsType and then attaches a
 * shared listener to the six clickable views. unbind() reverses this: it clears the target
 * reference, nulls every field and detaches the listeners. It may run only once, after the
 * constructor has finished.
 */
package com.alvebex.wanlianhui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the spec dialog's views and routes clicks on back, submit, minus, plus, width and height to
 * onViewClicked(View). ButterKnife.bind(Dialog) passes the dialog window's decor view as the
 * source.
 */
public class ChooseClassifiesDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private ChooseClassifiesDialog target;

  /**
   * The clicked views, kept so unbind() can detach their listener.
   */
  private View[] clickViews;

  @UiThread
  public ChooseClassifiesDialog_ViewBinding(final ChooseClassifiesDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // source or the view has another type; so the dialog's layout must contain all seventeen ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvCut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tvCut'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // etWidth and etHeight are bound as TextView, so an EditText in the layout also passes the
    // type check.
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.llRatio = Utils.findRequiredViewAsType(source, R.id.ll_ratio, "field 'llRatio'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    target.rvRatio = Utils.findRequiredViewAsType(source, R.id.rv_ratio, "field 'rvRatio'", RecyclerView.class);
    // Built from the fields assigned just above, so these six lookups must come first; the same
    // array later drives the loop in unbind().
    clickViews = new View[] {target.ivBack, target.btSubmit, target.tvCut, target.tvAdd, target.etWidth, target.etHeight};
    // One debouncing listener serves every clickable view; onViewClicked switches on the view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a further click on any bound view until the main thread's
      // next turn, so a double tap does not call onViewClicked twice.
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; onViewClicked tells the six apart only by its id.
        target.onViewClicked(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassifiesDialog target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind() reaches the check above instead of
    // touching nulled fields.
    this.target = null;

    // Nulling lets the views be collected while the dialog object lives on; any use of these
    // fields after unbind() throws NullPointerException.
    target.ivBack = null;
    target.roundedImageView = null;
    target.rv = null;
    target.btSubmit = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvChoose = null;
    target.tvCut = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.etWidth = null;
    target.etHeight = null;
    target.llSize = null;
    target.llRatio = null;
    target.llSort = null;
    target.rvSize = null;
    target.rvRatio = null;

    // Detaching stops a late click from reaching onViewClicked on the unbound dialog.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
