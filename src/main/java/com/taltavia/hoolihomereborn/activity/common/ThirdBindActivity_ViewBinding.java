/*
 * Connects the bind screen's layout views to ThirdBindActivity's fields and routes their events
 * back into it. The constructor looks up each required view by id, casts it and stores it on the
 * activity. Text changes on the mobile and email inputs are forwarded to afterTextChange, and
 * clicks on the prefix chooser, both delete icons, the bind button and the back arrow are
 * forwarded to onViewClicked. The binding keeps its own references to those views and to the two
 * watchers, so unbind can detach exactly what was attached. It then clears the activity's fields,
 * and unbind can succeed only once.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

/**
 * target is non-null from construction until unbind; unbind uses null as its "already cleared"
 * marker.
 */
public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  private View etMobileView;

  /**
   * Kept so unbind can remove this exact watcher instance; removeTextChangedListener needs the
   * same object that was added.
   */
  private TextWatcher mobileWatcher;

  private View tvChoosePrefixView;

  private View ivMobileDeleteView;

  private View etEmailView;

  private TextWatcher emailWatcher;

  private View ivEmailDeleteView;

  private View tvBindView;

  private View ivBackView;

  @UiThread
  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'afterTextChange'");
    target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    etMobileView = view;
    // Only afterTextChanged does work; the other two callbacks stay empty.
    mobileWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // castParam hands the Editable to afterTextChange as a CharSequence; the email watcher
        // calls the same method, so the argument alone does not say which field changed.
        target.afterTextChange(Utils.castParam(editable, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(mobileWatcher);
    view = Utils.findRequiredView(source, R.id.tv_choose_prefix, "field 'tv_choose_prefix' and method 'onViewClicked'");
    target.tv_choose_prefix = Utils.castView(view, R.id.tv_choose_prefix, "field 'tv_choose_prefix'", QMUIRoundButton.class);
    tvChoosePrefixView = view;
    // The debouncing listener suppresses rapid repeated clicks; every clickable view here goes to
    // the single onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_delete, "field 'iv_mobile_delete' and method 'onViewClicked'");
    target.iv_mobile_delete = Utils.castView(view, R.id.iv_mobile_delete, "field 'iv_mobile_delete'", ImageView.class);
    ivMobileDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'et_email' and method 'afterTextChange'");
    target.et_email = Utils.castView(view, R.id.et_email, "field 'et_email'", EditText.class);
    etEmailView = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChange(Utils.castParam(editable, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    view = Utils.findRequiredView(source, R.id.iv_email_delete, "field 'iv_email_delete' and method 'onViewClicked'");
    target.iv_email_delete = Utils.castView(view, R.id.iv_email_delete, "field 'iv_email_delete'", ImageView.class);
    ivEmailDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no listener are found and cast in one step.
    target.rl_email = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onViewClicked'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rg_bind_mode = Utils.findRequiredViewAsType(source, R.id.rg_bind_mode, "field 'rg_bind_mode'", RadioGroup.class);
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    // iv_back has no field on the activity, so ivBackView is the only reference through which its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a partly failed unbind cannot be repeated.
    this.target = null;

    target.et_mobile = null;
    target.tv_choose_prefix = null;
    target.iv_mobile_delete = null;
    target.et_email = null;
    target.iv_email_delete = null;
    target.rl_email = null;
    target.tv_user_agreement = null;
    target.tv_bind = null;
    target.rg_bind_mode = null;
    target.rl_mobile = null;

    ((TextView) etMobileView).removeTextChangedListener(mobileWatcher);
    mobileWatcher = null;
    etMobileView = null;
    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    tvChoosePrefixView.setOnClickListener(null);
    tvChoosePrefixView = null;
    ivMobileDeleteView.setOnClickListener(null);
    ivMobileDeleteView = null;
    ((TextView) etEmailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    etEmailView = null;
    ivEmailDeleteView.setOnClickListener(null);
    ivEmailDeleteView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
