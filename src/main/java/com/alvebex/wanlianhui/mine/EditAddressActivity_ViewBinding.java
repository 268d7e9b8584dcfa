/*
 * Binds EditAddressActivity to its layout. The constructor fills the activity's form fields from
 * the given root and sends taps on the region row and the delete text to onViewClicked with the
 * tapped view, which the activity switches on by id. unbind nulls the fields, detaches both
 * listeners and can succeed only once per binding.
 */
package com.alvebex.wanlianhui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.TitleBar;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View llChooseCityView;

  private View tvDeleteView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Lookups start at the decor view, so setContentView must come first, as it does in
    // EditAddressActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "field 'llChooseCity' and method 'onViewClicked'");
    target.llChooseCity = Utils.castView(view, R.id.ll_choose_city, "field 'llChooseCity'", LinearLayout.class);
    llChooseCityView = view;
    // The debouncing listener drops repeat taps that arrive right after an accepted one, so a fast
    // double tap opens the region screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etDefault = Utils.findRequiredViewAsType(source, R.id.et_default, "field 'etDefault'", Switch.class);
    // The delete text has no field in the activity, so this binding is the only holder of the
    // view, which unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind call throw at the check above.
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.tvCity = null;
    target.llChooseCity = null;
    target.etAddress = null;
    target.titleBar = null;
    target.etDefault = null;

    llChooseCityView.setOnClickListener(null);
    llChooseCityView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
