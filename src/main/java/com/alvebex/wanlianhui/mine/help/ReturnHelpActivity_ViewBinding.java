/*
 * Connects ReturnHelpActivity to its TitleBar and WebView by id. The lookup uses the activity's
 * window or a given view. unbind() nulls both fields and forgets the activity, so it can be called
 * only once.
 */
package com.alvebex.wanlianhui.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * Binds ReturnHelpActivity's title bar and web view; unbind() clears them.
 */
public class ReturnHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() sees this and throws.
   */
  private ReturnHelpActivity target;

  @UiThread
  public ReturnHelpActivity_ViewBinding(ReturnHelpActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnHelpActivity_ViewBinding(ReturnHelpActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Throws if web_view is absent or is not a WebView, naming webView in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnHelpActivity target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared.
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
