/*
 * Connects InvestAssessActivity's annotated fields to views looked up by id, and routes clicks on
 * the two selectors and the start button to onViewClicked. The binding keeps the target and the
 * three clickable views. This lets unbind null every bound field and remove the listeners, and a
 * second unbind throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class InvestAssessActivity_ViewBinding implements Unbinder {
  private InvestAssessActivity target;

  private View view2131297536;

  private View view2131297009;

  private View view2131297785;

  @UiThread
  public InvestAssessActivity_ViewBinding(InvestAssessActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestAssessActivity_ViewBinding(final InvestAssessActivity target, View source) {
    this.target = target;

    View view;
    target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol_tv, "field 'symbolTv'", TextView.class);
    target.mTotalMoneyEt = Utils.findRequiredViewAsType(source, R.id.total_money_edit, "field 'mTotalMoneyEt'", EditText.class);
    // ratio_tv_select is both a bound field and a click source. It is fetched once as a plain
    // View, cast for the field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ratio_tv_select, "field 'ratioTvSelect' and method 'onViewClicked'");
    target.ratioTvSelect = Utils.castView(view, R.id.ratio_tv_select, "field 'ratioTvSelect'", TextView.class);
    view2131297536 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished posting. This keeps a quick double tap from opening two wheels or sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_tv_select, "field 'loanTvSelect' and method 'onViewClicked'");
    target.loanTvSelect = Utils.castView(view, R.id.loan_tv_select, "field 'loanTvSelect'", TextView.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDownPay = Utils.findRequiredViewAsType(source, R.id.total_tv_show, "field 'mDownPay'", TextView.class);
    target.mLoansTv = Utils.findRequiredViewAsType(source, R.id.ratio_tv_show, "field 'mLoansTv'", TextView.class);
    target.mRepaymentTv = Utils.findRequiredViewAsType(source, R.id.loan_tv_show, "field 'mRepaymentTv'", TextView.class);
    target.mAverageTv = Utils.findRequiredViewAsType(source, R.id.loan_rent_average_show, "field 'mAverageTv'", TextView.class);
    // The start button gets no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.start_count_btn, "method 'onViewClicked'");
    view2131297785 = view;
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
    InvestAssessActivity target = this.target;
    // target doubles as the "still bound" flag. Clearing it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symbolTv = null;
    target.mTotalMoneyEt = null;
    target.ratioTvSelect = null;
    target.loanTvSelect = null;
    target.mDownPay = null;
    target.mLoansTv = null;
    target.mRepaymentTv = null;
    target.mAverageTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
  }
}
