/*
 * Connects RegisterActivity's layout to its fields and click handler through ButterKnife's
 * Unbinder contract. The constructor looks up each required view under the source root, casts it
 * to the field's type and stores it on the activity. Six of those views also get a debouncing
 * listener that forwards to RegisterActivity.onclick, and each of those six is kept in a private
 * field here. unbind reverses all of this once: it nulls the activity's fields, detaches the six
 * listeners and drops its own references, and a second call throws IllegalStateException.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks that the bindings have already been released.
   */
  private RegisterActivity target;

  /**
   * Each of these view fields keeps one view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131297557;

  private View view2131297565;

  private View view2131297558;

  private View view2131297559;

  private View view2131297556;

  private View view2131296991;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so layout changes must keep these ids and types.
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'mTitleTxt'", TextView.class);
    // Views that are both fields and click targets are found once, then cast, saved for unbind and
    // given a listener; the message string names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.register_back_img, "field 'mBackBtn' and method 'onclick'");
    target.mBackBtn = Utils.castView(view, R.id.register_back_img, "field 'mBackBtn'", ImageView.class);
    view2131297557 = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive too close together before
    // calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCountryTxt = Utils.findRequiredViewAsType(source, R.id.register_country_txt, "field 'mCountryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_vercode_txt, "field 'mVerCodeTxt' and method 'onclick'");
    target.mVerCodeTxt = Utils.castView(view, R.id.register_vercode_txt, "field 'mVerCodeTxt'", TextView.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.register_tel_et, "field 'mTelEt'", ClearableEditText.class);
    target.mVerCodeEt = Utils.findRequiredViewAsType(source, R.id.register_vercode_et, "field 'mVerCodeEt'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onclick'");
    target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", Button.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'mPwdEt'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.register_cb, "field 'mCheckBox' and method 'onclick'");
    target.mCheckBox = Utils.castView(view, R.id.register_cb, "field 'mCheckBox'", ImageView.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mAgreementPartOne = Utils.findRequiredViewAsType(source, R.id.register_agreement_part1_txt, "field 'mAgreementPartOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_agreement_part2_txt, "field 'mAgreementPartTwo' and method 'onclick'");
    target.mAgreementPartTwo = Utils.castView(view, R.id.register_agreement_part2_txt, "field 'mAgreementPartTwo'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgJudge = Utils.findRequiredViewAsType(source, R.id.img_judge, "field 'imgJudge'", ImageView.class);
    target.imgPwd = Utils.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
    // ll_country has no field in the activity; only its click is bound, so its view is kept here
    // solely so unbind can detach the listener.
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding; the listeners are removed
    // below so onclick is no longer reached.
    target.mTitleTxt = null;
    target.mBackBtn = null;
    target.mCountryTxt = null;
    target.mVerCodeTxt = null;
    target.mTelEt = null;
    target.mVerCodeEt = null;
    target.mRegisterBtn = null;
    target.mPwdEt = null;
    target.mCheckBox = null;
    target.mAgreementPartOne = null;
    target.mAgreementPartTwo = null;
    target.imgPhone = null;
    target.imgJudge = null;
    target.imgPwd = null;

    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
