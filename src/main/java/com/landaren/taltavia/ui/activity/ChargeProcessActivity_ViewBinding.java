/*
 * Binds the charge button: it is stored in the activity's chargeBtn field and its clicks call
 * onViewClicked with no argument; unbind clears the field and the listener, and works only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ChargeProcessActivity_ViewBinding implements Unbinder {
  private ChargeProcessActivity target;

  private View viewChargeBtn;

  @UiThread
  public ChargeProcessActivity_ViewBinding(ChargeProcessActivity target) {
    // Root is the decor view, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeProcessActivity_ViewBinding(final ChargeProcessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no charge_btn or that view is not a Button.
    view = Utils.findRequiredView(source, R.id.charge_btn, "field 'chargeBtn' and method 'onViewClicked'");
    target.chargeBtn = Utils.castView(view, R.id.charge_btn, "field 'chargeBtn'", Button.class);
    viewChargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeBtn = null;

    // Detaching the listener ends the view's reference to the activity.
    viewChargeBtn.setOnClickListener(null);
    viewChargeBtn = null;
  }
}
