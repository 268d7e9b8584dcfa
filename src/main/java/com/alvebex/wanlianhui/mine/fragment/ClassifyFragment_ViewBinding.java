/*
 * Looks up ClassifyFragment's seven views under the given root view and stores them into its
 * fields, and unbind sets them all back to null. No click handlers are bound here; the fragment
 * attaches its own listeners.
 */
package com.alvebex.wanlianhui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.EasyRadioGroup;
import com.alvebex.wanlianhui.view.TitleBar;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.bnv = Utils.findRequiredViewAsType(source, R.id.bnv, "field 'bnv'", EasyRadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be freed while the fragment
    // object lives on.
    target.bnv = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img1 = null;
  }
}
