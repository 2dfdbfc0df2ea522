/*
 * Connects an AccountLoginActivity to its inflated login layout. The constructor looks up each
 * required view by id, stores the ones the activity declares as fields, and attaches listeners
 * that forward text changes and clicks back into the activity. Both text fields report to the same
 * afterTextChange method. Every clickable view reports to the same onViewClicked method and passes
 * the clicked view. The binding keeps its own reference to each view that got a listener so that
 * unbind can detach it later; unbind works once, and a second call throws because target is
 * cleared on the first.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set between construction and unbind and null afterwards; unbind uses the null to detect a
   * repeated call.
   */
  private AccountLoginActivity target;

  /**
   * Each of these view fields records a view that received a listener, so unbind can remove
   * exactly that listener; views bound only as activity fields are not kept here.
   */
  private View etAccountView;
  private TextWatcher accountWatcher;
  private View ivAccountDeleteView;
  private View etPasswordView;
  private TextWatcher passwordWatcher;
  private View ivPasswordDeleteView;
  private View tvLoginView;
  private View ivBackView;
  private View tvSmsLoginView;
  private View tvForgetPasswordView;
  private View ivWechatView;
  private View ivSinaView;
  private View ivFacebookView;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // The description names both the field and the method, so if the id is missing the exception
    // raised by findRequiredView says which binding failed.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'afterTextChange'");
    target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
    etAccountView = view;
    // Only afterTextChanged does anything; the interface requires the other two callbacks, and
    // they are left empty.
    accountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam narrows the Editable to the CharSequence that afterTextChange takes; the
        // method receives the full current text after each edit.
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(accountWatcher);
    view = Utils.findRequiredView(source, R.id.iv_account_delete, "field 'iv_account_delete' and method 'onViewClicked'");
    target.iv_account_delete = Utils.castView(view, R.id.iv_account_delete, "field 'iv_account_delete'", ImageView.class);
    ivAccountDeleteView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'afterTextChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    etPasswordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This calls the same target method as the account field, and it passes only the text, so
        // afterTextChange is given nothing else to tell the two fields apart.
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.iv_password_delete, "field 'iv_password_delete' and method 'onViewClicked'");
    target.iv_password_delete = Utils.castView(view, R.id.iv_password_delete, "field 'iv_password_delete'", ImageView.class);
    ivPasswordDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    // The back button and the views after it have no activity field; each is looked up only to
    // attach a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'onViewClicked'");
    tvSmsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onViewClicked'");
    ivSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onViewClicked'");
    ivFacebookView = view;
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
    AccountLoginActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views after the layout is gone.
    target.tv_sign = null;
    target.et_account = null;
    target.iv_account_delete = null;
    target.et_password = null;
    target.iv_password_delete = null;
    target.tv_login = null;
    target.cb_show_password = null;

    ((TextView) etAccountView).removeTextChangedListener(accountWatcher);
    // The stored watcher is what removeTextChangedListener needs to find the one that was added,
    // so the watcher is removed before its reference is dropped.
    accountWatcher = null;
    etAccountView = null;
    ivAccountDeleteView.setOnClickListener(null);
    ivAccountDeleteView = null;
    ((TextView) etPasswordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    etPasswordView = null;
    ivPasswordDeleteView.setOnClickListener(null);
    ivPasswordDeleteView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSmsLoginView.setOnClickListener(null);
    tvSmsLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
    ivFacebookView.setOnClickListener(null);
    ivFacebookView = null;
  }
}
