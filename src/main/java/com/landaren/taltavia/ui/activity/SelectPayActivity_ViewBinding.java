/*
 * Connects SelectPayActivity's five annotated view fields to its layout and sends clicks on the
 * confirm and order buttons to onViewClicked, which tells them apart by view id. The two clickable
 * views are kept in fields so unbind can detach their listeners, and unbind may run at most once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  /**
   * Held only so unbind can remove the confirm button's click listener.
   */
  private View view2131297377;

  private View view2131297347;

  @UiThread
  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayActivity_ViewBinding(final SelectPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the view is missing from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.pay_confirm, "field 'payConfirm' and method 'onViewClicked'");
    target.payConfirm = Utils.castView(view, R.id.pay_confirm, "field 'payConfirm'", Button.class);
    view2131297377 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not send two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectPayRl = Utils.findRequiredViewAsType(source, R.id.select_pay_rl, "field 'selectPayRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'onViewClicked'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", Button.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paySuccessLl = Utils.findRequiredViewAsType(source, R.id.pay_success_ll, "field 'paySuccessLl'", LinearLayout.class);
    target.selectPayCb = Utils.findRequiredViewAsType(source, R.id.select_pay_cb, "field 'selectPayCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payConfirm = null;
    target.selectPayRl = null;
    target.orderBtn = null;
    target.paySuccessLl = null;
    target.selectPayCb = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // back into the activity.
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
  }
}
