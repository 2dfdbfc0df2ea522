/*
 * Connects the views in an ApplyReserveActivity's window to that activity's fields, and sends
 * clicks on six tappable text views and the next button to its onViewClicked method. The
 * constructor looks up each view by id under the given root and casts it to the field's type. It
 * also keeps its own reference to each clickable view so the listener can be removed later. unbind
 * reverses all of this, and it may run only once per instance, because a second call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ApplyReserveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ApplyReserveActivity target;

  /**
   * This and the six View fields below keep the clickable views separately from the activity's
   * fields, so unbind can still detach their listeners after it has nulled those fields.
   */
  private View nationalClickView;

  private View sexClickView;

  private View dateBirthClickView;

  private View phoneClickView;

  private View attendTypeClickView;

  private View gradeClickView;

  private View nextBtnView;

  @UiThread
  public ApplyReserveActivity_ViewBinding(ApplyReserveActivity target) {
    // The window's decor view is the lookup root, so the layout must already be inflated into the
    // window, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReserveActivity_ViewBinding(final ApplyReserveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not an EditText.
    // The quoted text only names the field in that error.
    target.mFristNameEdit = Utils.findRequiredViewAsType(source, R.id.m_frist_name_edit, "field 'mFristNameEdit'", EditText.class);
    target.mLastNameEdit = Utils.findRequiredViewAsType(source, R.id.m_last_name_edit, "field 'mLastNameEdit'", EditText.class);
    target.mUsedNameEdit = Utils.findRequiredViewAsType(source, R.id.m_used_name_edit, "field 'mUsedNameEdit'", EditText.class);
    // A clickable view takes two steps. findRequiredView fetches the plain View, castView checks
    // its type for the field, and the uncast View is kept so its listener can be removed on
    // unbind.
    view = Utils.findRequiredView(source, R.id.m_national_click_tv, "field 'mNationalClickTv' and method 'onViewClicked'");
    target.mNationalClickTv = Utils.castView(view, R.id.m_national_click_tv, "field 'mNationalClickTv'", TextView.class);
    nationalClickView = view;
    // Every clickable view shares the activity's single onViewClicked, which tells them apart by
    // the view passed in. The debouncing listener drops a repeat click that arrives before it
    // re-enables itself, so a quick double tap gets through once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sex_click_tv, "field 'mSexClickTv' and method 'onViewClicked'");
    target.mSexClickTv = Utils.castView(view, R.id.m_sex_click_tv, "field 'mSexClickTv'", TextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_date_birth_click_tv, "field 'mDateBirthClickTv' and method 'onViewClicked'");
    target.mDateBirthClickTv = Utils.castView(view, R.id.m_date_birth_click_tv, "field 'mDateBirthClickTv'", TextView.class);
    dateBirthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.m_email_edit, "field 'mEmailEdit'", EditText.class);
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
    target.mDwellAdrEdit = Utils.findRequiredViewAsType(source, R.id.m_dwell_adr_edit, "field 'mDwellAdrEdit'", EditText.class);
    target.mCensusRegisterEdit = Utils.findRequiredViewAsType(source, R.id.m_census_register_edit, "field 'mCensusRegisterEdit'", EditText.class);
    target.mZipCodeEdit = Utils.findRequiredViewAsType(source, R.id.m_zip_code_edit, "field 'mZipCodeEdit'", EditText.class);
    target.mSchoolNameEdit = Utils.findRequiredViewAsType(source, R.id.m_school_name_edit, "field 'mSchoolNameEdit'", EditText.class);
    target.mProfessionEdit = Utils.findRequiredViewAsType(source, R.id.m_profession_edit, "field 'mProfessionEdit'", EditText.class);
    target.mStudentIdEdit = Utils.findRequiredViewAsType(source, R.id.m_student_id_edit, "field 'mStudentIdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_attend_type_click_tv, "field 'mAttendTypeClickTv' and method 'onViewClicked'");
    target.mAttendTypeClickTv = Utils.castView(view, R.id.m_attend_type_click_tv, "field 'mAttendTypeClickTv'", TextView.class);
    attendTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_grade_click_tv, "field 'mGradeClickTv' and method 'onViewClicked'");
    target.mGradeClickTv = Utils.castView(view, R.id.m_grade_click_tv, "field 'mGradeClickTv'", TextView.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is cast to Button rather than TextView, so a layout that uses a different
    // widget for it fails here when binding.
    view = Utils.findRequiredView(source, R.id.m_next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.m_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field with no listener, so no separate View reference is kept for unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReserveActivity target = this.target;
    // A null target means unbind already ran. A second call fails here with IllegalStateException
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call, even if the steps
    // below throw.
    this.target = null;

    // Each activity field is nulled, so code in the activity that reads these fields after unbind
    // gets null.
    target.mFristNameEdit = null;
    target.mLastNameEdit = null;
    target.mUsedNameEdit = null;
    target.mNationalClickTv = null;
    target.mSexClickTv = null;
    target.mDateBirthClickTv = null;
    target.mEmailEdit = null;
    target.mPhoneClickTv = null;
    target.mPhoneEdit = null;
    target.mDwellAdrEdit = null;
    target.mCensusRegisterEdit = null;
    target.mZipCodeEdit = null;
    target.mSchoolNameEdit = null;
    target.mProfessionEdit = null;
    target.mStudentIdEdit = null;
    target.mAttendTypeClickTv = null;
    target.mGradeClickTv = null;
    target.mNextBtn = null;
    target.scrollView = null;

    // Each listener captures target, so removing it cuts the link from the view back to the
    // activity. The saved View is then dropped as well.
    nationalClickView.setOnClickListener(null);
    nationalClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    dateBirthClickView.setOnClickListener(null);
    dateBirthClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    attendTypeClickView.setOnClickListener(null);
    attendTypeClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
