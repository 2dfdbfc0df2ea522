/*
 * Connects the views of the account-security screen to fields of AccountSecurityActivity and sends
 * its events back to it. The three platform switches feed OnCheckedChangeListener, and the mobile,
 * email and change-password rows feed onViewClicked. The constructor keeps every view that has a
 * listener, so that unbind can detach those listeners and clear the activity's fields. unbind may
 * run once.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds the activity and every view that has a listener, so unbind can take them all down.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that rejects a second unbind.
   */
  private AccountSecurityActivity target;

  private View viewSwitchWechat;

  private View viewSwitchSina;

  private View viewSwitchFacebook;

  private View viewLlChangePassword;

  private View viewLlMobile;

  private View viewLlEmail;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.btn_mobile_bind = Utils.findRequiredViewAsType(source, R.id.btn_mobile_bind, "field 'btn_mobile_bind'", QMUIRoundButton.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.btn_email_bind = Utils.findRequiredViewAsType(source, R.id.btn_email_bind, "field 'btn_email_bind'", QMUIRoundButton.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.btn_wechat_name = Utils.findRequiredViewAsType(source, R.id.btn_wechat_name, "field 'btn_wechat_name'", QMUIRoundButton.class);
    // findRequiredView throws if switch_wechat is missing from the layout, so a layout mismatch
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.switch_wechat, "field 'switch_wechat' and method 'OnCheckedChangeListener'");
    target.switch_wechat = Utils.castView(view, R.id.switch_wechat, "field 'switch_wechat'", Switch.class);
    viewSwitchWechat = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The three switches share one handler, which tells them apart by the id of p0.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.btn_sina_name = Utils.findRequiredViewAsType(source, R.id.btn_sina_name, "field 'btn_sina_name'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.switch_sina, "field 'switch_sina' and method 'OnCheckedChangeListener'");
    target.switch_sina = Utils.castView(view, R.id.switch_sina, "field 'switch_sina'", Switch.class);
    viewSwitchSina = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.btn_facebook_name = Utils.findRequiredViewAsType(source, R.id.btn_facebook_name, "field 'btn_facebook_name'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.switch_facebook, "field 'switch_facebook' and method 'OnCheckedChangeListener'");
    target.switch_facebook = Utils.castView(view, R.id.switch_facebook, "field 'switch_facebook'", Switch.class);
    viewSwitchFacebook = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.iv_email_enter = Utils.findRequiredViewAsType(source, R.id.iv_email_enter, "field 'iv_email_enter'", ImageView.class);
    target.iv_mobile_enter = Utils.findRequiredViewAsType(source, R.id.iv_mobile_enter, "field 'iv_mobile_enter'", ImageView.class);
    // The rows get click listeners but no activity fields, so unbind only detaches them.
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
    viewLlChangePassword = view;
    // Debounced, so a fast double tap on a row opens AccountBindActivity or ChangePasswordActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
    viewLlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
    viewLlEmail = view;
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
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.btn_mobile_bind = null;
    target.tv_mobile = null;
    target.btn_email_bind = null;
    target.tv_email = null;
    target.btn_wechat_name = null;
    target.switch_wechat = null;
    target.btn_sina_name = null;
    target.switch_sina = null;
    target.btn_facebook_name = null;
    target.switch_facebook = null;
    target.iv_email_enter = null;
    target.iv_mobile_enter = null;

    ((CompoundButton) viewSwitchWechat).setOnCheckedChangeListener(null);
    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    viewSwitchWechat = null;
    ((CompoundButton) viewSwitchSina).setOnCheckedChangeListener(null);
    viewSwitchSina = null;
    ((CompoundButton) viewSwitchFacebook).setOnCheckedChangeListener(null);
    viewSwitchFacebook = null;
    // Detaching the click listeners ends their hold on the activity through the captured target.
    viewLlChangePassword.setOnClickListener(null);
    viewLlChangePassword = null;
    viewLlMobile.setOnClickListener(null);
    viewLlMobile = null;
    viewLlEmail.setOnClickListener(null);
    viewLlEmail = null;
  }
}
