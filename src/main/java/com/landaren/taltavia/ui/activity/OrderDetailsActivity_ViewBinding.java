/*
 * Wires the order-details screen's views into the activity's fields and routes their clicks to the
 * activity. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and assigns it to the target. For eleven clickable views it also installs a
 * debouncing listener that forwards to the single onViewClicked(View) handler, and it keeps each
 * of those views in a private field. unbind() reverses all of this and may run only once per
 * binding: it nulls every target field, removes each stored listener and drops the stored views.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.SingleLineFormView;

/**
 * Implements Unbinder so the activity can release every view reference and click listener through
 * one unbind() call.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null value afterwards marks the
   * binding as released.
   */
  private OrderDetailsActivity target;

  /**
   * This field and the ones below each keep a view that received a click listener, so unbind() can
   * detach the listener even where the activity has no field for that view, as with the tail
   * layout.
   */
  private View viewOrderAuthLayout;

  private View viewOrderHandseledLayout;

  private View viewOrderReserveMsgLayout;

  private View viewOrderPersonClick;

  private View viewOrderLeftBtn;

  private View viewOrderRightBtn;

  private View viewScanImage;

  private View viewPayStateBtn;

  private View viewPayableAgreement;

  private View viewHandselAgreement;

  private View viewOrderTailLayout;

  /**
   * Uses the activity's window decor view as the search root, so every bound id must exist
   * somewhere in the activity's window.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the untyped lookup result until the cast, the
    // stored reference and the listener are in place.
    View view;
    // Plain field bindings like this one need only a typed lookup, and no listener is attached.
    target.mOrderHintTV = Utils.findRequiredViewAsType(source, R.id.m_order_hint_text, "field 'mOrderHintTV'", TextView.class);
    target.mCountdownTV = Utils.findRequiredViewAsType(source, R.id.m_order_countdown_tv, "field 'mCountdownTV'", TextView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.m_order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.m_order_number_tv, "field 'mOrderNumberTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.m_order_time_tv, "field 'mOrderTimeTv'", TextView.class);
    target.mOrderTailStatusTv = Utils.findRequiredViewAsType(source, R.id.m_order_tail_status_tv, "field 'mOrderTailStatusTv'", TextView.class);
    target.mOrderSignLayout = Utils.findRequiredViewAsType(source, R.id.m_order_sign_layout, "field 'mOrderSignLayout'", LinearLayout.class);
    target.mOrderSignedLayout = Utils.findRequiredViewAsType(source, R.id.m_order_signed_layout, "field 'mOrderSignedLayout'", LinearLayout.class);
    target.mOrderPayableMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_order_payable_money_tv, "field 'mOrderPayableMoneyTv'", TextView.class);
    target.mOrderPayableDetailTv = Utils.findRequiredViewAsType(source, R.id.m_order_payable_detail_tv, "field 'mOrderPayableDetailTv'", TextView.class);
    target.mOrderRentLayout = Utils.findRequiredViewAsType(source, R.id.m_order_rent_layout, "field 'mOrderRentLayout'", RelativeLayout.class);
    // Clickable views take two steps: an untyped lookup whose description names both the field and
    // the method, then a cast to the field type. This way the same View object serves as the
    // target field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.m_order_auth_layout, "field 'mOrderAuthLayout' and method 'onViewClicked'");
    target.mOrderAuthLayout = Utils.castView(view, R.id.m_order_auth_layout, "field 'mOrderAuthLayout'", SingleLineFormView.class);
    viewOrderAuthLayout = view;
    // Every listener here forwards to the same onViewClicked(View) and passes the clicked view, so
    // the activity must tell the eleven sources apart by id. The debouncing base class suppresses
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderHandselMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_order_handsel_money_tv, "field 'mOrderHandselMoneyTv'", TextView.class);
    target.mOrderCashPledgeTv = Utils.findRequiredViewAsType(source, R.id.m_order_cash_pledge_tv, "field 'mOrderCashPledgeTv'", TextView.class);
    target.mOrderApplyFeeTv = Utils.findRequiredViewAsType(source, R.id.m_order_apply_fee_tv, "field 'mOrderApplyFeeTv'", TextView.class);
    target.mOrderHandselLayout = Utils.findRequiredViewAsType(source, R.id.m_order_handsel_layout, "field 'mOrderHandselLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_order_handseled_layout, "field 'mOrderHandseledLayout' and method 'onViewClicked'");
    target.mOrderHandseledLayout = Utils.castView(view, R.id.m_order_handseled_layout, "field 'mOrderHandseledLayout'", SingleLineFormView.class);
    viewOrderHandseledLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderReserveMsgImg = Utils.findRequiredViewAsType(source, R.id.m_order_reserve_msg_img, "field 'mOrderReserveMsgImg'", ImageView.class);
    target.mOrderReserveMsgTitleTv = Utils.findRequiredViewAsType(source, R.id.m_order_reserve_msg_title_tv, "field 'mOrderReserveMsgTitleTv'", TextView.class);
    target.mOrderReserveMsgTypeTv = Utils.findRequiredViewAsType(source, R.id.m_order_reserve_msg_type_tv, "field 'mOrderReserveMsgTypeTv'", TextView.class);
    target.mOrderReserveMsgPriceTv = Utils.findRequiredViewAsType(source, R.id.m_order_reserve_msg_price_tv, "field 'mOrderReserveMsgPriceTv'", TextView.class);
    target.mOrderReserveMsgDeadlineTv = Utils.findRequiredViewAsType(source, R.id.m_order_reserve_msg_deadline_tv, "field 'mOrderReserveMsgDeadlineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_order_reserve_msg_layout, "field 'mOrderReserveMsgLayout' and method 'onViewClicked'");
    target.mOrderReserveMsgLayout = Utils.castView(view, R.id.m_order_reserve_msg_layout, "field 'mOrderReserveMsgLayout'", LinearLayout.class);
    viewOrderReserveMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderExpectTimeTv = Utils.findRequiredViewAsType(source, R.id.m_order_expect_time_tv, "field 'mOrderExpectTimeTv'", TextView.class);
    target.mOrderRemarkTv = Utils.findRequiredViewAsType(source, R.id.m_order_remark_tv, "field 'mOrderRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_order_person_click_tv, "field 'mOrderPersonClickTv' and method 'onViewClicked'");
    target.mOrderPersonClickTv = Utils.castView(view, R.id.m_order_person_click_tv, "field 'mOrderPersonClickTv'", TextView.class);
    viewOrderPersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderUnsubscribeContentTv = Utils.findRequiredViewAsType(source, R.id.m_order_unsubscribe_content_tv, "field 'mOrderUnsubscribeContentTv'", TextView.class);
    target.mOrderUnsubscribeLayout = Utils.findRequiredViewAsType(source, R.id.m_order_unsubscribe_layout, "field 'mOrderUnsubscribeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_order_left_btn, "field 'mOrderLeftBtn' and method 'onViewClicked'");
    target.mOrderLeftBtn = Utils.castView(view, R.id.m_order_left_btn, "field 'mOrderLeftBtn'", Button.class);
    viewOrderLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_order_right_btn, "field 'mOrderRightBtn' and method 'onViewClicked'");
    target.mOrderRightBtn = Utils.castView(view, R.id.m_order_right_btn, "field 'mOrderRightBtn'", Button.class);
    viewOrderRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderPayableTotalmoneyTv = Utils.findRequiredViewAsType(source, R.id.m_order_payable_totalmoney_tv, "field 'mOrderPayableTotalmoneyTv'", TextView.class);
    target.mOrderHandselTotalmoneyTv = Utils.findRequiredViewAsType(source, R.id.m_order_handsel_totalmoney_tv, "field 'mOrderHandselTotalmoneyTv'", TextView.class);
    target.scanLayout = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanLayout'", LinearLayout.class);
    // The image view is bound for clicks in the same way as the buttons; the forwarding works for
    // any view type.
    view = Utils.findRequiredView(source, R.id.scan_image, "field 'scanImage' and method 'onViewClicked'");
    target.scanImage = Utils.castView(view, R.id.scan_image, "field 'scanImage'", ImageView.class);
    viewScanImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payStateLayout = Utils.findRequiredViewAsType(source, R.id.m_order_paystate_layout, "field 'payStateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_order_paystate_btn, "field 'payStateBtn' and method 'onViewClicked'");
    target.payStateBtn = Utils.castView(view, R.id.m_order_paystate_btn, "field 'payStateBtn'", Button.class);
    viewPayStateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.m_order_btn_layout, "field 'btnLayout'", LinearLayout.class);
    // The field names here differ from their ids, and the description string quotes the field
    // name, which is what a lookup failure reports.
    view = Utils.findRequiredView(source, R.id.m_order_payable_agreement_tv, "field 'agreement20TV' and method 'onViewClicked'");
    target.agreement20TV = Utils.castView(view, R.id.m_order_payable_agreement_tv, "field 'agreement20TV'", TextView.class);
    viewPayableAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_order_handsel_agreement_tv, "field 'agreement60TV' and method 'onViewClicked'");
    target.agreement60TV = Utils.castView(view, R.id.m_order_handsel_agreement_tv, "field 'agreement60TV'", TextView.class);
    viewHandselAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pledgeDownTV = Utils.findRequiredViewAsType(source, R.id.m_pledge_countdown_tv, "field 'pledgeDownTV'", TextView.class);
    target.warmLayout = Utils.findRequiredViewAsType(source, R.id.m_order_warm_layout, "field 'warmLayout'", LinearLayout.class);
    // This view is bound for its click only: it gets no cast and no activity field, so the private
    // reference is the only handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.m_order_tail_layout, "method 'onViewClicked'");
    viewOrderTailLayout = view;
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
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call hits the check above.
    this.target = null;

    // Drops the activity's references to the views; code that reads these fields after unbind sees
    // null.
    target.mOrderHintTV = null;
    target.mCountdownTV = null;
    target.mOrderStatusTv = null;
    target.mOrderNumberTv = null;
    target.mOrderTimeTv = null;
    target.mOrderTailStatusTv = null;
    target.mOrderSignLayout = null;
    target.mOrderSignedLayout = null;
    target.mOrderPayableMoneyTv = null;
    target.mOrderPayableDetailTv = null;
    target.mOrderRentLayout = null;
    target.mOrderAuthLayout = null;
    target.mOrderHandselMoneyTv = null;
    target.mOrderCashPledgeTv = null;
    target.mOrderApplyFeeTv = null;
    target.mOrderHandselLayout = null;
    target.mOrderHandseledLayout = null;
    target.mOrderReserveMsgImg = null;
    target.mOrderReserveMsgTitleTv = null;
    target.mOrderReserveMsgTypeTv = null;
    target.mOrderReserveMsgPriceTv = null;
    target.mOrderReserveMsgDeadlineTv = null;
    target.mOrderReserveMsgLayout = null;
    target.mOrderExpectTimeTv = null;
    target.mOrderRemarkTv = null;
    target.mOrderPersonClickTv = null;
    target.mOrderUnsubscribeContentTv = null;
    target.mOrderUnsubscribeLayout = null;
    target.mOrderLeftBtn = null;
    target.mOrderRightBtn = null;
    target.mOrderPayableTotalmoneyTv = null;
    target.mOrderHandselTotalmoneyTv = null;
    target.scanLayout = null;
    target.scanImage = null;
    target.payStateLayout = null;
    target.payStateBtn = null;
    target.btnLayout = null;
    target.agreement20TV = null;
    target.agreement60TV = null;
    target.pledgeDownTV = null;
    target.warmLayout = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target; the stored views are then dropped as well.
    viewOrderAuthLayout.setOnClickListener(null);
    viewOrderAuthLayout = null;
    viewOrderHandseledLayout.setOnClickListener(null);
    viewOrderHandseledLayout = null;
    viewOrderReserveMsgLayout.setOnClickListener(null);
    viewOrderReserveMsgLayout = null;
    viewOrderPersonClick.setOnClickListener(null);
    viewOrderPersonClick = null;
    viewOrderLeftBtn.setOnClickListener(null);
    viewOrderLeftBtn = null;
    viewOrderRightBtn.setOnClickListener(null);
    viewOrderRightBtn = null;
    viewScanImage.setOnClickListener(null);
    viewScanImage = null;
    viewPayStateBtn.setOnClickListener(null);
    viewPayStateBtn = null;
    viewPayableAgreement.setOnClickListener(null);
    viewPayableAgreement = null;
    viewHandselAgreement.setOnClickListener(null);
    viewHandselAgreement = null;
    // The tail layout is released the same way, although no activity field refers to it.
    viewOrderTailLayout.setOnClickListener(null);
    viewOrderTailLayout = null;
  }
}
