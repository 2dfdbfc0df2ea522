/*
 * Binds the forgot-password form: the back image, title, country text, phone, code and
 * new-password inputs, code text and submit button are stored in the activity. Clicks on the back
 * image, the code text, the submit button and the country row go to one onclick with the clicked
 * view; the country row has no field and is held only for its listener. unbind clears all eight
 * fields and four listeners, once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewForgetPwdBackImg;

  private View viewForgetPwdVercodeTxt;

  private View viewForgetPwdBtn;

  /**
   * The country row, kept only to detach its listener in unbind.
   */
  private View viewForgetPwdLlCountry;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Decor view root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if forget_pwd_back_img is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.forget_pwd_back_img, "field 'mBackBtn' and method 'onclick'");
    target.mBackBtn = Utils.castView(view, R.id.forget_pwd_back_img, "field 'mBackBtn'", ImageView.class);
    viewForgetPwdBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_title, "field 'mTitleTxt'", TextView.class);
    target.mCountryTxt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_country_txt, "field 'mCountryTxt'", TextView.class);
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_tel_et, "field 'mTelEt'", EditText.class);
    target.mVerCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_vercode_et, "field 'mVerCodeEt'", EditText.class);
    // Field name and view id differ here: forget_pwd_pwd_et fills mNewPwdEt.
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd_et, "field 'mNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_vercode_txt, "field 'mVerCodeTxt' and method 'onclick'");
    target.mVerCodeTxt = Utils.castView(view, R.id.forget_pwd_vercode_txt, "field 'mVerCodeTxt'", TextView.class);
    viewForgetPwdVercodeTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The button with id forget_pwd_btn fills the field named mLoginBtn.
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'mLoginBtn' and method 'onclick'");
    target.mLoginBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'mLoginBtn'", Button.class);
    viewForgetPwdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_ll_country, "method 'onclick'");
    viewForgetPwdLlCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share onclick, so it must tell the views apart by id.
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTxt = null;
    target.mCountryTxt = null;
    target.mTelEt = null;
    target.mVerCodeEt = null;
    target.mNewPwdEt = null;
    target.mVerCodeTxt = null;
    target.mLoginBtn = null;

    viewForgetPwdBackImg.setOnClickListener(null);
    viewForgetPwdBackImg = null;
    viewForgetPwdVercodeTxt.setOnClickListener(null);
    viewForgetPwdVercodeTxt = null;
    viewForgetPwdBtn.setOnClickListener(null);
    viewForgetPwdBtn = null;
    viewForgetPwdLlCountry.setOnClickListener(null);
    viewForgetPwdLlCountry = null;
  }
}
