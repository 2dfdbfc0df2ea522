/*
 * Connects CostDetailActivity's views and clicks to the layout. The constructor finds each view by
 * id, stores it in the activity's field, and gives the four clickable views a debouncing listener
 * that forwards to onViewClicked. It keeps its own references to those clickable views, including
 * img_close, which has no activity field, so unbind can later remove their listeners. unbind nulls
 * every activity field and listener and can run only once.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CostDetailActivity_ViewBinding implements Unbinder {
  private CostDetailActivity target;

  private View viewTvCoupon;

  private View viewTvToPay;

  private View viewLinRefund;

  private View viewImgClose;

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostDetailActivity_ViewBinding(final CostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // tv_coupon is found once and that same View is both cast into the field and given the
    // listener; the message names the field and the method for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    viewTvCoupon = view;
    // Debouncing drops rapid repeated taps, so a double tap does not start two screens or two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", QMUIRoundButton.class);
    viewTvToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_flow = Utils.findRequiredViewAsType(source, R.id.ll_flow, "field 'll_flow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_refund, "field 'lin_refund' and method 'onViewClicked'");
    target.lin_refund = Utils.castView(view, R.id.lin_refund, "field 'lin_refund'", LinearLayout.class);
    viewLinRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // img_close is bound only for its click, so it is kept just in viewImgClose.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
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
    CostDetailActivity target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up before anything else is released.
    this.target = null;

    target.recyclerView = null;
    target.tvPayNo = null;
    target.tvPayStatus = null;
    target.tvNeedPay = null;
    target.tvPaid = null;
    target.tvCouponStatus = null;
    target.tvIntroduce = null;
    target.tvCoupon = null;
    target.tvRefund = null;
    target.tvToPay = null;
    target.ll_flow = null;
    target.lin_refund = null;
    target.tv_title = null;

    // Removing each listener ends the hold its anonymous class has on the activity through target.
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
    viewLinRefund.setOnClickListener(null);
    viewLinRefund = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
