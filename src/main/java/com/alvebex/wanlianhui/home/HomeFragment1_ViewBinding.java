/*
 * Connects HomeFragment1's viewPager and pageIndicatorOfVp to the views with matching ids under
 * the given root; unbind later nulls both fields.
 */
package com.alvebex.wanlianhui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.PageIndicator;
import com.alvebex.wanlianhui.view.WrapHeightViewPager;

public class HomeFragment1_ViewBinding implements Unbinder {
  private HomeFragment1 target;

  @UiThread
  public HomeFragment1_ViewBinding(HomeFragment1 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a different view type makes it throw instead of
    // leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapHeightViewPager.class);
    target.pageIndicatorOfVp = Utils.findRequiredViewAsType(source, R.id.page_indicator_of_vp, "field 'pageIndicatorOfVp'", PageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment1 target = this.target;
    // target is cleared on the first call, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorOfVp = null;
  }
}
