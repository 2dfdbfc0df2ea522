/*
 * Binds the login screen's views into a LoginActivity's fields, wires its clickable views to the
 * activity's onclick handler, and undoes both on unbind. The constructor looks up each view by
 * resource id under a source view and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field, so unbind can later detach its listener. Every click,
 * from the back arrow to the social icons and the country row, lands in the single onclick(View)
 * method, which must tell them apart by the view it is given.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.ClearableEditText;
import com.landaren.taltavia.widget.WindowView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view; the other View fields below serve
   * the same purpose.
   */
  private View viewLoginBackImg;

  private View viewLoginRightTitle;

  private View viewLoginBtn;

  private View viewLoginForgetTxt;

  private View viewLoginSmsTxt;

  private View viewLoginWx;

  private View viewLoginQq;

  private View viewLoginSina;

  /**
   * The country row has a click handler but no matching activity field, so this is the only
   * reference to it.
   */
  private View viewLlCountry;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // under source, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.login_back_img, "field 'mBackBtn' and method 'onclick'");
    target.mBackBtn = Utils.castView(view, R.id.login_back_img, "field 'mBackBtn'", ImageView.class);
    viewLoginBackImg = view;
    // All debounced listeners share one enable flag, which is reset by a post to the main thread,
    // so a second tap on any of these views before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_right_title, "field 'mTitleRightTxt' and method 'onclick'");
    target.mTitleRightTxt = Utils.castView(view, R.id.login_right_title, "field 'mTitleRightTxt'", TextView.class);
    viewLoginRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The country text and both input fields are bound by type only and get no click handler here.
    target.mCountryTxt = Utils.findRequiredViewAsType(source, R.id.login_country_txt, "field 'mCountryTxt'", TextView.class);
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.login_tel_et, "field 'mTelEt'", ClearableEditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'mPwdEt'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onclick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_txt, "field 'mForgetTxt' and method 'onclick'");
    target.mForgetTxt = Utils.castView(view, R.id.login_forget_txt, "field 'mForgetTxt'", TextView.class);
    viewLoginForgetTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sms_txt, "field 'mSMSTxt' and method 'onclick'");
    target.mSMSTxt = Utils.castView(view, R.id.login_sms_txt, "field 'mSMSTxt'", TextView.class);
    viewLoginSmsTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mOneKeyLoginTxt = Utils.findRequiredViewAsType(source, R.id.login_onekey_txt, "field 'mOneKeyLoginTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onclick'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onclick'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", ImageView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sina, "field 'loginSina' and method 'onclick'");
    target.loginSina = Utils.castView(view, R.id.login_sina, "field 'loginSina'", ImageView.class);
    viewLoginSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    // This lookup is optional: if the layout lacks activity_login_layout, the field is set to null
    // instead of throwing, so activity code must check it for null.
    target.activityLoginLayout = Utils.findOptionalViewAsType(source, R.id.activity_login_layout, "field 'activityLoginLayout'", WindowView.class);
    target.imgPwd = Utils.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_country, "method 'onclick'");
    viewLlCountry = view;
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
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity while a repeat call finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all sixteen view references, so the activity keeps none of its views after unbinding.
    target.mBackBtn = null;
    target.mTitleRightTxt = null;
    target.mCountryTxt = null;
    target.mTelEt = null;
    target.mPwdEt = null;
    target.mLoginBtn = null;
    target.mForgetTxt = null;
    target.mSMSTxt = null;
    target.mOneKeyLoginTxt = null;
    target.loginWx = null;
    target.loginQq = null;
    target.loginSina = null;
    target.imgPhone = null;
    target.activityLoginLayout = null;
    target.imgPwd = null;
    target.llPwd = null;

    // Each listener captures the activity, so removing it breaks the path from the views back to
    // the activity before the stored view is dropped.
    viewLoginBackImg.setOnClickListener(null);
    viewLoginBackImg = null;
    viewLoginRightTitle.setOnClickListener(null);
    viewLoginRightTitle = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewLoginForgetTxt.setOnClickListener(null);
    viewLoginForgetTxt = null;
    viewLoginSmsTxt.setOnClickListener(null);
    viewLoginSmsTxt = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginSina.setOnClickListener(null);
    viewLoginSina = null;
    viewLlCountry.setOnClickListener(null);
    viewLlCountry = null;
  }
}
