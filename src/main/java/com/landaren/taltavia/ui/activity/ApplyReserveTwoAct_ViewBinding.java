/*
 * Binds the reservation form's views and click handlers into an ApplyReserveTwoAct instance and
 * later releases them. The constructor looks up each view by id from a source view and writes it
 * into the activity's fields. The date-of-birth, phone, passport and next views also get a click
 * listener that forwards to the activity's single onViewClicked(View) handler, which receives the
 * clicked view. unbind() reverses this once, nulling the activity fields, removing those listeners
 * and dropping the binding's own references.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

/**
 * Keeps the target and the clickable views so unbind() can later clear the fields and detach the
 * listeners it installed.
 */
public class ApplyReserveTwoAct_ViewBinding implements Unbinder {
  private ApplyReserveTwoAct target;

  /**
   * Each of these four holds a view that got a listener here; unbind() uses them to call
   * setOnClickListener(null).
   */
  private View dateBirthClickView;
  private View phoneClickView;
  private View passportClickView;
  private View nextBtnView;

  @UiThread
  public ApplyReserveTwoAct_ViewBinding(ApplyReserveTwoAct target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReserveTwoAct_ViewBinding(final ApplyReserveTwoAct target, View source) {
    this.target = target;

    // The description string is the text ButterKnife puts in its error when a required id is
    // missing or has the wrong type, so binding fails at once instead of leaving a null field.
    target.mFristNameEdit = Utils.findRequiredViewAsType(source, R.id.m_frist_name_edit, "field 'mFristNameEdit'", EditText.class);
    View view;
    // Clickable views are found first as a plain View, stored for unbind, then cast, so the same
    // instance backs both the field and the listener.
    view = Utils.findRequiredView(source, R.id.m_date_birth_click_tv, "field 'mDateBirthClickTv' and method 'onViewClicked'");
    target.mDateBirthClickTv = Utils.castView(view, R.id.m_date_birth_click_tv, "field 'mDateBirthClickTv'", TextView.class);
    dateBirthClickView = view;
    // The debouncing listener drops rapid repeat clicks, and all four clickable views share one
    // onViewClicked(View) handler that gets the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelationClickTv = Utils.findRequiredViewAsType(source, R.id.m_relation_click_tv, "field 'mRelationClickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_phone_click_tv, "field 'mPhoneClickTv' and method 'onViewClicked'");
    target.mPhoneClickTv = Utils.castView(view, R.id.m_phone_click_tv, "field 'mPhoneClickTv'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.m_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mAgeEdit = Utils.findRequiredViewAsType(source, R.id.m_age_edit, "field 'mAgeEdit'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.m_email_edit, "field 'mEmailEdit'", EditText.class);
    target.mWorkAdrEdit = Utils.findRequiredViewAsType(source, R.id.m_work_adr_edit, "field 'mWorkAdrEdit'", EditText.class);
    target.mAnnualIncomeEdit = Utils.findRequiredViewAsType(source, R.id.m_annual_income_edit, "field 'mAnnualIncomeEdit'", EditText.class);
    target.mPassportEdit = Utils.findRequiredViewAsType(source, R.id.m_passport_edit, "field 'mPassportEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_passport_click_tv, "field 'mPassportClickTv' and method 'onViewClicked'");
    target.mPassportClickTv = Utils.castView(view, R.id.m_passport_click_tv, "field 'mPassportClickTv'", TextView.class);
    passportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSocialEdit = Utils.findRequiredViewAsType(source, R.id.m_social_edit, "field 'mSocialEdit'", EditText.class);
    target.mDrivingEdit = Utils.findRequiredViewAsType(source, R.id.m_driving_edit, "field 'mDrivingEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.m_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three bindings are layout containers with no click handling, needed only so the
    // activity can reach them through its fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.usaLayout = Utils.findRequiredViewAsType(source, R.id.usa_layout, "field 'usaLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReserveTwoAct target = this.target;
    // A second unbind() throws instead of nulling twice; the cleared target is what marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind() call hits the check above even if a later
    // line throws.
    this.target = null;

    target.mFristNameEdit = null;
    target.mDateBirthClickTv = null;
    target.mRelationClickTv = null;
    target.mPhoneClickTv = null;
    target.mPhoneEdit = null;
    target.mAgeEdit = null;
    target.mEmailEdit = null;
    target.mWorkAdrEdit = null;
    target.mAnnualIncomeEdit = null;
    target.mPassportEdit = null;
    target.mPassportClickTv = null;
    target.mSocialEdit = null;
    target.mDrivingEdit = null;
    target.mNextBtn = null;
    target.scrollView = null;
    target.usaLayout = null;
    target.mRecyclerView = null;

    // Detaching listeners releases the anonymous handlers, which capture the target activity, so
    // the views no longer reach it.
    dateBirthClickView.setOnClickListener(null);
    dateBirthClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    passportClickView.setOnClickListener(null);
    passportClickView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
