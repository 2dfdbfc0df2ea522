/*
 * Binds the views of the form activity's layout to its fields, sends four clickable views to its
 * one onViewClicked handler, and undoes both on unbind. The constructor looks up each view by
 * resource id under a root view, which is the window's decor view unless a root is passed in, and
 * casts it to the field's type. A missing id or a wrong type fails at bind time with a message
 * naming the field or method. The clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind works once per binding; a second call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class FillAFormActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the binding as
   * already cleared, which is how a repeated unbind is detected.
   */
  private FillAFormActivity target;

  /**
   * This field and the next three exist only so unbind can remove the click listeners; for
   * agree_clause_content, which has no field in the activity, this object holds the only
   * reference.
   */
  private View apartClickView;

  private View confirmView;

  private View phoneClickView;

  private View agreeClauseView;

  @UiThread
  public FillAFormActivity_ViewBinding(FillAFormActivity target) {
    // Uses the decor view as root so lookups cover the whole window, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillAFormActivity_ViewBinding(FillAFormActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, quoting the description
    // string, when the id is absent under source or the view is not of the given class.
    target.businessTxt = Utils.findRequiredViewAsType(source, R.id.business_txt, "field 'businessTxt'", TextView.class);
    target.businessContent = Utils.findRequiredViewAsType(source, R.id.business_content, "field 'businessContent'", TextView.class);
    target.apartTxt = Utils.findRequiredViewAsType(source, R.id.apart_txt, "field 'apartTxt'", TextView.class);
    // Reused for each clickable view in turn, so each one is saved into its own field before the
    // variable is reassigned.
    View view;
    // A clickable field is found as a plain View and then cast, so the same instance becomes both
    // the activity field and the listener holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.apart_click_tv, "field 'apartClickTv' and method 'onViewClicked'");
    target.apartClickTv = Utils.castView(view, R.id.apart_click_tv, "field 'apartClickTv'", TextView.class);
    apartClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view on, so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.account_txt, "field 'accountTxt'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.chineseNameText = Utils.findRequiredViewAsType(source, R.id.chinese_name_text, "field 'chineseNameText'", TextView.class);
    target.chineseNameEdit = Utils.findRequiredViewAsType(source, R.id.chinese_name_edit, "field 'chineseNameEdit'", EditText.class);
    target.firstNameTxt = Utils.findRequiredViewAsType(source, R.id.first_name_txt, "field 'firstNameTxt'", TextView.class);
    target.firstNameEdit = Utils.findRequiredViewAsType(source, R.id.first_name_edit, "field 'firstNameEdit'", EditText.class);
    target.lastNameTxt = Utils.findRequiredViewAsType(source, R.id.last_name_txt, "field 'lastNameTxt'", TextView.class);
    target.lastNameEdit = Utils.findRequiredViewAsType(source, R.id.last_name_edit, "field 'lastNameEdit'", EditText.class);
    target.idCardTxt = Utils.findRequiredViewAsType(source, R.id.id_card_txt, "field 'idCardTxt'", TextView.class);
    target.idCardEdit = Utils.findRequiredViewAsType(source, R.id.id_card_edit, "field 'idCardEdit'", EditText.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.adultIdCardTxt = Utils.findRequiredViewAsType(source, R.id.adult_id_card_txt, "field 'adultIdCardTxt'", TextView.class);
    target.adultIdCardEdit = Utils.findRequiredViewAsType(source, R.id.adult_id_card_edit, "field 'adultIdCardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolNameTxt = Utils.findRequiredViewAsType(source, R.id.school_name_txt, "field 'schoolNameTxt'", TextView.class);
    target.schoolNameEdit = Utils.findRequiredViewAsType(source, R.id.school_name_edit, "field 'schoolNameEdit'", EditText.class);
    target.adultNameText = Utils.findRequiredViewAsType(source, R.id.adult_name_text, "field 'adultNameText'", TextView.class);
    target.adultNameEdit = Utils.findRequiredViewAsType(source, R.id.adult_name_edit, "field 'adultNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_click_tv, "field 'phoneClickTv' and method 'onViewClicked'");
    target.phoneClickTv = Utils.castView(view, R.id.phone_click_tv, "field 'phoneClickTv'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clauseBtn = Utils.findRequiredViewAsType(source, R.id.clause_btn, "field 'clauseBtn'", CheckBox.class);
    // Only the click handler is bound here, so the lookup description names just the method and no
    // field of the activity is assigned.
    view = Utils.findRequiredView(source, R.id.agree_clause_content, "method 'onViewClicked'");
    agreeClauseView = view;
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
    FillAFormActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again and call
    // setOnClickListener on the view fields already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code in it that runs after unbind
    // must not touch them.
    target.businessTxt = null;
    target.businessContent = null;
    target.apartTxt = null;
    target.apartClickTv = null;
    target.accountTxt = null;
    target.accountEdit = null;
    target.chineseNameText = null;
    target.chineseNameEdit = null;
    target.firstNameTxt = null;
    target.firstNameEdit = null;
    target.lastNameTxt = null;
    target.lastNameEdit = null;
    target.idCardTxt = null;
    target.idCardEdit = null;
    target.phoneTxt = null;
    target.phoneEdit = null;
    target.emailTxt = null;
    target.emailEdit = null;
    target.adultIdCardTxt = null;
    target.adultIdCardEdit = null;
    target.confirmBtn = null;
    target.schoolNameTxt = null;
    target.schoolNameEdit = null;
    target.adultNameText = null;
    target.adultNameEdit = null;
    target.phoneClickTv = null;
    target.clauseBtn = null;

    // The anonymous listeners capture the activity, so clearing them lets the views drop their
    // reference to it before the saved views are released.
    apartClickView.setOnClickListener(null);
    apartClickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    agreeClauseView.setOnClickListener(null);
    agreeClauseView = null;
  }
}
