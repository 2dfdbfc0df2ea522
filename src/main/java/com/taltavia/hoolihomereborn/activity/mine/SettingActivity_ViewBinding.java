/*
 * Wires the settings screen's views to its activity. Three views are looked up and stored in the
 * activity's fields, and six clickable views get debounced listeners that each call the activity's
 * onViewClicked with the clicked view. The constructor does every lookup and attaches every
 * listener at once. unbind reverses this exactly once, so construction must follow the layout
 * being set, and unbind must not be repeated.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields keep each clicked view only so unbind can detach its listener. tv_login_out
   * is the one view that is both a bound field and a click source, so it is also kept here.
   */
  private View viewLoginOut;

  private View viewRate;

  private View viewAccountSecurity;

  private View viewAbout;

  private View viewClear;

  private View viewRecommend;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the activity's whole window decor view, so it throws unless
    // the content view holding these ids has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onViewClicked'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_account_security = Utils.findRequiredViewAsType(source, R.id.fl_account_security, "field 'fl_account_security'", FrameLayout.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rate, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recomand, "method 'onViewClicked'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running again. The listeners are
    // removed too because each anonymous listener holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_out = null;
    target.fl_account_security = null;
    target.tv_size = null;

    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
  }
}
