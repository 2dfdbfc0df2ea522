/*
 * Wires UpdateBindPhoneActivity's views and clicks. The constructor looks up each required view by
 * id, stores it in the activity's fields, and sends clicks on the send-code view, the update
 * button and the country row to onViewClicked. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind clears target first, throws IllegalStateException on a
 * second call, then nulls every view field.
 */
package com.landaren.taltavia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class UpdateBindPhoneActivity_ViewBinding implements Unbinder {
  private UpdateBindPhoneActivity target;

  /**
   * Like the next two fields, this holds a clickable view only so unbind can remove its listener;
   * set in the constructor, nulled in unbind.
   */
  private View view2131297736;

  private View view2131298000;

  private View view2131296991;

  @UiThread
  public UpdateBindPhoneActivity_ViewBinding(UpdateBindPhoneActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBindPhoneActivity_ViewBinding(final UpdateBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of the wrong type; the quoted text names
    // the field in that error message.
    target.mCountryTxt = Utils.findRequiredViewAsType(source, R.id.bind_phone_country_txt, "field 'mCountryTxt'", TextView.class);
    target.updateBindPhoneTxt = Utils.findRequiredViewAsType(source, R.id.update_bind_phone_txt, "field 'updateBindPhoneTxt'", TextView.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.old_pwd_edit, "field 'oldPwdEdit'", EditText.class);
    target.newPhoneEdit = Utils.findRequiredViewAsType(source, R.id.new_phone_edit, "field 'newPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_verity_code_tv, "field 'sendVerityCodeTv' and method 'onViewClicked'");
    target.sendVerityCodeTv = Utils.castView(view, R.id.send_verity_code_tv, "field 'sendVerityCodeTv'", TextView.class);
    view2131297736 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verityCodeEdit = Utils.findRequiredViewAsType(source, R.id.verity_code_edit, "field 'verityCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_phone_Btn, "field 'updatePhoneBtn' and method 'onViewClicked'");
    target.updatePhoneBtn = Utils.castView(view, R.id.update_phone_Btn, "field 'updatePhoneBtn'", Button.class);
    view2131298000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateBindPhoneHintTxt = Utils.findRequiredViewAsType(source, R.id.update_bind_phone_hint_txt, "field 'updateBindPhoneHintTxt'", TextView.class);
    // The country row is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ll_country, "method 'onViewClicked'");
    view2131296991 = view;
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
    UpdateBindPhoneActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryTxt = null;
    target.updateBindPhoneTxt = null;
    target.oldPwdEdit = null;
    target.newPhoneEdit = null;
    target.sendVerityCodeTv = null;
    target.verityCodeEdit = null;
    target.updatePhoneBtn = null;
    target.updateBindPhoneHintTxt = null;

    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131298000.setOnClickListener(null);
    view2131298000 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
