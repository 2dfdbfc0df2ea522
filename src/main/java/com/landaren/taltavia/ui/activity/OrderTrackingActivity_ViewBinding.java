/*
 * Connects the tracking screen's four view fields to views found by id, and clears them again on
 * unbind. Each lookup requires the view to exist with the given type, so a missing id or wrong
 * class fails at bind time instead of leaving a null field.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // The one-argument form searches the whole window decor view, so it works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    this.target = target;

    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderStateContentTv = Utils.findRequiredViewAsType(source, R.id.order_state_content_tv, "field 'orderStateContentTv'", TextView.class);
    target.horizontalStepView = Utils.findRequiredViewAsType(source, R.id.horizontal_stepView, "field 'horizontalStepView'", RecyclerView.class);
    target.verticalStepView = Utils.findRequiredViewAsType(source, R.id.vertical_stepView, "field 'verticalStepView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    // A second unbind throws instead of passing silently, and the target reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStateTv = null;
    target.orderStateContentTv = null;
    target.horizontalStepView = null;
    target.verticalStepView = null;
  }
}
