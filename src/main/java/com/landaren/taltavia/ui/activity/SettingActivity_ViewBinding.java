/*
 * Binds five fields of SettingActivity, four SingleLineFormView rows and a logout text, and
 * attaches click listeners to six views. All taps go to the single onclick(View), which tells them
 * apart by the view passed in. The constructor fills the activity fields and keeps each clickable
 * view in a field of its own. unbind nulls the fields and removes the six listeners, and it throws
 * if called twice.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.SingleLineFormView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the five fields after it do the same for
   * the other clickable views.
   */
  private View viewSettingAccountsecurity;

  private View viewSettingPush;

  private View viewSettingLogoutTv;

  private View viewSettingCache;

  private View viewSettingAboutUs;

  private View viewSettingGrade;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity's content view must be set first, because all lookups start at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException carrying this description if the id is absent; castView also
    // throws if the view is not a SingleLineFormView.
    view = Utils.findRequiredView(source, R.id.setting_accountsecurity, "field 'mAccountSecurity' and method 'onclick'");
    target.mAccountSecurity = Utils.castView(view, R.id.setting_accountsecurity, "field 'mAccountSecurity'", SingleLineFormView.class);
    viewSettingAccountsecurity = view;
    // All debounced listeners share one enable flag, so a second tap on any of them before the
    // main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push, "field 'mPush' and method 'onclick'");
    target.mPush = Utils.castView(view, R.id.setting_push, "field 'mPush'", SingleLineFormView.class);
    viewSettingPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_tv, "field 'mLogout' and method 'onclick'");
    target.mLogout = Utils.castView(view, R.id.setting_logout_tv, "field 'mLogout'", TextView.class);
    viewSettingLogoutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'mCache' and method 'onclick'");
    target.mCache = Utils.castView(view, R.id.setting_cache, "field 'mCache'", SingleLineFormView.class);
    viewSettingCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The language row is bound as a field but gets no listener here.
    target.mLanguageType = Utils.findRequiredViewAsType(source, R.id.setting_language, "field 'mLanguageType'", SingleLineFormView.class);
    // The about-us and grade rows get listeners but are not stored on the activity, so their only
    // references are the fields here.
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onclick'");
    viewSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_grade, "method 'onclick'");
    viewSettingGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second call throws while this one
    // can still clear the activity.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountSecurity = null;
    target.mPush = null;
    target.mLogout = null;
    target.mCache = null;
    target.mLanguageType = null;

    // Each listener captures the activity, so it is detached before the stored view is dropped.
    viewSettingAccountsecurity.setOnClickListener(null);
    viewSettingAccountsecurity = null;
    viewSettingPush.setOnClickListener(null);
    viewSettingPush = null;
    viewSettingLogoutTv.setOnClickListener(null);
    viewSettingLogoutTv = null;
    viewSettingCache.setOnClickListener(null);
    viewSettingCache = null;
    viewSettingAboutUs.setOnClickListener(null);
    viewSettingAboutUs = null;
    viewSettingGrade.setOnClickListener(null);
    viewSettingGrade = null;
  }
}
