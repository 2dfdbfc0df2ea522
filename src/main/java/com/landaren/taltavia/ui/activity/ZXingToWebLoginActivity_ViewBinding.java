/*
 * Butter Knife binding that finds the login button and routes its clicks to target.onclick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind detaches the listener and
 * drops both references.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ZXingToWebLoginActivity_ViewBinding implements Unbinder {
  private ZXingToWebLoginActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View zxingLoginBtnView;

  @UiThread
  public ZXingToWebLoginActivity_ViewBinding(ZXingToWebLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingToWebLoginActivity_ViewBinding(final ZXingToWebLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zxing_login_btn, "method 'onclick'");
    zxingLoginBtnView = view;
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
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    zxingLoginBtnView.setOnClickListener(null);
    zxingLoginBtnView = null;
  }
}
