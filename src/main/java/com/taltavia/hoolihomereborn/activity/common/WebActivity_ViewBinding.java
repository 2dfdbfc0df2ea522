/*
 * Binds views to the activity. The constructor finds the bar and the web view by id in the source
 * view and writes them into the activity's fields; ButterKnife's Utils throws if either view is
 * absent or has another type. unbind nulls those fields.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.taltavia.hoolihomereborn.widget.ProgressWebView;

/**
 * Binds WebActivity's title bar and web view. Unbinding twice throws.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // With no view given, the lookup searches the whole window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", QMUITopBar.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.top_bar = null;
    target.web_view = null;
  }
}
