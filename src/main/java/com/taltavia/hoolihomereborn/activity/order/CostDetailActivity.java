/*
 * Shows a payment order's details and starts its payment. onResume reads the order id from the
 * intent and loadPayOrder fetches the order; showOrderInfo fills the views and stores isAuth,
 * isCoupons and couponsText, which the click handlers read later. Tapping the coupon row opens
 * CouponListActivity for a result, and onActivityResult stores couponId, which submitPayment sends
 * and hands on to PayInputActivity. Paying requires isAuth to be 1, otherwise a dialog offers the
 * identity screen. Because loading runs in onResume, coming back from any screen this one opens
 * reloads the order.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.mine.IdentifyCardListActivity;
import com.taltavia.hoolihomereborn.adapter.PaymentFlowAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.PayOrderInfoResult;
import com.taltavia.hoolihomereborn.model.PaymentDetail;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CostDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_pay_no)
    TextView tvPayNo;

    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;

    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;

    @BindView(R.id.tv_paid)
    TextView tvPaid;

    @BindView(R.id.tv_coupon_status)
    TextView tvCouponStatus;

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_refund)
    TextView tvRefund;

    @BindView(R.id.tv_to_pay)
    QMUIRoundButton tvToPay;

    @BindView(R.id.ll_flow)
    LinearLayout ll_flow;

    @BindView(R.id.lin_refund)
    LinearLayout lin_refund;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private PaymentFlowAdapter flowAdapter;
    /**
     * Backing list for flowAdapter; the same instance is given to the adapter in initRecyclerView
     * and refilled in place by showOrderInfo.
     */
    private List<PayOrderInfoResult.PayFlowList> payFlowList = new ArrayList<>();

    public static final String EXTRA_ID = "ID"; // 订单ID
    private String orderId;
    /**
     * Stays 0 until the first response arrives, so a pay tap before then takes the
     * not-authenticated branch.
     */
    private int isAuth;//是否认证
    /**
     * Also 0 until the first response, so coupon taps are ignored until the order has loaded.
     */
    private int isCoupons;//是否可以使用优惠券
    /**
     * Server coupon label from the latest load, put back on tvCoupon when the coupon screen
     * returns with nothing selected.
     */
    private String couponsText;
    /**
     * This is null until the coupon screen returns, and again after a new intent, and an empty
     * string once a selection is cleared. It is sent as userCouponId and passed on to
     * PayInputActivity.
     */
    private String couponId;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Placeholder title, replaced by the order's content text once showOrderInfo runs.
        tv_title.setText("支付明细");
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so after onNewIntent calls setIntent the new order id is used.
        orderId = getIntent().getStringExtra(EXTRA_ID);
        loadPayOrder();
    }

    private void loadPayOrder() {
        // Each callback below calls hideLoading, so the indicator is cleared on success and on
        // failure.
        showLoading();
        Map<String, String> map = RequestParamsUtil.createParams();
        map.put("id", orderId);
        String json = RequestParamsUtil.buildRequest(map);
        // Work runs on the io scheduler and results come back on the main thread, because the
        // callbacks update views.
        ApiClient.getApi().getPayOrderInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayOrderInfoResult>() {
                    @Override
                    public void accept(PayOrderInfoResult orderInfoResult) throws Exception {
                        showOrderInfo(orderInfoResult);
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                        // With no order data there is nothing to show, so a failed load closes the
                        // screen.
                        finish();
                    }
                });
    }

    private void showOrderInfo(PayOrderInfoResult orderInfoResult) {
        isAuth = orderInfoResult.getIsAuth();
        isCoupons = orderInfoResult.getIsCoupons();
        tv_title.setText(orderInfoResult.getContent());
        tvPayNo.setText(String.format(getString(R.string.pay_order_no), orderInfoResult.getPayOrderCode()));
        tvPayStatus.setText(orderInfoResult.getOrderStatusText());
        // Without a fee text only the order price is shown; with one, both go through the
        // poundage_price format.
        if (TextUtils.isEmpty(orderInfoResult.getPoundagePriceText())) {
            tvNeedPay.setText(orderInfoResult.getOrderPriceText());
        } else {
            tvNeedPay.setText(String.format(getString(R.string.poundage_price), orderInfoResult.getOrderPriceText(), orderInfoResult.getPoundagePriceText()));
        }
        tvPaid.setText(orderInfoResult.getPaidAmountText());
        // The label depends only on whether isCoupons equals 1.
        tvCouponStatus.setText(orderInfoResult.getIsCoupons() == 1 ? "可用" : "不可用");
        tvIntroduce.setText(orderInfoResult.getRemark());
        // A coupon chosen on the coupon screen keeps its label, as its id is still sent.
        if (TextUtils.isEmpty(couponId)) {
            tvCoupon.setText(orderInfoResult.getCouponsText());
        }

        // The arrow icon hints that the coupon row can be tapped, matching the isCoupons check in
        // onViewClicked.
        if (isCoupons == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_enter);
            tvCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvCoupon.setCompoundDrawablePadding(8);
        }

        couponsText = orderInfoResult.getCouponsText();

        // A null or empty flow list hides the section; otherwise the shared list is cleared before
        // copying so repeated loads don't duplicate entries.
        if (orderInfoResult.getPayFlowList() == null || orderInfoResult.getPayFlowList().size() < 1) {
            ll_flow.setVisibility(View.GONE);
        } else {
            payFlowList.clear();
            payFlowList.addAll(orderInfoResult.getPayFlowList());
            flowAdapter.setNewData(payFlowList);
            ll_flow.setVisibility(View.VISIBLE);
        }
        // The pay button appears only when orderStatus is 1.
        if (orderInfoResult.getOrderStatus() == 1) {
            tvToPay.setVisibility(View.VISIBLE);
        } else {
            tvToPay.setVisibility(View.GONE);
        }

        // The refund row, which opens RefundDetailActivity, shows only when the server sends a
        // refund amount text.
        if (!TextUtils.isEmpty(orderInfoResult.getRefundAmountText())) {
            tvRefund.setText(String.format(getString(R.string.refund), orderInfoResult.getRefundAmountText()));
            tvRefund.setVisibility(View.VISIBLE);
            lin_refund.setVisibility(View.VISIBLE);
        } else {
            tvRefund.setVisibility(View.GONE);
            lin_refund.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {

        // The adapter starts on the still-empty shared list so later refills go through
        // setNewData.
        flowAdapter = new PaymentFlowAdapter();
        flowAdapter.setNewData(payFlowList);
        SpaceItemDecoration decoration = new SpaceItemDecoration(19, 14, 19, 19, 14);
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(flowAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    /**
     * One handler for the four bound views, wired by CostDetailActivity_ViewBinding.
     */
    @OnClick({R.id.lin_refund, R.id.img_close, R.id.tv_to_pay, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_refund:
                Intent intent = new Intent(this, RefundDetailActivity.class);
                intent.putExtra(EXTRA_ID, orderId);
                startActivity(intent);
                break;
            case R.id.tv_coupon:
                // The result comes back to onActivityResult under REQUEST_COUPON.
                if (isCoupons == 1) {
                    Intent intent1 = new Intent(this, CouponListActivity.class);
                    intent1.putExtra(CouponListActivity.EXTRA_ID, orderId);
                    startActivityForResult(intent1, CouponListActivity.REQUEST_COUPON);
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_to_pay:
                // Any value other than 1 counts as not authenticated; confirming opens
                // IdentifyCardListActivity and closes this screen.
                if (isAuth != 1) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setMessage("当前用户未认证，是否前往认证页面?")
                            .addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确认", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(CostDetailActivity.this, IdentifyCardListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .create(com.m7.imkfsdk.R.style.QMUI_Dialog)
                            .show();
                } else {
                    submitPayment();
                }
                break;
        }
    }

    /**
     * Asks the server whether payment can go on, sending the order id and the current couponId,
     * which may be null, empty or a coupon id.
     */
    private void submitPayment() {
        showLoading();
        Map<String, String> map = RequestParamsUtil.createParams();
        map.put("id", orderId);
        map.put("userCouponId", couponId);
        String json = RequestParamsUtil.buildRequest(map);
        ApiClient.getUserApi().getPaymentDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaymentDetail>() {
                    @Override
                    public void accept(PaymentDetail paymentDetail) throws Exception {
                        hideLoading();
                        // A value of 2 reloads the order so the shown status is refreshed instead
                        // of opening the payment input screen.
                        if (paymentDetail.getContinueToPay() == 2) {
                            //是否能继续支付
                            loadPayOrder();
                        } else {

                            // PayInputActivity receives the server's tip, remaining amount and
                            // currency symbol plus the order and coupon ids.
                            Intent intent = new Intent(CostDetailActivity.this, PayInputActivity.class);
                            intent.putExtra("tip", paymentDetail.getTips());
                            intent.putExtra("remind_amount", paymentDetail.getRemindAmount());
                            intent.putExtra("money_symbol", paymentDetail.getMoneySymbol());
                            intent.putExtra("pay_id", orderId);
                            intent.putExtra("coupons_id", couponId);
                            startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result from the coupon screen is handled here; a back press there yields a
        // cancelled result and goes to super.
        if (requestCode == CouponListActivity.REQUEST_COUPON && resultCode == RESULT_OK) {
            // An empty id means no coupon was selected, so the choice is cleared to an empty
            // string and the server label comes back.
            if (TextUtils.isEmpty(data.getStringExtra(CouponListActivity.EXTRA_COUPON_ID))) {
                couponId = "";
                tvCoupon.setText(couponsText);
            } else {
                // The label becomes the coupon's symbol and amount string built by
                // CouponListActivity.
                couponId = data.getStringExtra(CouponListActivity.EXTRA_COUPON_ID);
                tvCoupon.setText(data.getStringExtra(CouponListActivity.EXTRA_COUPON_ACOUNT));
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Takes the new intent's order id and loads that order, with no coupon chosen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        orderId = intent.getStringExtra(EXTRA_ID);
        couponId = null;
        loadPayOrder();
    }
}
