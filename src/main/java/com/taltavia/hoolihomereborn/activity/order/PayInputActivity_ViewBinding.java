/*
 * Binds PayInputActivity's views and sends their clicks and text edits back into it through
 * ButterKnife. The constructor finds each required view under source and stores it in the
 * activity's fields. The total, pay-all, confirm and delete views get DebouncingOnClickListeners
 * that call onViewClicked, and the input field gets a TextWatcher that calls afterTextChange.
 * unbind undoes all of this and may run only once per binding.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PayInputActivity_ViewBinding implements Unbinder {
  private PayInputActivity target;

  /**
   * Clickable views are kept in fields of their own so unbind can still reach them to detach
   * listeners after it has nulled the activity's fields.
   */
  private View viewPayTotal;

  private View viewPayAll;

  private View viewSure;

  /**
   * Held so that unbind can pass removeTextChangedListener the same instance that was added. A
   * newly built watcher would not match, and the old one would keep firing.
   */
  private TextWatcher inputTextWatcher;

  private View viewInput;

  private View viewDelete;

  @UiThread
  public PayInputActivity_ViewBinding(PayInputActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInputActivity_ViewBinding(final PayInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not a TextView. A layout change therefore fails at bind time
    // instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.tv_pay_total, "field 'tv_pay_total' and method 'onViewClicked'");
    target.tv_pay_total = Utils.castView(view, R.id.tv_pay_total, "field 'tv_pay_total'", TextView.class);
    viewPayTotal = view;
    // The debouncing listener ignores further clicks on debounced views until its posted reset
    // runs on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_pay_all = Utils.findRequiredViewAsType(source, R.id.ll_pay_all, "field 'll_pay_all'", LinearLayout.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_all, "field 'tv_pay_all' and method 'onViewClicked'");
    target.tv_pay_all = Utils.castView(view, R.id.tv_pay_all, "field 'tv_pay_all'", TextView.class);
    viewPayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", QMUIRoundButton.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'afterTextChange'");
    target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", EditText.class);
    viewInput = view;
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards anything. castParam checks that the Editable is a
        // CharSequence, so the activity receives the full current text after each edit.
        target.afterTextChange(Utils.castParam(s, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    target.tv_money_symbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tv_money_symbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewDelete = view;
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
    PayInputActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_total = null;
    target.ll_pay_all = null;
    target.tv_error_info = null;
    target.tv_tip = null;
    target.tv_pay_all = null;
    target.tv_sure = null;
    target.et_input = null;
    target.tv_money_symbol = null;
    target.iv_delete = null;

    // Listeners are detached so these views no longer call into the activity once it is unbound.
    viewPayTotal.setOnClickListener(null);
    viewPayTotal = null;
    viewPayAll.setOnClickListener(null);
    viewPayAll = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    ((TextView) viewInput).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    viewInput = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
