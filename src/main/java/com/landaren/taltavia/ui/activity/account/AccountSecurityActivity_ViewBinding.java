/*
 * Binds the account security screen of AccountSecurityActivity: phone, email and password rows
 * that respond to taps, plus a bind label and three social binding rows that do not. The three
 * tappable rows send their clicks to onViewClicked(View), which must tell them apart by the view
 * it is given. Each tappable view is kept here as well as on the activity, so unbind can remove
 * its listener after nulling all seven fields. A second unbind throws.
 */
package com.landaren.taltavia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.SingleLineFormView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * These three references exist only so unbind can clear the listeners.
   */
  private View viewAccountsecurTel;

  private View viewAccountsecurEmail;

  private View viewAccountsecurAmendPwd;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not a SingleLineFormView.
    view = Utils.findRequiredView(source, R.id.accountsecur_tel, "field 'accountsecurTel' and method 'onViewClicked'");
    target.accountsecurTel = Utils.castView(view, R.id.accountsecur_tel, "field 'accountsecurTel'", SingleLineFormView.class);
    viewAccountsecurTel = view;
    // Debounced listeners share one enable flag, so a second tap on any of them before the main
    // thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountsecur_email, "field 'accountsecurEmail' and method 'onViewClicked'");
    target.accountsecurEmail = Utils.castView(view, R.id.accountsecur_email, "field 'accountsecurEmail'", SingleLineFormView.class);
    viewAccountsecurEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind label and the three social rows are fields only, so no click reaches the activity
    // through them here.
    target.accountsecurBindTxt = Utils.findRequiredViewAsType(source, R.id.accountsecur_bind_txt, "field 'accountsecurBindTxt'", TextView.class);
    target.accountsecurBindWx = Utils.findRequiredViewAsType(source, R.id.accountsecur_bind_wx, "field 'accountsecurBindWx'", SingleLineFormView.class);
    target.accountsecurBindQq = Utils.findRequiredViewAsType(source, R.id.accountsecur_bind_qq, "field 'accountsecurBindQq'", SingleLineFormView.class);
    target.accountsecurBindSina = Utils.findRequiredViewAsType(source, R.id.accountsecur_bind_sina, "field 'accountsecurBindSina'", SingleLineFormView.class);
    view = Utils.findRequiredView(source, R.id.accountsecur_amend_pwd, "field 'accountsecurAmendPwd' and method 'onViewClicked'");
    target.accountsecurAmendPwd = Utils.castView(view, R.id.accountsecur_amend_pwd, "field 'accountsecurAmendPwd'", SingleLineFormView.class);
    viewAccountsecurAmendPwd = view;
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
    // A local copy keeps the activity reachable while target is nulled, which makes a repeat call
    // throw.
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsecurTel = null;
    target.accountsecurEmail = null;
    target.accountsecurBindTxt = null;
    target.accountsecurBindWx = null;
    target.accountsecurBindQq = null;
    target.accountsecurBindSina = null;
    target.accountsecurAmendPwd = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    viewAccountsecurTel.setOnClickListener(null);
    viewAccountsecurTel = null;
    viewAccountsecurEmail.setOnClickListener(null);
    viewAccountsecurEmail = null;
    viewAccountsecurAmendPwd.setOnClickListener(null);
    viewAccountsecurAmendPwd = null;
  }
}
