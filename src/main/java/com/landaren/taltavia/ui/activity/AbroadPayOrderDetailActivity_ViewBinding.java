/*
 * Looks up the order-detail views by id inside the activity's view tree, stores them in the
 * activity's fields and routes clicks on five of them to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so the layout must already be inflated. The
 * binding keeps its own references to the clickable views so that unbind can detach their
 * listeners after the activity fields are cleared. unbind may run only once: it nulls target
 * first, and a second call finds null and throws IllegalStateException.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AbroadPayOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private AbroadPayOrderDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity so unbind still has them after it
   * nulls the activity's fields.
   */
  private View rentLlView;

  private View paymentLlView;

  private View renterLlView;

  private View mOrderLeftBtnView;

  private View mOrderRightBtnView;

  @UiThread
  public AbroadPayOrderDetailActivity_ViewBinding(AbroadPayOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so call this only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadPayOrderDetailActivity_ViewBinding(final AbroadPayOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes Utils throw, and the quoted text names the
    // field in the error message.
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.m_order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.m_order_id_tv, "field 'mOrderIdTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.m_order_time_tv, "field 'mOrderTimeTv'", TextView.class);
    target.mOrderStepOneImg = Utils.findRequiredViewAsType(source, R.id.m_order_step_one_img, "field 'mOrderStepOneImg'", ImageView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for these
    // step views.
    target.mOrderStepOne = Utils.findRequiredView(source, R.id.m_order_step_one, "field 'mOrderStepOne'");
    target.mOrderStepTwoImg = Utils.findRequiredViewAsType(source, R.id.m_order_step_two_img, "field 'mOrderStepTwoImg'", ImageView.class);
    target.mOrderStepTwo = Utils.findRequiredView(source, R.id.m_order_step_two, "field 'mOrderStepTwo'");
    target.mOrderStepThreeImg = Utils.findRequiredViewAsType(source, R.id.m_order_step_three_img, "field 'mOrderStepThreeImg'", ImageView.class);
    target.mOrderStepOneTv = Utils.findRequiredViewAsType(source, R.id.m_order_step_one_tv, "field 'mOrderStepOneTv'", TextView.class);
    target.mOrderStepTwoTv = Utils.findRequiredViewAsType(source, R.id.m_order_step_two_tv, "field 'mOrderStepTwoTv'", TextView.class);
    target.mOrderStepThreeTv = Utils.findRequiredViewAsType(source, R.id.m_order_step_three_tv, "field 'mOrderStepThreeTv'", TextView.class);
    target.mOrderStepExpainTv = Utils.findRequiredViewAsType(source, R.id.m_order_step_expain_tv, "field 'mOrderStepExpainTv'", TextView.class);
    // The shared local view is reused for each clickable item, and its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.rent_ll, "field 'rentLl' and method 'onViewClicked'");
    target.rentLl = Utils.castView(view, R.id.rent_ll, "field 'rentLl'", LinearLayout.class);
    rentLlView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_ll, "field 'paymentLl' and method 'onViewClicked'");
    target.paymentLl = Utils.castView(view, R.id.payment_ll, "field 'paymentLl'", LinearLayout.class);
    paymentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renter_ll, "field 'renterLl' and method 'onViewClicked'");
    target.renterLl = Utils.castView(view, R.id.renter_ll, "field 'renterLl'", LinearLayout.class);
    renterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_order_left_btn, "field 'mOrderLeftBtn' and method 'onViewClicked'");
    target.mOrderLeftBtn = Utils.castView(view, R.id.m_order_left_btn, "field 'mOrderLeftBtn'", Button.class);
    mOrderLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_order_right_btn, "field 'mOrderRightBtn' and method 'onViewClicked'");
    target.mOrderRightBtn = Utils.castView(view, R.id.m_order_right_btn, "field 'mOrderRightBtn'", Button.class);
    mOrderRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; it gets no click listener, so unbind has nothing to detach for it.
    target.mOrderBtnLayout = Utils.findRequiredViewAsType(source, R.id.m_order_btn_layout, "field 'mOrderBtnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadPayOrderDetailActivity target = this.target;
    // Reading and nulling target before any other work makes a repeated unbind fail fast instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderStatusTv = null;
    target.mOrderIdTv = null;
    target.mOrderTimeTv = null;
    target.mOrderStepOneImg = null;
    target.mOrderStepOne = null;
    target.mOrderStepTwoImg = null;
    target.mOrderStepTwo = null;
    target.mOrderStepThreeImg = null;
    target.mOrderStepOneTv = null;
    target.mOrderStepTwoTv = null;
    target.mOrderStepThreeTv = null;
    target.mOrderStepExpainTv = null;
    target.rentLl = null;
    target.paymentLl = null;
    target.renterLl = null;
    target.mOrderLeftBtn = null;
    target.mOrderRightBtn = null;
    target.mOrderBtnLayout = null;

    // Removing each listener drops the anonymous listener's hold on the activity, which it
    // captured as target.
    rentLlView.setOnClickListener(null);
    rentLlView = null;
    paymentLlView.setOnClickListener(null);
    paymentLlView = null;
    renterLlView.setOnClickListener(null);
    renterLlView = null;
    mOrderLeftBtnView.setOnClickListener(null);
    mOrderLeftBtnView = null;
    mOrderRightBtnView.setOnClickListener(null);
    mOrderRightBtnView = null;
  }
}
