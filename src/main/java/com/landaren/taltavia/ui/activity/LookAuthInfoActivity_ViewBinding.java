/*
 * Binds the eighteen form views of LookAuthInfoActivity into the activity's fields and later
 * clears them. The one-argument constructor roots the search at the window's decor view and
 * delegates to the two-argument one, which looks each id up under source and writes the view into
 * the activity's package-visible field. unbind may run only once: it drops its own target first,
 * then nulls every field, and a second call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class LookAuthInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private LookAuthInfoActivity target;

  @UiThread
  public LookAuthInfoActivity_ViewBinding(LookAuthInfoActivity target) {
    // The decor view is the root of the whole window, so ids from the content view are found under
    // it; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAuthInfoActivity_ViewBinding(LookAuthInfoActivity target, View source) {
    // Stored before the lookups so that unbind later clears the same activity.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted text names
    // the field in the exception thrown when the view is missing or of the wrong type, so a layout
    // lacking any of these ids fails here at bind time.
    target.mLastNameEdit = Utils.findRequiredViewAsType(source, R.id.m_last_name_edit, "field 'mLastNameEdit'", EditText.class);
    target.mFristNameEdit = Utils.findRequiredViewAsType(source, R.id.m_frist_name_edit, "field 'mFristNameEdit'", EditText.class);
    target.mUsedNameEdit = Utils.findRequiredViewAsType(source, R.id.m_used_name_edit, "field 'mUsedNameEdit'", EditText.class);
    target.mNationalClickTv = Utils.findRequiredViewAsType(source, R.id.m_national_click_tv, "field 'mNationalClickTv'", TextView.class);
    target.mSexClickTv = Utils.findRequiredViewAsType(source, R.id.m_sex_click_tv, "field 'mSexClickTv'", TextView.class);
    target.mDateBirthClickTv = Utils.findRequiredViewAsType(source, R.id.m_date_birth_click_tv, "field 'mDateBirthClickTv'", TextView.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.m_email_edit, "field 'mEmailEdit'", EditText.class);
    target.mPhoneClickTv = Utils.findRequiredViewAsType(source, R.id.m_phone_click_tv, "field 'mPhoneClickTv'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.m_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mDwellAdrEdit = Utils.findRequiredViewAsType(source, R.id.m_dwell_adr_edit, "field 'mDwellAdrEdit'", EditText.class);
    target.mCensusRegisterEdit = Utils.findRequiredViewAsType(source, R.id.m_census_register_edit, "field 'mCensusRegisterEdit'", EditText.class);
    target.mZipCodeEdit = Utils.findRequiredViewAsType(source, R.id.m_zip_code_edit, "field 'mZipCodeEdit'", EditText.class);
    target.mSchoolNameEdit = Utils.findRequiredViewAsType(source, R.id.m_school_name_edit, "field 'mSchoolNameEdit'", EditText.class);
    target.mProfessionEdit = Utils.findRequiredViewAsType(source, R.id.m_profession_edit, "field 'mProfessionEdit'", EditText.class);
    target.mStudentIdEdit = Utils.findRequiredViewAsType(source, R.id.m_student_id_edit, "field 'mStudentIdEdit'", EditText.class);
    target.mAttendTypeClickTv = Utils.findRequiredViewAsType(source, R.id.m_attend_type_click_tv, "field 'mAttendTypeClickTv'", TextView.class);
    target.mGradeClickTv = Utils.findRequiredViewAsType(source, R.id.m_grade_click_tv, "field 'mGradeClickTv'", TextView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.m_next_btn, "field 'mNextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAuthInfoActivity target = this.target;
    // Reading into a local first lets one reference serve both the check and the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding view references after unbind; activity code
    // that runs later sees null here.
    target.mLastNameEdit = null;
    target.mFristNameEdit = null;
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
  }
}
