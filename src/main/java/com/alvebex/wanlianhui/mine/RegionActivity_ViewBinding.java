/*
 * Connects RegionActivity to its layout for ButterKnife. The constructor looks up each required
 * view by id under a root view, stores it into the activity's fields and, for the four clickable
 * labels, keeps the view and attaches a debouncing click listener. The three header labels call
 * the one-argument onViewClicked, and the confirm label calls the no-argument overload. unbind
 * empties the fields, detaches those listeners and may run once only.
 */
package com.alvebex.wanlianhui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;

public class RegionActivity_ViewBinding implements Unbinder {
  private RegionActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View provinceClick;
  private View cityClick;
  private View areaClick;
  private View sureClick;

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionActivity_ViewBinding(final RegionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    provinceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm label goes to the no-argument overload, which builds and returns the result.
        target.onViewClicked();
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.rv = null;
    target.tvSure = null;
    target.llAddress = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    provinceClick.setOnClickListener(null);
    provinceClick = null;
    cityClick.setOnClickListener(null);
    cityClick = null;
    areaClick.setOnClickListener(null);
    areaClick = null;
    sureClick.setOnClickListener(null);
    sureClick = null;
  }
}
