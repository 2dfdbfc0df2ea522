/*
 * Connects the eight TextView fields of RentInfoActivity to views in its layout by resource id,
 * and clears them again on unbind. The single-argument constructor uses the activity's window as
 * the root to search. unbind may be called only once per binding.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class RentInfoActivity_ViewBinding implements Unbinder {
  private RentInfoActivity target;

  @UiThread
  public RentInfoActivity_ViewBinding(RentInfoActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentInfoActivity_ViewBinding(RentInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view that is not a TextView makes
    // ButterKnife throw, and the quoted field name appears in that error.
    target.apartmentName = Utils.findRequiredViewAsType(source, R.id.apartment_name, "field 'apartmentName'", TextView.class);
    target.arrivalAmount = Utils.findRequiredViewAsType(source, R.id.arrival_amount, "field 'arrivalAmount'", TextView.class);
    target.usAmount = Utils.findRequiredViewAsType(source, R.id.us_amount, "field 'usAmount'", TextView.class);
    target.foreignAmount = Utils.findRequiredViewAsType(source, R.id.foreign_amount, "field 'foreignAmount'", TextView.class);
    target.freeAmount = Utils.findRequiredViewAsType(source, R.id.free_amount, "field 'freeAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.rmbAmount = Utils.findRequiredViewAsType(source, R.id.rmb_amount, "field 'rmbAmount'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentInfoActivity target = this.target;
    // A second unbind finds the target already null and fails instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind call hits
    // the check above.
    this.target = null;

    target.apartmentName = null;
    target.arrivalAmount = null;
    target.usAmount = null;
    target.foreignAmount = null;
    target.freeAmount = null;
    target.totalAmount = null;
    target.rmbAmount = null;
    target.paymentAmount = null;
  }
}
