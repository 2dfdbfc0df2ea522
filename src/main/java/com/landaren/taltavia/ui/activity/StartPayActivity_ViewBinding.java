/*
 * Connects StartPayActivity's annotated fields to views in its layout and routes taps on the scan
 * image to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type, so a missing or wrongly typed view fails at bind time. unbind reverses this by
 * nulling every field and removing the click listener, and it may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class StartPayActivity_ViewBinding implements Unbinder {
  private StartPayActivity target;

  /**
   * Keeps the scan image view so unbind can detach its click listener after the activity's fields
   * are cleared.
   */
  private View view2131297690;

  @UiThread
  public StartPayActivity_ViewBinding(StartPayActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPayActivity_ViewBinding(final StartPayActivity target, View source) {
    this.target = target;

    View view;
    target.moneyNotice = Utils.findRequiredViewAsType(source, R.id.money_notice, "field 'moneyNotice'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceChtext = Utils.findRequiredViewAsType(source, R.id.price_chtext, "field 'priceChtext'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalChtext = Utils.findRequiredViewAsType(source, R.id.total_chtext, "field 'totalChtext'", TextView.class);
    target.payMoneyTotal = Utils.findRequiredViewAsType(source, R.id.pay_money_total, "field 'payMoneyTotal'", TextView.class);
    target.ortherMoenty = Utils.findRequiredViewAsType(source, R.id.other_service_money, "field 'ortherMoenty'", TextView.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanLayout'", LinearLayout.class);
    // The scan image is looked up as a plain view first, because the same view is needed both for
    // the field cast and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.scan_image, "field 'scanImage' and method 'onViewClicked'");
    target.scanImage = Utils.castView(view, R.id.scan_image, "field 'scanImage'", ImageView.class);
    view2131297690 = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, which
    // stops double taps from starting the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countDownTV = Utils.findRequiredViewAsType(source, R.id.m_order_countdown_tv, "field 'countDownTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPayActivity target = this.target;
    // A second unbind call fails here, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyNotice = null;
    target.orderId = null;
    target.orderTime = null;
    target.houseName = null;
    target.price = null;
    target.priceChtext = null;
    target.fee = null;
    target.total = null;
    target.totalChtext = null;
    target.payMoneyTotal = null;
    target.ortherMoenty = null;
    target.scanLayout = null;
    target.scanImage = null;
    target.countDownTV = null;

    // Removing the listener drops its reference to the old target before the stored view itself is
    // released.
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
  }
}
