/*
 * Binds LoginSMSActivity's views by id and sends their clicks to its onclick method, then undoes
 * both in unbind. The constructor looks up each view with the Utils helpers, assigns it to the
 * target's field, and for the four clickable ids keeps the view in a field of its own and sets a
 * DebouncingOnClickListener that calls target.onclick. unbind can run only once: it clears target
 * first, so a second call throws, then nulls every field and removes the four listeners.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.ClearableEditText;

public class LoginSMSActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private LoginSMSActivity target;

  /**
   * The four view fields exist only so unbind can remove their click listeners.
   */
  private View view2131297025;

  private View view2131297031;

  private View view2131296991;

  private View view2131297026;

  @UiThread
  public LoginSMSActivity_ViewBinding(LoginSMSActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSMSActivity_ViewBinding(final LoginSMSActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.loginsms_title, "field 'mTitleTxt'", TextView.class);
    // The back image serves both as the mBackBtn field and as a click source, so one lookup is
    // cast and also given a listener.
    view = Utils.findRequiredView(source, R.id.loginsms_back_img, "field 'mBackBtn' and method 'onclick'");
    target.mBackBtn = Utils.castView(view, R.id.loginsms_back_img, "field 'mBackBtn'", ImageView.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCountryTxt = Utils.findRequiredViewAsType(source, R.id.loginsms_country_txt, "field 'mCountryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginsms_vercode_txt, "field 'mVerCodeTxt' and method 'onclick'");
    target.mVerCodeTxt = Utils.castView(view, R.id.loginsms_vercode_txt, "field 'mVerCodeTxt'", TextView.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.loginsms_tel_et, "field 'mTelEt'", ClearableEditText.class);
    target.mVerCodeEt = Utils.findRequiredViewAsType(source, R.id.loginsms_vercode_et, "field 'mVerCodeEt'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.loginsms_btn, "field 'mLoginBtn' and method 'onclick'");
    target.mLoginBtn = Utils.castView(view, R.id.loginsms_btn, "field 'mLoginBtn'", Button.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgJudge = Utils.findRequiredViewAsType(source, R.id.img_judge, "field 'imgJudge'", ImageView.class);
    // The country row gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_country, "method 'onclick'");
    view2131296991 = view;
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
    LoginSMSActivity target = this.target;
    // Clearing target before the views means a failure part-way through leaves no second chance to
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTxt = null;
    target.mBackBtn = null;
    target.mCountryTxt = null;
    target.mVerCodeTxt = null;
    target.mTelEt = null;
    target.mVerCodeEt = null;
    target.mLoginBtn = null;
    target.imgPhone = null;
    target.imgJudge = null;

    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
