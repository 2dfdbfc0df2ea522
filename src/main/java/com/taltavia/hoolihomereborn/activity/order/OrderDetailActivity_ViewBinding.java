/*
 * Binds the order detail screen's views to fields of OrderDetailActivity and sends clicks on five
 * views to its onViewClicked(View), and unbind undoes all of it. The two-argument constructor
 * looks up each id under the source view and casts it to the field's type. The one-argument
 * constructor passes the window's decor view as that source. The views that got listeners are kept
 * in private fields so unbind can detach them. unbind nulls target first, so a second call throws
 * instead of running again.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Only views that received a click listener are remembered here, because unbind has to reach
   * them again to remove that listener.
   */
  private View cancelView;
  private View agentView;
  private View detailControlView;
  private View refundControlView;
  private View closeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type. The quoted text names the field in that message.
    target.recycler_view_cost = Utils.findRequiredViewAsType(source, R.id.recycler_view_cost, "field 'recycler_view_cost'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", QMUIRoundButton.class);
    cancelView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five targets call the same handler with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", QMUIRadiusImageView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tv_building_site = Utils.findRequiredViewAsType(source, R.id.tv_building_site, "field 'tv_building_site'", TextView.class);
    target.rlBuilding = Utils.findRequiredViewAsType(source, R.id.rl_building, "field 'rlBuilding'", RelativeLayout.class);
    target.imgAgentHead = Utils.findRequiredViewAsType(source, R.id.img_agent_head, "field 'imgAgentHead'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    agentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_control, "field 'tvDetailControl' and method 'onViewClicked'");
    target.tvDetailControl = Utils.castView(view, R.id.tv_detail_control, "field 'tvDetailControl'", TextView.class);
    detailControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'recyclerViewDetail'", RecyclerView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tv_need_pay_all = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_all, "field 'tv_need_pay_all'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_control, "field 'tvRefundControl' and method 'onViewClicked'");
    target.tvRefundControl = Utils.castView(view, R.id.tv_refund_control, "field 'tvRefundControl'", TextView.class);
    refundControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewRefund = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund, "field 'recyclerViewRefund'", RecyclerView.class);
    target.tvRefundAll = Utils.findRequiredViewAsType(source, R.id.tv_refund_all, "field 'tvRefundAll'", TextView.class);
    target.ll_refund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
    target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", LinearLayout.class);
    target.ll_paid = Utils.findRequiredViewAsType(source, R.id.ll_paid, "field 'll_paid'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // img_close is only a click target with no field, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call hit the guard above.
    this.target = null;

    // Dropping these references lets the activity stop holding views of the old layout.
    target.recycler_view_cost = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.recyclerViewOrder = null;
    target.tvCancel = null;
    target.imgHouse = null;
    target.tvBuildingName = null;
    target.tv_building_site = null;
    target.rlBuilding = null;
    target.imgAgentHead = null;
    target.llAgent = null;
    target.tvDetailControl = null;
    target.tv_agent_name = null;
    target.recyclerViewDetail = null;
    target.tvNeedPay = null;
    target.tv_need_pay_all = null;
    target.tvCoupon = null;
    target.tvPaid = null;
    target.tvRefundControl = null;
    target.recyclerViewRefund = null;
    target.tvRefundAll = null;
    target.ll_refund = null;
    target.ll_cost = null;
    target.ll_paid = null;
    target.ll_coupon = null;
    target.tv_title = null;

    // The anonymous listeners capture target, so removing them also stops the views from keeping
    // the activity alive.
    cancelView.setOnClickListener(null);
    cancelView = null;
    agentView.setOnClickListener(null);
    agentView = null;
    detailControlView.setOnClickListener(null);
    detailControlView = null;
    refundControlView.setOnClickListener(null);
    refundControlView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
