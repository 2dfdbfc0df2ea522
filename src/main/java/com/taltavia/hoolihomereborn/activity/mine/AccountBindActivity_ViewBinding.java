/*
 * Connects the views of the account-binding screen to fields of AccountBindActivity and sends its
 * input events back to that activity. Edits in the mobile and email boxes go to afterTextChange.
 * Taps on the prefix chooser, the two delete icons, the bind button and the back icon go to
 * onViewClicked. The constructor stores each view that has a listener, so that unbind can later
 * remove exactly those listeners and clear the activity's view fields. unbind may run only once
 * per binding.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds the activity plus every view that carries a listener; nothing else keeps these references
 * for teardown.
 */
public class AccountBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that rejects a second unbind.
   */
  private AccountBindActivity target;

  private View viewEtMobile;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only detaches the
   * exact object that was added.
   */
  private TextWatcher viewEtMobileTextWatcher;

  private View viewTvChoosePrefix;

  private View viewIvMobileDelete;

  private View viewEtEmail;

  private TextWatcher viewEtEmailTextWatcher;

  private View viewIvEmailDelete;

  private View viewTvBind;

  private View viewIvBack;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bind_mode = Utils.findRequiredViewAsType(source, R.id.tv_bind_mode, "field 'tv_bind_mode'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // findRequiredView throws when the id is absent from source, so a layout without et_mobile
    // fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'afterTextChange'");
    target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    viewEtMobile = view;
    // The mobile and email watchers both call the same afterTextChange with only the text, so the
    // activity gets no argument saying which box changed.
    viewEtMobileTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam only narrows Editable to CharSequence, which always holds because Editable
        // extends CharSequence.
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(viewEtMobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_choose_prefix, "field 'tv_choose_prefix' and method 'onViewClicked'");
    target.tv_choose_prefix = Utils.castView(view, R.id.tv_choose_prefix, "field 'tv_choose_prefix'", QMUIRoundButton.class);
    viewTvChoosePrefix = view;
    // A debouncing listener, so a fast double tap produces one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view in this class funnels into one onViewClicked, which has to tell the
        // views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_delete, "field 'iv_mobile_delete' and method 'onViewClicked'");
    target.iv_mobile_delete = Utils.castView(view, R.id.iv_mobile_delete, "field 'iv_mobile_delete'", ImageView.class);
    viewIvMobileDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'et_email' and method 'afterTextChange'");
    target.et_email = Utils.castView(view, R.id.et_email, "field 'et_email'", EditText.class);
    viewEtEmail = view;
    viewEtEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(viewEtEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_email_delete, "field 'iv_email_delete' and method 'onViewClicked'");
    target.iv_email_delete = Utils.castView(view, R.id.iv_email_delete, "field 'iv_email_delete'", ImageView.class);
    viewIvEmailDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_email = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onViewClicked'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets a listener but no activity field, so unbind only detaches it and has no
    // target field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    AccountBindActivity target = this.target;
    // Calling unbind twice throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views so they are not used after
    // teardown.
    target.tv_bind_mode = null;
    target.tv_tip = null;
    target.et_mobile = null;
    target.tv_choose_prefix = null;
    target.iv_mobile_delete = null;
    target.rl_mobile = null;
    target.et_email = null;
    target.iv_email_delete = null;
    target.rl_email = null;
    target.tv_bind = null;

    ((TextView) viewEtMobile).removeTextChangedListener(viewEtMobileTextWatcher);
    viewEtMobileTextWatcher = null;
    viewEtMobile = null;
    // Detaching the listener matters because the anonymous listener captures target and would
    // otherwise keep the activity reachable from the view.
    viewTvChoosePrefix.setOnClickListener(null);
    viewTvChoosePrefix = null;
    viewIvMobileDelete.setOnClickListener(null);
    viewIvMobileDelete = null;
    ((TextView) viewEtEmail).removeTextChangedListener(viewEtEmailTextWatcher);
    viewEtEmailTextWatcher = null;
    viewEtEmail = null;
    viewIvEmailDelete.setOnClickListener(null);
    viewIvEmailDelete = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
