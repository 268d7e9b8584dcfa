/*
 * Connects MineFragment to the views of its layout and routes clicks on eight of them to the
 * fragment's onViewClicked. The constructor looks up each view by id, stores it in the fragment's
 * fields, and puts one click listener on the eight clickable views. unbind() reverses this: it
 * nulls the fields, removes the listeners, and forgets the fragment. The binding is used once;
 * after unbind() it cannot be used again.
 */
package com.alvebex.wanlianhui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's profile views and routes the eight rows' clicks to onViewClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private MineFragment target;

  /**
   * The clicked views, kept so unbind() can detach their listener.
   */
  private View[] clickViews;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has another type; the
    // quoted field name appears in that message.
    target.llUnsubmit = Utils.findRequiredViewAsType(source, R.id.ll_unsubmit, "field 'llUnsubmit'", LinearLayout.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvUnsubmit = Utils.findRequiredViewAsType(source, R.id.tv_unsubmit, "field 'tvUnsubmit'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExperienceStore = Utils.findRequiredViewAsType(source, R.id.tv_experience_store, "field 'tvExperienceStore'", TextView.class);
    target.tvPersonData = Utils.findRequiredViewAsType(source, R.id.tv_person_data, "field 'tvPersonData'", TextView.class);
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    // tvAvatar holds a CircleImageView despite its prefix, so the layout's tv_avatar must be one.
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", CircleImageView.class);
    target.ivUnsubmit = Utils.findRequiredViewAsType(source, R.id.iv_unsubmit, "field 'ivUnsubmit'", ImageView.class);
    target.ivWait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWait'", ImageView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", LinearLayout.class);
    // Only the three ll rows and five tv rows listed here take clicks; the counters, icons,
    // tvName, tvAvatar and linearLayout12 do not. To make another view clickable, add it here so
    // unbind() also detaches it.
    clickViews = new View[] {target.llAll, target.llWait, target.llUnsubmit, target.tvExperienceStore,
        target.tvPersonData, target.tvMyCoupon, target.tvService, target.tvAbout};
    // One debouncing listener serves every row; onViewClicked switches on the view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment receives the clicked view itself and tells the rows apart by its id.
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
    MineFragment target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() call reaches the throw above.
    this.target = null;

    target.llUnsubmit = null;
    target.llWait = null;
    target.llAll = null;
    target.tvUnsubmit = null;
    target.tvWait = null;
    target.tvAll = null;
    target.tvName = null;
    target.tvExperienceStore = null;
    target.tvPersonData = null;
    target.tvMyCoupon = null;
    target.tvService = null;
    target.tvAbout = null;
    target.tvAvatar = null;
    target.ivUnsubmit = null;
    target.ivWait = null;
    target.ivAll = null;
    target.linearLayout12 = null;

    // The fragment's fields are already null by now; clickViews still holds the views, so their
    // listeners can still be removed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Drops the last references to the views so the binding no longer holds the layout.
    clickViews = null;
  }
}
