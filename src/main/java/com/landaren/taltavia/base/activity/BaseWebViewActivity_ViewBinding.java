/*
 * Binds BaseWebViewActivity's no-network layout and progress web view fields, and routes clicks on
 * the nettext view to the activity's onclick method. unbind clears both fields and uses the kept
 * view reference to remove the click listener.
 */
package com.landaren.taltavia.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.ProgressWebView;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  private View viewNettext;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // Searches under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mNoneNetView = Utils.findRequiredViewAsType(source, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ProgressWebView.class);
    // The description text names the member in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.nettext, "method 'onclick'");
    // Kept so unbind can detach the listener later.
    viewNettext = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoneNetView = null;
    target.mWebview = null;

    viewNettext.setOnClickListener(null);
    viewNettext = null;
  }
}
