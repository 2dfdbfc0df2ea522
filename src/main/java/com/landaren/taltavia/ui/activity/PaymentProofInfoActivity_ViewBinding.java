/*
 * Fills the two house text fields and the RecyclerView of PaymentProofInfoActivity from its layout
 * and nulls them again on unbind. No click handling is wired, so no view references are kept
 * beyond the activity's own fields.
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

public class PaymentProofInfoActivity_ViewBinding implements Unbinder {
  private PaymentProofInfoActivity target;

  @UiThread
  public PaymentProofInfoActivity_ViewBinding(PaymentProofInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentProofInfoActivity_ViewBinding(PaymentProofInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is missing or the view
    // is of another type.
    target.houseNameContent = Utils.findRequiredViewAsType(source, R.id.house_name_content, "field 'houseNameContent'", TextView.class);
    target.houseTypeContent = Utils.findRequiredViewAsType(source, R.id.house_type_content, "field 'houseTypeContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentProofInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseNameContent = null;
    target.houseTypeContent = null;
    target.recyclerView = null;
  }
}
