/*
 * Connects QuestionAttentionActivity to its RecyclerView and TitleBar by id. The lookup uses the
 * activity's window or a given view. unbind() nulls both fields and forgets the activity, so it
 * can run only once.
 */
package com.alvebex.wanlianhui.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * Binds QuestionAttentionActivity's list and title bar; unbind() clears them.
 */
public class QuestionAttentionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are gone.
   */
  private QuestionAttentionActivity target;

  @UiThread
  public QuestionAttentionActivity_ViewBinding(QuestionAttentionActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAttentionActivity_ViewBinding(QuestionAttentionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the message names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAttentionActivity target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so repeated calls fail at the check above.
    this.target = null;

    target.rv = null;
    target.titleBar = null;
  }
}
