/*
 * Binds the sixteen views that LookAuthInfoNextActivity reads, including the US-only layout and
 * the file grid, and clears them on unbind. The single-argument constructor roots the search at
 * the window's decor view and delegates. The two-argument form looks each id up under source and
 * writes the view into the activity's field. unbind may run once: it nulls its target first, then
 * every field, and throws if called again.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class LookAuthInfoNextActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run.
   */
  private LookAuthInfoNextActivity target;

  @UiThread
  public LookAuthInfoNextActivity_ViewBinding(LookAuthInfoNextActivity target) {
    // setContentView must already have run, because the lookups search the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAuthInfoNextActivity_ViewBinding(LookAuthInfoNextActivity target, View source) {
    this.target = target;

    target.mFristNameEdit = Utils.findRequiredViewAsType(source, R.id.m_frist_name_edit, "field 'mFristNameEdit'", EditText.class);
    target.mDateBirthClickTv = Utils.findRequiredViewAsType(source, R.id.m_date_birth_click_tv, "field 'mDateBirthClickTv'", TextView.class);
    // The view is bound as EditText to match the field's declared type; if the layout has another
    // view type under this id, the cast fails at bind time.
    target.mRelationClickTv = Utils.findRequiredViewAsType(source, R.id.m_relation_click_tv, "field 'mRelationClickTv'", EditText.class);
    target.mPhoneClickTv = Utils.findRequiredViewAsType(source, R.id.m_phone_click_tv, "field 'mPhoneClickTv'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.m_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mAgeEdit = Utils.findRequiredViewAsType(source, R.id.m_age_edit, "field 'mAgeEdit'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.m_email_edit, "field 'mEmailEdit'", EditText.class);
    target.mWorkAdrEdit = Utils.findRequiredViewAsType(source, R.id.m_work_adr_edit, "field 'mWorkAdrEdit'", EditText.class);
    target.mAnnualIncomeEdit = Utils.findRequiredViewAsType(source, R.id.m_annual_income_edit, "field 'mAnnualIncomeEdit'", EditText.class);
    target.mPassportEdit = Utils.findRequiredViewAsType(source, R.id.m_passport_edit, "field 'mPassportEdit'", EditText.class);
    target.mPassportClickTv = Utils.findRequiredViewAsType(source, R.id.m_passport_click_tv, "field 'mPassportClickTv'", TextView.class);
    target.mSocialEdit = Utils.findRequiredViewAsType(source, R.id.m_social_edit, "field 'mSocialEdit'", EditText.class);
    target.mDrivingEdit = Utils.findRequiredViewAsType(source, R.id.m_driving_edit, "field 'mDrivingEdit'", EditText.class);
    target.usaLayout = Utils.findRequiredViewAsType(source, R.id.usa_layout, "field 'usaLayout'", LinearLayout.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.m_next_btn, "field 'mNextBtn'", Button.class);
    // Every id must exist in the layout, including usa_layout even when it stays hidden, because a
    // required lookup throws when the view is absent.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAuthInfoNextActivity target = this.target;
    // A second unbind finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read null, so any of its code that runs
    // later sees no views.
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
    target.usaLayout = null;
    target.mNextBtn = null;
    target.mRecyclerView = null;
  }
}
