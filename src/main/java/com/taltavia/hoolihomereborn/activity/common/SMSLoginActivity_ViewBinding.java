/*
 * Connects an SMSLoginActivity to its layout. The constructor finds each required view under a
 * root view and fills the activity's five view fields. It attaches a text watcher to the mobile
 * field that forwards to afterTextChange, and debounced click listeners to six views that all
 * forward to onViewClicked. The binding keeps its own reference to each wired view, so that
 * unbind, which may run only once, can detach the watcher and every listener and null the activity
 * fields.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private SMSLoginActivity target;

  private View viewSign;

  private View viewMobile;

  /**
   * Kept so that unbind removes the same watcher instance that was added to the mobile field.
   */
  private TextWatcher mobileWatcher;

  private View viewChoosePrefix;

  private View viewMobileDelete;

  private View viewLogin;

  private View viewBack;

  private View viewAccountLogin;

  @UiThread
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with a message naming both the field and the method that need it;
    // castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'afterTextChange'");
    target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    viewMobile = view;
    mobileWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged is forwarded, passing the Editable as the CharSequence that
        // afterTextChange expects.
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(mobileWatcher);
    view = Utils.findRequiredView(source, R.id.tv_choose_prefix, "field 'tv_choose_prefix' and method 'onViewClicked'");
    // The prefix button is cast to QMUIRoundButton, so the layout view with this id must be of
    // that type.
    target.tv_choose_prefix = Utils.castView(view, R.id.tv_choose_prefix, "field 'tv_choose_prefix'", QMUIRoundButton.class);
    viewChoosePrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_delete, "field 'iv_mobile_delete' and method 'onViewClicked'");
    target.iv_mobile_delete = Utils.castView(view, R.id.iv_mobile_delete, "field 'iv_mobile_delete'", ImageView.class);
    viewMobileDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    // A debounced listener drops clicks that arrive in quick succession, so a fast double tap on
    // login does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and account login views have no activity fields, only click handlers, so only this
    // binding's references are stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onViewClicked'");
    viewAccountLogin = view;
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
    SMSLoginActivity target = this.target;
    // A second unbind fails here rather than calling methods on view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign = null;
    target.et_mobile = null;
    target.tv_choose_prefix = null;
    target.iv_mobile_delete = null;
    target.tv_login = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so the
    // views no longer hold onto it.
    viewSign.setOnClickListener(null);
    viewSign = null;
    ((TextView) viewMobile).removeTextChangedListener(mobileWatcher);
    mobileWatcher = null;
    viewMobile = null;
    viewChoosePrefix.setOnClickListener(null);
    viewChoosePrefix = null;
    viewMobileDelete.setOnClickListener(null);
    viewMobileDelete = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAccountLogin.setOnClickListener(null);
    viewAccountLogin = null;
  }
}
