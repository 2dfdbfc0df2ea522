/*
 * Connects the activity's view fields and handlers to the inflated layout and later detaches them.
 * The constructor looks up each view by id and stores it in the matching activity field. It
 * forwards email text changes to reallyTextChange and routes clicks on the area-code row, get-code
 * text and submit button to viewClick. Views that carry a listener are also kept here, so unbind
 * can remove exactly those listeners. unbind must run at most once per binding: it clears target
 * first, so a second call throws.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * Kept so unbind can detach the watcher and listeners installed here; the target's own fields
   * are nulled separately.
   */
  private View viewEtEmail;
  private TextWatcher viewEtEmailTextWatcher;
  private View viewTvBindAreaCode;
  private View viewTvBindGetSmsCode;
  private View viewBtnBind;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks that id; the quoted
    // text is used only in that message.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.cb_bind_show_password = Utils.findRequiredViewAsType(source, R.id.cb_bind_show_password, "field 'cb_bind_show_password'", CheckBox.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'et_email' and method 'reallyTextChange'");
    target.et_email = Utils.castView(view, R.id.et_email, "field 'et_email'", EditText.class);
    viewEtEmail = view;
    // Only onTextChanged forwards, passing the full current text rather than the changed range;
    // the before and after callbacks do nothing.
    viewEtEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.reallyTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_bind_area_code, "field 'tv_bind_area_code' and method 'viewClick'");
    target.tv_bind_area_code = Utils.castView(view, R.id.tv_bind_area_code, "field 'tv_bind_area_code'", TextView.class);
    viewTvBindAreaCode = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not send two code requests or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.et_bind_phone_number = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_number, "field 'et_bind_phone_number'", EditText.class);
    target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
    target.et_bind_sms_code = Utils.findRequiredViewAsType(source, R.id.et_bind_sms_code, "field 'et_bind_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_get_sms_code, "field 'tv_bind_get_sms_code' and method 'viewClick'");
    target.tv_bind_get_sms_code = Utils.castView(view, R.id.tv_bind_get_sms_code, "field 'tv_bind_get_sms_code'", TextView.class);
    viewTvBindGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'viewClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.cb_bind_show_password = null;
    target.ll_password = null;
    target.et_email = null;
    target.tv_bind_area_code = null;
    target.et_bind_phone_number = null;
    target.ll_phone_number = null;
    target.et_bind_sms_code = null;
    target.tv_bind_get_sms_code = null;
    target.tv_tip = null;
    target.btn_bind = null;

    ((TextView) viewEtEmail).removeTextChangedListener(viewEtEmailTextWatcher);
    viewEtEmailTextWatcher = null;
    viewEtEmail = null;
    // Listeners are removed from the views themselves, so the views no longer hold the activity
    // once the fields are cleared.
    viewTvBindAreaCode.setOnClickListener(null);
    viewTvBindAreaCode = null;
    viewTvBindGetSmsCode.setOnClickListener(null);
    viewTvBindGetSmsCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
