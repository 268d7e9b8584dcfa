/*
 * Connects the fragment's tv_goto_collection view to onViewClicked with a debouncing click
 * listener. unbind undoes this and may run only once per binding.
 */
package com.alvebex.wanlianhui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  private View tvGotoCollectionView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // Fails when source has no such view. The string names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_goto_collection, "method 'onViewClicked'");
    tvGotoCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that has already been released, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGotoCollectionView.setOnClickListener(null);
    tvGotoCollectionView = null;
  }
}
