/*
 * Connects SignActivity's annotated fields and handlers to the views of its layout. The
 * constructor finds each required view by id and assigns it to the activity field. It also
 * attaches text watchers that forward afterTextChanged to afterTextChange, and debounced click
 * listeners that forward to onViewClicked. Views and watchers are kept in fields so unbind can
 * detach exactly those listeners. unbind clears the activity's view fields and the listeners, and
 * may be called only once.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SignActivity target;

  /**
   * Each input and clickable view is stored, along with its watcher, so unbind can remove the same
   * instance that was added.
   */
  private View mobileInputView;
  private TextWatcher mobileTextWatcher;
  private View mobileDeleteView;
  private View emailInputView;
  private TextWatcher emailTextWatcher;
  private View emailDeleteView;
  private View passwordInputView;
  private TextWatcher passwordTextWatcher;
  private View passwordDeleteView;
  private View signView;
  private View prefixView;
  private View backView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Binds against the activity's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    // Reused for each lookup; views that carry both a field and a handler are found once and then
    // cast, so the same View gets the field and the listener.
    View view;
    target.rg_sign_mode = Utils.findRequiredViewAsType(source, R.id.rg_sign_mode, "field 'rg_sign_mode'", RadioGroup.class);
    // The description names the field and method for the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'afterTextChange'");
    target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    mobileInputView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    mobileTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Passes the Editable on as a CharSequence; the indices and names only describe the call
        // in a cast error.
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(mobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_mobile_delete, "field 'iv_mobile_delete' and method 'onViewClicked'");
    target.iv_mobile_delete = Utils.castView(view, R.id.iv_mobile_delete, "field 'iv_mobile_delete'", ImageView.class);
    mobileDeleteView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on a view runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'et_email' and method 'afterTextChange'");
    target.et_email = Utils.castView(view, R.id.et_email, "field 'et_email'", EditText.class);
    emailInputView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_email_delete, "field 'iv_email_delete' and method 'onViewClicked'");
    target.iv_email_delete = Utils.castView(view, R.id.iv_email_delete, "field 'iv_email_delete'", ImageView.class);
    emailDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_email = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'afterTextChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    passwordInputView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_password_delete, "field 'iv_password_delete' and method 'onViewClicked'");
    target.iv_password_delete = Utils.castView(view, R.id.iv_password_delete, "field 'iv_password_delete'", ImageView.class);
    passwordDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_prefix, "field 'tv_choose_prefix' and method 'onViewClicked'");
    target.tv_choose_prefix = Utils.castView(view, R.id.tv_choose_prefix, "field 'tv_choose_prefix'", QMUIRoundButton.class);
    prefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    // iv_back has no field in the activity, only a click handler, so it is found but not assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    SignActivity target = this.target;
    // Rejects a second unbind; target is cleared first so the check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the activity holding no references to the views.
    target.rg_sign_mode = null;
    target.et_mobile = null;
    target.iv_mobile_delete = null;
    target.rl_mobile = null;
    target.et_email = null;
    target.iv_email_delete = null;
    target.rl_email = null;
    target.et_password = null;
    target.iv_password_delete = null;
    target.tv_sign = null;
    target.tv_choose_prefix = null;
    target.cb_show_password = null;

    ((TextView) mobileInputView).removeTextChangedListener(mobileTextWatcher);
    // Removal must use the same watcher instance that was added, which is why it was stored; the
    // references are dropped only afterwards.
    mobileTextWatcher = null;
    mobileInputView = null;
    mobileDeleteView.setOnClickListener(null);
    mobileDeleteView = null;
    ((TextView) emailInputView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailInputView = null;
    emailDeleteView.setOnClickListener(null);
    emailDeleteView = null;
    ((TextView) passwordInputView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordInputView = null;
    passwordDeleteView.setOnClickListener(null);
    passwordDeleteView = null;
    // Clearing the click listeners releases the anonymous listeners that capture target.
    signView.setOnClickListener(null);
    signView = null;
    prefixView.setOnClickListener(null);
    prefixView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
