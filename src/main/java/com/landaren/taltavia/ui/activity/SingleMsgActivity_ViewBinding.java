/*
 * Attaches SingleMsgActivity's view fields to the views in its layout, looking each one up by
 * resource id and checking its type. The constructor fills every annotated field from the source
 * view. It also gives nine clickable text views a debouncing click listener that forwards to the
 * activity's single onViewClicked method. A reference to each of those nine views is kept here,
 * because unbind later nulls the activity's fields. unbind nulls the activity's fields, removes
 * the nine listeners, and clears the binding's own reference to the activity. It must be called
 * after the constructor and may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

/**
 * 个人信息
 */
public class SingleMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null in unbind, and unbind checks it to detect
   * a second unbind call.
   */
  private SingleMsgActivity target;

  /**
   * Own references to the nine clickable views. unbind nulls the activity's matching fields first,
   * so these are what let it still reach the views to detach their listeners.
   */
  private View namedClickView;
  private View brithDayClickView;
  private View phoneClickView;
  private View assureSexClickView;
  private View schoolLengthClickView;
  private View gradeClickView;
  private View startRentDateClickView;
  private View assureNamedClickView;
  private View assurePhoneClickView;

  /**
   * Uses the activity window's decor view as the search root, so lookups cover the whole activity
   * layout. The content view must already be set when this runs, or the required lookups below
   * fail.
   */
  @UiThread
  public SingleMsgActivity_ViewBinding(SingleMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMsgActivity_ViewBinding(final SingleMsgActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each of the nine clickable views; after each block its value is
    // also copied into the matching field of this binding.
    View view;
    target.familyAdrTitleTxt = Utils.findRequiredViewAsType(source, R.id.family_adr_title_txt, "field 'familyAdrTitleTxt'", TextView.class);
    target.wxTxt = Utils.findRequiredViewAsType(source, R.id.wx_txt, "field 'wxTxt'", TextView.class);
    target.wxEdit = Utils.findRequiredViewAsType(source, R.id.wx_edit, "field 'wxEdit'", EditText.class);
    target.inlandAdrTxt = Utils.findRequiredViewAsType(source, R.id.inland_adr_txt, "field 'inlandAdrTxt'", TextView.class);
    target.inlandAdrEdit = Utils.findRequiredViewAsType(source, R.id.inland_adr_edit, "field 'inlandAdrEdit'", EditText.class);
    target.inlandAdrEnTxt = Utils.findRequiredViewAsType(source, R.id.inland_adr_en_txt, "field 'inlandAdrEnTxt'", TextView.class);
    target.inlandAdrEnEdit = Utils.findRequiredViewAsType(source, R.id.inland_adr_en_edit, "field 'inlandAdrEnEdit'", EditText.class);
    target.familyPostcodeTxt = Utils.findRequiredViewAsType(source, R.id.family_postcode_txt, "field 'familyPostcodeTxt'", TextView.class);
    target.familyPostcodeEdit = Utils.findRequiredViewAsType(source, R.id.family_postcode_edit, "field 'familyPostcodeEdit'", EditText.class);
    target.kinsfolkTitleTxt = Utils.findRequiredViewAsType(source, R.id.kinsfolk_title_txt, "field 'kinsfolkTitleTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.namedTxt = Utils.findRequiredViewAsType(source, R.id.named_txt, "field 'namedTxt'", TextView.class);
    // The description names both the field and the click method, so a missing view reports that
    // both bindings failed.
    view = Utils.findRequiredView(source, R.id.named_click_tv, "field 'namedClickTv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here instead of at first use.
    target.namedClickTv = Utils.castView(view, R.id.named_click_tv, "field 'namedClickTv'", TextView.class);
    namedClickView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a fast double tap calls onViewClicked once. The clicked view p0 is passed
    // through, so the activity's one handler must tell the nine views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brithDayTxt = Utils.findRequiredViewAsType(source, R.id.brith_day_txt, "field 'brithDayTxt'", TextView.class);
    // Same find, cast, store and listen steps as the named block above, for the view with id
    // brith_day_click_tv.
    view = Utils.findRequiredView(source, R.id.brith_day_click_tv, "field 'brithDayClickTv' and method 'onViewClicked'");
    target.brithDayClickTv = Utils.castView(view, R.id.brith_day_click_tv, "field 'brithDayClickTv'", TextView.class);
    brithDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relationWithYouTxt = Utils.findRequiredViewAsType(source, R.id.relation_with_you_txt, "field 'relationWithYouTxt'", TextView.class);
    target.relationWithYouEdit = Utils.findRequiredViewAsType(source, R.id.relation_with_you_edit, "field 'relationWithYouEdit'", EditText.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_click_tv, "field 'phoneClickTv' and method 'onViewClicked'");
    target.phoneClickTv = Utils.castView(view, R.id.phone_click_tv, "field 'phoneClickTv'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.kinsfolkInlandAdrTxt = Utils.findRequiredViewAsType(source, R.id.kinsfolk_inland_adr_txt, "field 'kinsfolkInlandAdrTxt'", TextView.class);
    target.kinsfolkInlandAdrEdit = Utils.findRequiredViewAsType(source, R.id.kinsfolk_inland_adr_edit, "field 'kinsfolkInlandAdrEdit'", EditText.class);
    target.kinsfolkPostcodeTxt = Utils.findRequiredViewAsType(source, R.id.kinsfolk_postcode_txt, "field 'kinsfolkPostcodeTxt'", TextView.class);
    target.kinsfolkPostcodeEdit = Utils.findRequiredViewAsType(source, R.id.kinsfolk_postcode_edit, "field 'kinsfolkPostcodeEdit'", EditText.class);
    target.assureTxt = Utils.findRequiredViewAsType(source, R.id.assure_txt, "field 'assureTxt'", TextView.class);
    target.assureNameTxt = Utils.findRequiredViewAsType(source, R.id.assure_name_txt, "field 'assureNameTxt'", TextView.class);
    target.assureNameEdit = Utils.findRequiredViewAsType(source, R.id.assure_name_edit, "field 'assureNameEdit'", EditText.class);
    target.assureSexTxt = Utils.findRequiredViewAsType(source, R.id.assure_sex_txt, "field 'assureSexTxt'", TextView.class);
    // Guarantor-sex picker view, wired to the same shared onViewClicked handler as the others.
    view = Utils.findRequiredView(source, R.id.assure_sex_click_tv, "field 'assureSexClickTv' and method 'onViewClicked'");
    target.assureSexClickTv = Utils.castView(view, R.id.assure_sex_click_tv, "field 'assureSexClickTv'", TextView.class);
    assureSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolTitleTxt = Utils.findRequiredViewAsType(source, R.id.school_title_txt, "field 'schoolTitleTxt'", TextView.class);
    target.schoolNameTxt = Utils.findRequiredViewAsType(source, R.id.school_name_txt, "field 'schoolNameTxt'", TextView.class);
    target.schoolNameEdit = Utils.findRequiredViewAsType(source, R.id.school_name_edit, "field 'schoolNameEdit'", EditText.class);
    target.schoolLengthTxt = Utils.findRequiredViewAsType(source, R.id.school_length_txt, "field 'schoolLengthTxt'", TextView.class);
    // Clickable view for school length; same four steps, so the id must exist and be a TextView.
    view = Utils.findRequiredView(source, R.id.school_length_click_tv, "field 'schoolLengthClickTv' and method 'onViewClicked'");
    target.schoolLengthClickTv = Utils.castView(view, R.id.school_length_click_tv, "field 'schoolLengthClickTv'", TextView.class);
    schoolLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorTxt = Utils.findRequiredViewAsType(source, R.id.major_txt, "field 'majorTxt'", TextView.class);
    target.majorEdit = Utils.findRequiredViewAsType(source, R.id.major_edit, "field 'majorEdit'", EditText.class);
    target.gradeTxt = Utils.findRequiredViewAsType(source, R.id.grade_txt, "field 'gradeTxt'", TextView.class);
    // Grade picker view; its click also goes to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.grade_click_tv, "field 'gradeClickTv' and method 'onViewClicked'");
    target.gradeClickTv = Utils.castView(view, R.id.grade_click_tv, "field 'gradeClickTv'", TextView.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apartmantTitleTxt = Utils.findRequiredViewAsType(source, R.id.apartmant_title_txt, "field 'apartmantTitleTxt'", TextView.class);
    target.apartmantNameTxt = Utils.findRequiredViewAsType(source, R.id.apartmant_name_txt, "field 'apartmantNameTxt'", TextView.class);
    target.apartmantNameEdit = Utils.findRequiredViewAsType(source, R.id.apartmant_name_edit, "field 'apartmantNameEdit'", EditText.class);
    target.reserveTypeTxt = Utils.findRequiredViewAsType(source, R.id.reserve_type_txt, "field 'reserveTypeTxt'", TextView.class);
    target.reserveTypeEdit = Utils.findRequiredViewAsType(source, R.id.reserve_type_edit, "field 'reserveTypeEdit'", EditText.class);
    target.startRentDateTxt = Utils.findRequiredViewAsType(source, R.id.start_rent_date_txt, "field 'startRentDateTxt'", TextView.class);
    // Start-rent-date view; clicks go to onViewClicked like the other eight.
    view = Utils.findRequiredView(source, R.id.start_rent_date_click_tv, "field 'startRentDateClickTv' and method 'onViewClicked'");
    target.startRentDateClickTv = Utils.castView(view, R.id.start_rent_date_click_tv, "field 'startRentDateClickTv'", TextView.class);
    startRentDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rentWeekTxt = Utils.findRequiredViewAsType(source, R.id.rent_week_txt, "field 'rentWeekTxt'", TextView.class);
    target.rentWeekEdit = Utils.findRequiredViewAsType(source, R.id.rent_week_edit, "field 'rentWeekEdit'", EditText.class);
    // Only field bound as a NestedScrollView; if the layout's scrollView id is another type,
    // binding throws here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.assureNationalityTxt = Utils.findRequiredViewAsType(source, R.id.assure_nationality_txt, "field 'assureNationalityTxt'", TextView.class);
    target.assureNationalityEdit = Utils.findRequiredViewAsType(source, R.id.assure_nationality_edit, "field 'assureNationalityEdit'", EditText.class);
    target.assureNamedTxt = Utils.findRequiredViewAsType(source, R.id.assure_named_txt, "field 'assureNamedTxt'", TextView.class);
    // Two of the nine clickable views belong to the guarantor section: this one and
    // assure_phone_click_tv below.
    view = Utils.findRequiredView(source, R.id.assure_named_click_tv, "field 'assureNamedClickTv' and method 'onViewClicked'");
    target.assureNamedClickTv = Utils.castView(view, R.id.assure_named_click_tv, "field 'assureNamedClickTv'", TextView.class);
    assureNamedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assurePhoneTxt = Utils.findRequiredViewAsType(source, R.id.assure_phone_txt, "field 'assurePhoneTxt'", TextView.class);
    // Last of the nine clickable views; it must also be detached in unbind, as each of the nine
    // is.
    view = Utils.findRequiredView(source, R.id.assure_phone_click_tv, "field 'assurePhoneClickTv' and method 'onViewClicked'");
    target.assurePhoneClickTv = Utils.castView(view, R.id.assure_phone_click_tv, "field 'assurePhoneClickTv'", TextView.class);
    assurePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining guarantor fields are plain lookups with no listeners, so unbind only nulls
    // them.
    target.assurePhoneEdit = Utils.findRequiredViewAsType(source, R.id.assure_phone_edit, "field 'assurePhoneEdit'", EditText.class);
    target.assureRelationWithYouTxt = Utils.findRequiredViewAsType(source, R.id.assure_relation_with_you_txt, "field 'assureRelationWithYouTxt'", TextView.class);
    target.assureRelationWithYouEdit = Utils.findRequiredViewAsType(source, R.id.assure_relation_with_you_edit, "field 'assureRelationWithYouEdit'", EditText.class);
    target.assureInlandAdrTxt = Utils.findRequiredViewAsType(source, R.id.assure_inland_adr_txt, "field 'assureInlandAdrTxt'", TextView.class);
    target.assureInlandAdrEdit = Utils.findRequiredViewAsType(source, R.id.assure_inland_adr_edit, "field 'assureInlandAdrEdit'", EditText.class);
    target.assurePostcodeTxt = Utils.findRequiredViewAsType(source, R.id.assure_postcode_txt, "field 'assurePostcodeTxt'", TextView.class);
    target.assurePostcodeEdit = Utils.findRequiredViewAsType(source, R.id.assure_postcode_edit, "field 'assurePostcodeEdit'", EditText.class);
    target.assureEmailTxt = Utils.findRequiredViewAsType(source, R.id.assure_email_txt, "field 'assureEmailTxt'", TextView.class);
    target.assureEmailEdit = Utils.findRequiredViewAsType(source, R.id.assure_email_edit, "field 'assureEmailEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMsgActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must call it exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference first, so the binding no longer holds the activity even if a
    // later step throws.
    this.target = null;

    // Nulls each view field bound in the constructor, so the activity stops holding views from its
    // layout after unbind.
    target.familyAdrTitleTxt = null;
    target.wxTxt = null;
    target.wxEdit = null;
    target.inlandAdrTxt = null;
    target.inlandAdrEdit = null;
    target.inlandAdrEnTxt = null;
    target.inlandAdrEnEdit = null;
    target.familyPostcodeTxt = null;
    target.familyPostcodeEdit = null;
    target.kinsfolkTitleTxt = null;
    target.nameTxt = null;
    target.nameEdit = null;
    target.namedTxt = null;
    target.namedClickTv = null;
    target.brithDayTxt = null;
    target.brithDayClickTv = null;
    target.relationWithYouTxt = null;
    target.relationWithYouEdit = null;
    target.phoneTxt = null;
    target.phoneClickTv = null;
    target.phoneEdit = null;
    target.emailTxt = null;
    target.emailEdit = null;
    target.kinsfolkInlandAdrTxt = null;
    target.kinsfolkInlandAdrEdit = null;
    target.kinsfolkPostcodeTxt = null;
    target.kinsfolkPostcodeEdit = null;
    target.assureTxt = null;
    target.assureNameTxt = null;
    target.assureNameEdit = null;
    target.assureSexTxt = null;
    target.assureSexClickTv = null;
    target.schoolTitleTxt = null;
    target.schoolNameTxt = null;
    target.schoolNameEdit = null;
    target.schoolLengthTxt = null;
    target.schoolLengthClickTv = null;
    target.majorTxt = null;
    target.majorEdit = null;
    target.gradeTxt = null;
    target.gradeClickTv = null;
    target.apartmantTitleTxt = null;
    target.apartmantNameTxt = null;
    target.apartmantNameEdit = null;
    target.reserveTypeTxt = null;
    target.reserveTypeEdit = null;
    target.startRentDateTxt = null;
    target.startRentDateClickTv = null;
    target.rentWeekTxt = null;
    target.rentWeekEdit = null;
    target.scrollView = null;
    target.assureNationalityTxt = null;
    target.assureNationalityEdit = null;
    target.assureNamedTxt = null;
    target.assureNamedClickTv = null;
    target.assurePhoneTxt = null;
    target.assurePhoneClickTv = null;
    target.assurePhoneEdit = null;
    target.assureRelationWithYouTxt = null;
    target.assureRelationWithYouEdit = null;
    target.assureInlandAdrTxt = null;
    target.assureInlandAdrEdit = null;
    target.assurePostcodeTxt = null;
    target.assurePostcodeEdit = null;
    target.assureEmailTxt = null;
    target.assureEmailEdit = null;

    // Removing the listeners breaks the link from each view back to the activity, held through the
    // anonymous listener's captured target. The local references are then dropped. These calls
    // rely on the constructor having run fully, since every one of the nine fields was set there.
    namedClickView.setOnClickListener(null);
    namedClickView = null;
    brithDayClickView.setOnClickListener(null);
    brithDayClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    assureSexClickView.setOnClickListener(null);
    assureSexClickView = null;
    schoolLengthClickView.setOnClickListener(null);
    schoolLengthClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    startRentDateClickView.setOnClickListener(null);
    startRentDateClickView = null;
    assureNamedClickView.setOnClickListener(null);
    assureNamedClickView = null;
    assurePhoneClickView.setOnClickListener(null);
    assurePhoneClickView = null;
  }
}
