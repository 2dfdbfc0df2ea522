/*
 * Connects the email consultation screen's layout views to fields on EmailConsultActivity and
 * sends clicks from twelve of them to the activity's single onViewClicked handler. The
 * two-argument constructor does all lookups and listener setup once, from a given root view. It
 * keeps its own reference to each clickable view so that unbind can detach those listeners later.
 * Calling unbind releases the activity's fields and the listeners, and a second call fails.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class EmailConsultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses null
   * to detect a repeated call.
   */
  private EmailConsultActivity target;

  /**
   * Each of these twelve View fields holds a view that got a click listener, so unbind can clear
   * that listener without looking the view up again.
   */
  private View phoneClickTvView;

  private View gradeClickTvView;

  private View majorClickTvView;

  private View startTimeClickTvView;

  private View roomTypeClickTvView;

  private View sendEmailBtnView;

  private View btnMissView;

  private View btnMrView;

  private View btnMrsView;

  private View btnMsView;

  private View btnPhoneView;

  private View btnEmailView;

  @UiThread
  public EmailConsultActivity_ViewBinding(EmailConsultActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailConsultActivity_ViewBinding(final EmailConsultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another
    // class; the quoted description names the field in that error.
    target.houseImage = Utils.findRequiredViewAsType(source, R.id.house_image, "field 'houseImage'", ImageView.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.apartName = Utils.findRequiredViewAsType(source, R.id.apart_name, "field 'apartName'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    // Clickable views use a two-step lookup: fetch the plain View, then cast it to the field type.
    // The same View object is then used for the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.phone_click_tv, "field 'phoneClickTv' and method 'onViewClicked'");
    // castView checks the view against TextView and reports a mismatch with the given description
    // instead of throwing a bare ClassCastException.
    target.phoneClickTv = Utils.castView(view, R.id.phone_click_tv, "field 'phoneClickTv'", TextView.class);
    // Kept here because the activity's phoneClickTv field is nulled in unbind before listeners are
    // removed, so the listener cannot be reached through it.
    phoneClickTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its shared flag
    // resets on the main thread, so a fast double tap calls onViewClicked once. Each anonymous
    // listener holds a reference to target, and that is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here goes to the same handler, which has to tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.gradeTxt = Utils.findRequiredViewAsType(source, R.id.grade_txt, "field 'gradeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_click_tv, "field 'gradeClickTv' and method 'onViewClicked'");
    target.gradeClickTv = Utils.castView(view, R.id.grade_click_tv, "field 'gradeClickTv'", TextView.class);
    gradeClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorTxt = Utils.findRequiredViewAsType(source, R.id.major_txt, "field 'majorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.major_click_tv, "field 'majorClickTv' and method 'onViewClicked'");
    target.majorClickTv = Utils.castView(view, R.id.major_click_tv, "field 'majorClickTv'", TextView.class);
    majorClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.connectStyleTxt = Utils.findRequiredViewAsType(source, R.id.connect_style_txt, "field 'connectStyleTxt'", TextView.class);
    target.rentTimeTxt = Utils.findRequiredViewAsType(source, R.id.rent_time_txt, "field 'rentTimeTxt'", TextView.class);
    target.rentTimeEdit = Utils.findRequiredViewAsType(source, R.id.rent_time_edit, "field 'rentTimeEdit'", EditText.class);
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'startTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_click_tv, "field 'startTimeClickTv' and method 'onViewClicked'");
    target.startTimeClickTv = Utils.castView(view, R.id.start_time_click_tv, "field 'startTimeClickTv'", TextView.class);
    startTimeClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rentMoneyTxt = Utils.findRequiredViewAsType(source, R.id.rent_money_txt, "field 'rentMoneyTxt'", TextView.class);
    target.rentMoneyEdit = Utils.findRequiredViewAsType(source, R.id.rent_money_edit, "field 'rentMoneyEdit'", EditText.class);
    target.roomTypeTxt = Utils.findRequiredViewAsType(source, R.id.room_type_txt, "field 'roomTypeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_type_click_tv, "field 'roomTypeClickTv' and method 'onViewClicked'");
    target.roomTypeClickTv = Utils.castView(view, R.id.room_type_click_tv, "field 'roomTypeClickTv'", TextView.class);
    roomTypeClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", EditText.class);
    target.agreeClause = Utils.findRequiredViewAsType(source, R.id.agree_clause, "field 'agreeClause'", CheckBox.class);
    // sendEmailBtn is bound as a Button, and the other clickable views are bound as TextView. A
    // layout change to any of these ids must keep a compatible class, or binding fails.
    view = Utils.findRequiredView(source, R.id.send_email_btn, "field 'sendEmailBtn' and method 'onViewClicked'");
    target.sendEmailBtn = Utils.castView(view, R.id.send_email_btn, "field 'sendEmailBtn'", Button.class);
    sendEmailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four title choices and the two contact-method choices are plain TextViews. Selecting
    // among them is left entirely to the activity's click handler.
    view = Utils.findRequiredView(source, R.id.btn_miss, "field 'btnMiss' and method 'onViewClicked'");
    target.btnMiss = Utils.castView(view, R.id.btn_miss, "field 'btnMiss'", TextView.class);
    btnMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mr, "field 'btnMr' and method 'onViewClicked'");
    target.btnMr = Utils.castView(view, R.id.btn_mr, "field 'btnMr'", TextView.class);
    btnMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mrs, "field 'btnMrs' and method 'onViewClicked'");
    target.btnMrs = Utils.castView(view, R.id.btn_mrs, "field 'btnMrs'", TextView.class);
    btnMrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ms, "field 'btnMs' and method 'onViewClicked'");
    target.btnMs = Utils.castView(view, R.id.btn_ms, "field 'btnMs'", TextView.class);
    btnMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", TextView.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "field 'btnEmail' and method 'onViewClicked'");
    target.btnEmail = Utils.castView(view, R.id.btn_email, "field 'btnEmail'", TextView.class);
    btnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // selectApartText has no listener, so it is only cleared as a field in unbind.
    target.selectApartText = Utils.findRequiredViewAsType(source, R.id.select_apart_text, "field 'selectApartText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailConsultActivity target = this.target;
    // A second unbind on the same binding always throws, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so a repeated call is caught even if later
    // steps throw.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object is still referenced. Code in the activity must not touch these fields after unbind.
    target.houseImage = null;
    target.receiver = null;
    target.apartName = null;
    target.nameTxt = null;
    target.nameEdit = null;
    target.emailTxt = null;
    target.emailEdit = null;
    target.phoneTxt = null;
    target.phoneClickTv = null;
    target.phoneEdit = null;
    target.gradeTxt = null;
    target.gradeClickTv = null;
    target.majorTxt = null;
    target.majorClickTv = null;
    target.connectStyleTxt = null;
    target.rentTimeTxt = null;
    target.rentTimeEdit = null;
    target.startTimeTxt = null;
    target.startTimeClickTv = null;
    target.rentMoneyTxt = null;
    target.rentMoneyEdit = null;
    target.roomTypeTxt = null;
    target.roomTypeClickTv = null;
    target.questionContent = null;
    target.agreeClause = null;
    target.sendEmailBtn = null;
    target.btnMiss = null;
    target.btnMr = null;
    target.btnMrs = null;
    target.btnMs = null;
    target.btnPhone = null;
    target.btnEmail = null;
    target.selectApartText = null;

    // Removing each listener drops the anonymous listener's reference to the activity. This
    // assumes the constructor finished, since all twelve views are dereferenced without null
    // checks.
    phoneClickTvView.setOnClickListener(null);
    phoneClickTvView = null;
    gradeClickTvView.setOnClickListener(null);
    gradeClickTvView = null;
    majorClickTvView.setOnClickListener(null);
    majorClickTvView = null;
    startTimeClickTvView.setOnClickListener(null);
    startTimeClickTvView = null;
    roomTypeClickTvView.setOnClickListener(null);
    roomTypeClickTvView = null;
    sendEmailBtnView.setOnClickListener(null);
    sendEmailBtnView = null;
    btnMissView.setOnClickListener(null);
    btnMissView = null;
    btnMrView.setOnClickListener(null);
    btnMrView = null;
    btnMrsView.setOnClickListener(null);
    btnMrsView = null;
    btnMsView.setOnClickListener(null);
    btnMsView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnEmailView.setOnClickListener(null);
    btnEmailView = null;
  }
}
