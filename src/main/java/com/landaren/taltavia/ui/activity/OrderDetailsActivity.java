/*
 * Shows one rental order's details, loaded from the server using the "order_id" extra, and drives
 * the actions the user may take on it. Each load, on creation or on a new intent, fires three
 * independent requests: the detail itself and two lists of reasons used by the cancel and refund
 * dialogs. A successful detail response is copied into the views and into shared fields, and a
 * countdown timer is built. orderStatus() then picks a layout for the order status before
 * adjusting the buttons for the operate status. Button taps read the same two status strings to
 * cancel, refund, pay, apply or scan, and successful cancels, refunds and OK activity results
 * reload the detail so the screen follows the server.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.bean.CheckAuthBean;
import com.landaren.taltavia.bean.OrderCancelBean;
import com.landaren.taltavia.bean.OrderDetailBean;
import com.landaren.taltavia.bean.RefundBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.LogUtil;
import com.landaren.taltavia.util.MyCountDownTimer;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.SingleLineFormView;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.util.List;

/**
 * Almost all behaviour hangs on two server strings kept in fields, orderStatus and operateStatus.
 * Both are replaced on every successful load and read again on every button tap, so a tap always
 * acts on the most recently loaded state.
 */
public class OrderDetailsActivity extends TopBarActivity {

    public static final int PAY_STATUS_DEPOSIT = 1;//订金
    public static final int PAY_STATUS_RENT = 2;//租金
    //订金支付协议
    @BindView(R.id.m_order_handsel_agreement_tv)
    TextView agreement60TV;
    @BindView(R.id.m_order_payable_agreement_tv)
    TextView agreement20TV;
    @BindView(R.id.m_order_btn_layout)
    LinearLayout btnLayout;
    /**
     * At most one timer is held. setOrderContent cancels and replaces it on every load and
     * onDestroy cancels it, so an earlier timer does not keep ticking into views that a later load
     * has reused.
     */
    private MyCountDownTimer mCountDownTimer;
    private String mHouseId;//项目id
    private String orderStatus;//订单状态
    private String countyId;//地区id
    private String operateStatus;//操作状态
    private OrderDetailBean.DataBean.BookedBean bookedBean;//房客信息
    /**
     * Stays null until the cancel-reason request succeeds with a non-empty list; a later empty or
     * failed fetch keeps the earlier list. The cancel dialog and the status-40 refund both read
     * it.
     */
    private List<OrderCancelBean.DataBean> mList;//订单取消原因
    /**
     * Filled the same way as mList, from the refund-reason request; every refund path except
     * status 40 passes this list to the dialog.
     */
    private List<OrderCancelBean.DataBean> mRefundList;//订单退单原因
    private OrderDetailBean orderDetailBean;//订单详情
    @BindView(R.id.scan_layout)
    LinearLayout scanLayout;//扫码线下支付剩余时间
    /**
     * Set from the detail on each load; when it is true, checkOverLimit hides the right payment
     * button and shows the server tip instead of the default hint.
     */
    private boolean isOverPay;//是否超过线下支付限额
    private String overLimitStr;//超过限额提示
    private String totalPriceText;//总保证金
    private String depositText;//押金
    private String applyFeeText;//申请费
    /**
     * Read from the intent in getNewData before any request is made, so every request, including
     * refunds and cancels, targets the order currently on screen.
     */
    private String mOrderId;
    @BindView(R.id.scan_image)
    ImageView scanImage;//二维码
    @BindView(R.id.m_order_left_btn)
    Button mOrderLeftBtn;
    @BindView(R.id.m_order_right_btn)
    Button mOrderRightBtn;
    @BindView(R.id.m_order_hint_text)
    TextView mOrderHintTV;//支付提示
    @BindView(R.id.m_pledge_countdown_tv)
    TextView pledgeDownTV;//支付保证金倒计时
    @BindView(R.id.m_order_countdown_tv)
    TextView mCountdownTV;//支付租金倒计时
    @BindView(R.id.m_order_status_tv)
    TextView mOrderStatusTv;//订单状态
    @BindView(R.id.m_order_number_tv)
    TextView mOrderNumberTv;//订单号
    @BindView(R.id.m_order_time_tv)
    TextView mOrderTimeTv;//订单创建时间
    //订单状态栏
    @BindView(R.id.m_order_sign_layout)
    LinearLayout mOrderSignLayout;
    @BindView(R.id.m_order_signed_layout)
    LinearLayout mOrderSignedLayout;
    @BindView(R.id.m_order_rent_layout)
    RelativeLayout mOrderRentLayout;
    @BindView(R.id.m_order_auth_layout)
    SingleLineFormView mOrderAuthLayout;
    @BindView(R.id.m_order_handsel_layout)
    LinearLayout mOrderHandselLayout;
    @BindView(R.id.m_order_handseled_layout)
    SingleLineFormView mOrderHandseledLayout;
    //租金信息
    @BindView(R.id.m_order_payable_totalmoney_tv)
    TextView mOrderPayableTotalmoneyTv;//合计租金
    @BindView(R.id.m_order_payable_money_tv)
    TextView mOrderPayableMoneyTv;//应付租金
    @BindView(R.id.m_order_payable_detail_tv)
    TextView mOrderPayableDetailTv;//租金明细
    @BindView(R.id.m_order_cash_pledge_tv)
    TextView mOrderCashPledgeTv;//押金
    //保证金信息
    @BindView(R.id.m_order_handsel_totalmoney_tv)
    TextView mOrderHandselTotalmoneyTv;//合计保证金
    @BindView(R.id.m_order_handsel_money_tv)
    TextView mOrderHandselMoneyTv;//支付保证金
    @BindView(R.id.m_order_apply_fee_tv)
    TextView mOrderApplyFeeTv;//申请费用
    //预定信息
    @BindView(R.id.m_order_reserve_msg_layout)
    LinearLayout mOrderReserveMsgLayout;
    @BindView(R.id.m_order_reserve_msg_img)
    ImageView mOrderReserveMsgImg;//项目头像
    @BindView(R.id.m_order_reserve_msg_title_tv)
    TextView mOrderReserveMsgTitleTv;//项目名称
    @BindView(R.id.m_order_reserve_msg_type_tv)
    TextView mOrderReserveMsgTypeTv;//房型
    @BindView(R.id.m_order_reserve_msg_price_tv)
    TextView mOrderReserveMsgPriceTv;//房型租金
    @BindView(R.id.m_order_reserve_msg_deadline_tv)
    TextView mOrderReserveMsgDeadlineTv;//房屋租期
    //追踪
    @BindView(R.id.m_order_tail_status_tv)
    TextView mOrderTailStatusTv;
    //退单
    @BindView(R.id.m_order_unsubscribe_layout)
    LinearLayout mOrderUnsubscribeLayout;
    @BindView(R.id.m_order_unsubscribe_content_tv)
    TextView mOrderUnsubscribeContentTv;
    //只有待付款状态时才有
    @BindView(R.id.m_order_warm_layout)
    LinearLayout warmLayout;
    @BindView(R.id.m_order_expect_time_tv)
    TextView mOrderExpectTimeTv;//预计入住时间
    @BindView(R.id.m_order_remark_tv)
    TextView mOrderRemarkTv;//备注
    //租客信息
    @BindView(R.id.m_order_person_click_tv)
    TextView mOrderPersonClickTv;
    //租金状态
    @BindView(R.id.m_order_paystate_btn)
    Button payStateBtn;//租金状态按钮
    @BindView(R.id.m_order_paystate_layout)
    LinearLayout payStateLayout;

    @Override
    protected int getContentView() {
        return R.layout.order_details_act;
    }

    /**
     * The content stays hidden until setOrderContent calls showContentView, so a failed first load
     * leaves the content hidden rather than showing empty views.
     */
    @Override
    protected void initWindow() {
        hideContentView();
    }

    /**
     * Below Lollipop both agreement views get the same string resource; the first load is then
     * started.
     */
    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            agreement20TV.setText(getString(R.string.order_state_20_agreement_text));
            agreement60TV.setText(getString(R.string.order_state_20_agreement_text));
        }
        getNewData();
    }

    /**
     * The three requests are not ordered. The reason lists may arrive after the detail, so a tap
     * made before they land finds mList or mRefundList null or still holding values from an
     * earlier load.
     */
    private void getNewData() {
        mOrderId = getIntent().getStringExtra("order_id");
        requetData();
        requestCancelOrder();
        requestRefundOrder();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must run before getNewData, because getNewData and exitActivity read extras
        // through getIntent(); without it the previous order id would be reloaded.
        super.onNewIntent(intent);
        setIntent(intent);
        getNewData();
    }

    //获取订单取消原因列表
    private void requestCancelOrder() {
        // Only onSuccess is overridden, so this request shows no loading dialog, and a failure
        // leaves mList as it was.
        OrderApi.orderCancelInfo(new SimpleOnHttpTaskListener<OrderCancelBean>() {
            @Override
            public void onSuccess(OrderCancelBean bean) {
                // Only a successful, non-empty response replaces the list; anything else leaves
                // mList unchanged.
                if (bean != null && bean.checkSuccess()) {
                    if (!ListUtils.isEmpety(bean.getData()))
                        mList = bean.getData();
                }
            }
        });
    }

    //获取订单退单原因列表
    private void requestRefundOrder() {
        OrderApi.orderRefundInfo(new SimpleOnHttpTaskListener<OrderCancelBean>() {
            @Override
            public void onSuccess(OrderCancelBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    if (!ListUtils.isEmpety(bean.getData()))
                        mRefundList = bean.getData();
                }
            }
        });
    }

    //请求订单详情
    private void requetData() {
        // The loading dialog opens in onBegin and closes in onFinish around the call, and a
        // success both fills and lays out the screen.
        OrderApi.getOrderDetail(mOrderId, new SimpleOnHttpTaskListener<OrderDetailBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(OrderDetailBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    // Resets the two button bars to the default (normal buttons shown, pay-state
                    // bar hidden) before the status methods run. Statuses that need the pay-state
                    // bar (60, 90) switch it on again, and every other status starts from this
                    // default rather than from the previous load.
                    payStateLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.VISIBLE);
                    setOrderContent(bean);
                }
            }

            // onFaild changes nothing on screen, and neither does a response that fails
            // checkSuccess. The previous content, or the hidden content on a first load, stays as
            // it is.
            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //设置订单详情内容
    private void setOrderContent(OrderDetailBean bean) {
        // Order matters here. All fields and texts are filled and the timer is built first, and
        // orderStatus() runs last, because the status methods read orderStatus, operateStatus,
        // isOverPay, overLimitStr and mCountDownTimer.
        showContentView();
        orderDetailBean = bean;
        // bean.getData() is used without a null check, so a successful response must carry data;
        // only info and booked are checked below.
        OrderDetailBean.DataBean.InfoBean infoBean = bean.getData().getInfo();
        if (infoBean != null) {
            mHouseId = infoBean.getHouse_id();
            orderStatus = infoBean.getOrder_status();
            operateStatus = infoBean.getOperate_status();
            overLimitStr = infoBean.getOver_pay_limit_tip();
            isOverPay = infoBean.isOver_pay_limit();
            mOrderPayableTotalmoneyTv.setText(infoBean.getRoom_price_cn_text());
            mOrderHandselTotalmoneyTv.setText(infoBean.getTotal_price_cn_text());
            mOrderStatusTv.setText(infoBean.getStatus_text());
            mOrderNumberTv.setText(StringUtils.linkString(getString(R.string.order_number_text), infoBean.getOrder_id()));
            mOrderTimeTv.setText(StringUtils.linkString(getString(R.string.cread_time_text), DateUtil.getYMDWB(infoBean.getCreate_time())));
            mOrderTailStatusTv.setText(bean.getData().getTrace());
            totalPriceText = infoBean.getTotal_price_text();
            depositText = infoBean.getDeposit_text();
            applyFeeText = infoBean.getApplication_fee_text();
            mOrderHandselMoneyTv.setText(totalPriceText);
            mOrderCashPledgeTv.setText(depositText);
            mOrderApplyFeeTv.setText(applyFeeText);
            mOrderUnsubscribeContentTv.setText(bean.getData().getInfo().getRefund_policy());
            // A timer exists only when remain is positive. Status 20 counts down in the pledge
            // text, and every other status in the rent text inside the scan bar. Creating the
            // timer does not start it; the status methods start it only when operate status is
            // "0". A timer from an earlier load is cancelled first so only one runs.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (bean.getData().getRemain() > 0) {
                if (orderStatus.equals("20")) {
                    // When the countdown ends, the pledge line is hidden and the detail is
                    // reloaded. The reload builds a new timer only if the server still reports
                    // remain > 0; for example, a remain of 0 after expiry means no timer and no
                    // countdown text.
                    mCountDownTimer = new MyCountDownTimer(bean.getData().getRemain(), getString(R.string.surplus_pay_time_text1), pledgeDownTV, new MyCountDownTimer.OnCountDownFinishLinstener() {
                        @Override
                        public void onFinish() {
                            pledgeDownTV.setVisibility(View.GONE);
                            requetData();
                        }
                    });
                } else {
                    // Only statuses 60 and 90 start this timer, showing it in the scan bar. Other
                    // statuses, such as 40 or 100, build it when remain is positive but no status
                    // method starts it.
                    mCountDownTimer = new MyCountDownTimer(bean.getData().getRemain(), getString(R.string.surplus_pay_time_text), mCountdownTV, new MyCountDownTimer.OnCountDownFinishLinstener() {
                        @Override
                        public void onFinish() {
                            scanLayout.setVisibility(View.GONE);
                            requetData();
                        }
                    });
                }
            }
            mOrderPayableMoneyTv.setText(infoBean.getRoom_price_text());
            mOrderPayableDetailTv.setText(infoBean.getLive_rent_text());
            // getImg_url() is dereferenced directly, so the info must include an image object.
            ImageLoader.loadImage(mOrderReserveMsgImg, infoBean.getImg_url().getSmall());
            mOrderReserveMsgTitleTv.setText(infoBean.getHouse_name());
            mOrderReserveMsgTypeTv.setText(infoBean.getRoom_name());
            mOrderReserveMsgPriceTv.setText(infoBean.getRoom_price_text_2());
            mOrderReserveMsgDeadlineTv.setText(infoBean.getLive_rent_text_2());
            mOrderUnsubscribeContentTv.setText(infoBean.getRefund_policy());
            // countyId is later sent to the auth-info and apply screens under the key
            // "country_id".
            countyId = infoBean.getCountry_id();
        }
        // Booked data is optional; when it is null, the expected-time and remark views keep
        // whatever an earlier load put there.
        bookedBean = bean.getData().getBooked();
        if (bookedBean != null) {
            // An empty hope time gives empty text instead of being passed to the date formatter.
            mOrderExpectTimeTv.setText(TextUtils.isEmpty(bookedBean.getHope_live_time()) ? "" : DateUtil.getYMD(bookedBean.getHope_live_time()));
            if (!TextUtils.isEmpty(bookedBean.getMessage())) {
                mOrderRemarkTv.setVisibility(View.VISIBLE);
                mOrderRemarkTv.setText(StringUtils.linkString(getString(R.string.remark_text), bookedBean.getMessage()));
            } else {
                mOrderRemarkTv.setVisibility(View.GONE);
            }
        }
        // Runs even when info was null. In that case orderStatus still holds the previous load's
        // value, or null on the first load, which orderStatus() skips.
        orderStatus();
    }

    //订单状态分类设置状态内容
    private void orderStatus() {
        // There are three passes in order: the first switch lays out sections and buttons for the
        // order status, the second overrides the button bars for the operate status, and the third
        // hides the hint and scan bar. Later passes win. For example, status "20" with operate "1"
        // first shows the pay and cancel buttons and then hides the whole bar. An order status
        // outside the listed cases leaves the layout from the previous load untouched, but the
        // operate passes still run.
        if (!TextUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                //待确认
                case "10":
                case "30":
                    orderEnterStatus();
                    break;
                //待支付
                case "20":
                    payPledgeStatus();
                    break;
                //待申请
                case "40":
                    applyAuthStatus();
                    break;
                //审核中
                case "50":
                    //审核不通过
                case "70":
                    waitAuthStatus();
                    break;
                //待上传录取证明
                case "60":
                    uploadPactStatus();
                    break;
                //待支付租金
                case "90":
                    payRentStatus();
                    break;
                //待入住
                case "100":
                    waitRentEnterStatus();
                    break;
                //已完成
                case "999":
                    dealDoneStatus();
                    break;
                default:
                    break;
            }
            // Operate "0" and unlisted values match no case here, so the layout the status method
            // chose is kept; only "0" also lets a status method start the timer.
            switch (operateStatus) {
                //支付押金
                case "1":
                    //线下支付
                case "3":
                    //无操作行为
                case "4":
                    //部分租金支付
                case "5":
                    // Operate 1, 3, 4 and 5 hide both bars completely, so no action is offered
                    // whatever the order status.
                    mOrderRightBtn.setVisibility(View.GONE);
                    mOrderLeftBtn.setVisibility(View.GONE);
                    payStateLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                    break;
                // 退款操作
                case "2":
                    // Operate "2" shows only the left button, and only for statuses 30 and 70,
                    // labelled as a refund. For every other status the bar stays visible but both
                    // buttons are hidden; onLeftBtnClick applies the same 30/70 rule.
                    mOrderRightBtn.setVisibility(View.GONE);
                    mOrderLeftBtn.setVisibility(View.VISIBLE);
                    if (orderStatus.equals("30") || orderStatus.equals("70")) {
                        mOrderLeftBtn.setText(R.string.apply_refund_text);
                    } else {
                        mOrderLeftBtn.setVisibility(View.GONE);
                    }
                    payStateLayout.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.VISIBLE);
                    break;
            }
            switch (operateStatus) {
                // "3" falls through into "4", so both hide the hint and the scan bar. This also
                // hides a scan bar a status method showed, though with these operate values no
                // timer was started.
                case "3":
                    mOrderHintTV.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                case "4":
                    mOrderHintTV.setVisibility(View.GONE);
                    scanLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    //已预订 待确认
    private void orderEnterStatus() {
        // Used for statuses 10 and 30: only the two buttons show, cancel on the left and modify on
        // the right in the plain style.
        scanLayout.setVisibility(View.GONE);
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        mOrderHintTV.setVisibility(View.GONE);
        mOrderAuthLayout.setVisibility(View.GONE);
        mOrderRentLayout.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.GONE);
        mOrderSignedLayout.setVisibility(View.GONE);
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderHandseledLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.GONE);
        mOrderRightBtn.setBackgroundResource(R.drawable.order_detail_btn_shape);
        mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mOrderRightBtn.setText(getString(R.string.update_order_text));
        mOrderLeftBtn.setText(getString(R.string.cancel_order_text));
        mOrderLeftBtn.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.VISIBLE);
    }

    //已预定 待支付押金
    private void payPledgeStatus() {
        // Status 20 shows the deposit section, notes and refund policy, with cancel on the left
        // and pay now on the right. checkOverLimit comes after the right button is made visible,
        // so its hiding wins when the order is over the limit. The pledge countdown appears only
        // if a timer exists (remain > 0) and the operate status is "0".
        scanLayout.setVisibility(View.GONE);
        mOrderHintTV.setVisibility(View.GONE);
        warmLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setVisibility(View.GONE);
        mOrderRentLayout.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.GONE);
        mOrderSignedLayout.setVisibility(View.GONE);
        mOrderHandselLayout.setVisibility(View.VISIBLE);
        mOrderHandseledLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.VISIBLE);
        mOrderRightBtn.setBackgroundResource(R.drawable.home_tag_bg_selector);
        mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
        mOrderRightBtn.setText(getString(R.string.immediate_payment_text));
        mOrderLeftBtn.setText(getString(R.string.cancel_order_text));
        mOrderLeftBtn.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.VISIBLE);
        checkOverLimit();
        if (mCountDownTimer != null && operateStatus.equals("0")) {
            pledgeDownTV.setVisibility(View.VISIBLE);
            mCountDownTimer.start();
        }
    }

    //待申请
    private void applyAuthStatus() {
        // Status 40 shows the paid-deposit row with apply now on the right. The left tap calls
        // applyRefund with the cancel-reason list, not the refund list.
        mOrderHintTV.setVisibility(View.GONE);
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        mOrderAuthLayout.setVisibility(View.GONE);
        mOrderRentLayout.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.GONE);
        mOrderSignedLayout.setVisibility(View.GONE);
        mOrderHandseledLayout.setVisibility(View.VISIBLE);
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.GONE);
        mOrderRightBtn.setBackgroundResource(R.drawable.home_tag_bg_selector);
        mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
        mOrderRightBtn.setText(getString(R.string.immediate_apply_text));
        mOrderLeftBtn.setText(getString(R.string.apply_refund_text));
        mOrderLeftBtn.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.VISIBLE);
    }

    //审核中 审核不通过
    private void waitAuthStatus() {
        // Statuses 50 and 70 share this layout and differ only in the audit text, with no right
        // button. For 50 the left tap refunds through orderLeftStatusClick; for 70 it acts only
        // when the operate status is "2".
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        mOrderHintTV.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        mOrderAuthLayout.setVisibility(View.VISIBLE);
        if (orderStatus.equals("70")) {
            mOrderAuthLayout.setToRightOfImgTV(getString(R.string.error_the_audit_text));
        } else {
            mOrderAuthLayout.setToRightOfImgTV(getString(R.string.auditing_text));
        }
        mOrderRentLayout.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.GONE);
        mOrderSignedLayout.setVisibility(View.GONE);
        mOrderHandseledLayout.setVisibility(View.VISIBLE);
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.VISIBLE);
        mOrderLeftBtn.setText(getString(R.string.apply_refund_text));
        mOrderRightBtn.setVisibility(View.GONE);
        mOrderLeftBtn.setVisibility(View.VISIBLE);
    }

    //待上传录取证明
    private void uploadPactStatus() {
        // For status 60 the normal button bar is hidden and the pay-state bar is shown instead;
        // its tap refunds with the refund list. The right button is styled and then hidden, so
        // checkOverLimit only sets the hint text here. The scan bar with the rent countdown
        // appears only for an existing timer with operate status "0".
        payStateLayout.setVisibility(View.VISIBLE);
        payStateBtn.setText(getString(R.string.apply_refund_text));
        btnLayout.setVisibility(View.GONE);
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        mOrderHintTV.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.VISIBLE);
        mOrderSignedLayout.setVisibility(View.GONE);
        mOrderRentLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setToRightOfImgTV(getString(R.string.pass_the_audit_text));
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.VISIBLE);
        mOrderHandseledLayout.setVisibility(View.VISIBLE);
        mOrderLeftBtn.setText(getString(R.string.apply_refund_text));
        mOrderRightBtn.setBackgroundResource(R.drawable.home_tag_bg_selector);
        mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
        mOrderRightBtn.setText(getString(R.string.immediate_payment_text));
        mOrderLeftBtn.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.GONE);
        checkOverLimit();
        if (mCountDownTimer != null && operateStatus.equals("0")) {
            scanLayout.setVisibility(View.VISIBLE);
            mCountDownTimer.start();
        }
    }

    //待支付租金
    private void payRentStatus() {
        // Status 90 mirrors 60, except that the signed row replaces the sign row and the refund
        // policy is hidden.
        payStateLayout.setVisibility(View.VISIBLE);
        payStateBtn.setText(getString(R.string.apply_refund_text));
        btnLayout.setVisibility(View.GONE);
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        mOrderHintTV.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.GONE);
        mOrderSignedLayout.setVisibility(View.VISIBLE);
        mOrderRentLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setToRightOfImgTV(getString(R.string.pass_the_audit_text));
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.GONE);
        mOrderHandseledLayout.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.GONE);
        mOrderLeftBtn.setVisibility(View.VISIBLE);
        mOrderLeftBtn.setText(getString(R.string.apply_refund_text));
        mOrderRightBtn.setBackgroundResource(R.drawable.home_tag_bg_selector);
        mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
        mOrderRightBtn.setText(getString(R.string.immediate_payment_text));
        checkOverLimit();
        if (mCountDownTimer != null && operateStatus.equals("0")) {
            scanLayout.setVisibility(View.VISIBLE);
            mCountDownTimer.start();
        }
    }

    //待入住
    private void waitRentEnterStatus() {
        // For status 100 the normal bar stays visible with only the left refund button, whose tap
        // sends refund type "2".
        mOrderHintTV.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.VISIBLE);
        mOrderSignedLayout.setVisibility(View.GONE);
        mOrderRentLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setToRightOfImgTV(getString(R.string.pass_the_audit_text));
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.VISIBLE);
        mOrderHandseledLayout.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.GONE);
        mOrderLeftBtn.setText(getString(R.string.apply_refund_text));
        mOrderRightBtn.setBackgroundResource(R.drawable.order_detail_btn_shape);
        mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mOrderRightBtn.setText(getString(R.string.update_order_text));
        mOrderLeftBtn.setVisibility(View.VISIBLE);
    }

    //已完成
    private void dealDoneStatus() {
        // Status 999 has the same refund-only left button as 100, also type "2"; the right
        // button's style is not touched because it stays hidden.
        mOrderHintTV.setVisibility(View.GONE);
        warmLayout.setVisibility(View.GONE);
        pledgeDownTV.setVisibility(View.GONE);
        scanLayout.setVisibility(View.GONE);
        mOrderSignLayout.setVisibility(View.GONE);
        mOrderRentLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setVisibility(View.VISIBLE);
        mOrderAuthLayout.setToRightOfImgTV(getString(R.string.pass_the_audit_text));
        mOrderHandselLayout.setVisibility(View.GONE);
        mOrderUnsubscribeLayout.setVisibility(View.VISIBLE);
        mOrderHandseledLayout.setVisibility(View.VISIBLE);
        mOrderSignedLayout.setVisibility(View.VISIBLE);
        mOrderLeftBtn.setText(getString(R.string.apply_refund_text));
        mOrderLeftBtn.setVisibility(View.VISIBLE);
        mOrderRightBtn.setVisibility(View.GONE);
    }

    //是否超过线下支付限额
    private void checkOverLimit() {
        // Sets the hint text only and leaves its visibility alone; every caller hides the hint
        // earlier in the same pass. When over the limit, the right button is also hidden and the
        // server tip is used; otherwise the default payment hint is used.
        if (isOverPay) {
            mOrderRightBtn.setVisibility(View.GONE);
            mOrderHintTV.setText(overLimitStr);
        } else {
            mOrderHintTV.setText(getString(R.string.order_pay_hint_text));
        }
    }

    //弹窗选择原因申请退款
    private void applyRefund(String type, final List<OrderCancelBean.DataBean> resonList) {
        // Shows the reason dialog for the given list and, on confirm, refunds with the chosen
        // reason's id. The type is passed through unchanged: "1" from most statuses, "2" from 100
        // and 999. The list may still be null if its fetch has not succeeded.
        DialogUtil.showRefundOrderDialog(mContext, resonList, new DialogUtil.OnOkClickListener() {

            @Override
            public void onOk(int position) {
                toRefund(type, resonList.get(position).getId());
            }
        });
    }

    //退款请求
    private void toRefund(String type, String resonId) {
        // An error code of 1 shows a deadline dialog and nothing is reloaded. Any other successful
        // response marks the activity result OK and reloads the detail, which rebuilds the layout
        // for the new status.
        OrderApi.orderRefund(mOrderId, type, resonId, new SimpleOnHttpTaskListener<RefundBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(RefundBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    if (bean.getData() != null && bean.getData().getErr_code() == 1) {
                        DialogUtil.showTitleDialog(mContext, getString(R.string.order_beyong_deadline_text), getString(R.string.order_beyond_deadline_hint_text), null);
                    } else {
                        setResult(RESULT_OK);
                        requetData();
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //取消已预定订单
    private void cancelOrder(String descId) {
        // On a non-null response the server message is toasted whether or not the cancel
        // succeeded; only a success sets RESULT_OK and reloads. The loading dialog is dismissed
        // from both onFaild and onFinish.
        OrderApi.orderCancel(mOrderId, descId, new SimpleOnHttpTaskListener<OrderCancelBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(OrderCancelBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        setResult(RESULT_OK);
                        requetData();
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.order_details_text));
        // The back item shares exitActivity with the hardware back key, so both leave the screen
        // the same way.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                exitActivity();
            }
        });
    }

    /**
     * For example, if the screen was opened with intent_flag "PayWebViewActivity" (that class's
     * simple name), leaving first opens the order list and then finishes. With no flag, or any
     * other value, it only finishes.
     */
    private void exitActivity() {
        String getIntentFlag = getIntent().getStringExtra("intent_flag");
        if (getIntentFlag != null && getIntentFlag.equals(PayWebViewActivity.class.getSimpleName())) {
            startActivity(new Intent(mContext, OrderListActivity.class));
        }
        finish();
    }

    /**
     * One handler serves every clickable view. Actions that depend on the order read the status
     * fields from the last successful load, and the scan tap's result comes back in
     * onActivityResult under request code 10.
     */
    @OnClick({R.id.m_order_auth_layout, R.id.m_order_payable_agreement_tv, R.id.m_order_handsel_agreement_tv, R.id.m_order_tail_layout,
            R.id.m_order_right_btn, R.id.m_order_person_click_tv, R.id.m_order_reserve_msg_layout, R.id.m_order_paystate_btn, R.id.scan_image,
            R.id.m_order_handseled_layout, R.id.m_order_left_btn})
    public void onViewClicked(View view) {
        Intent h5Intent;
        switch (view.getId()) {
            //看认证资料
            case R.id.m_order_auth_layout:
                startActivity(new Intent(mContext, LookAuthInfoActivity.class)
                        .putExtra("order_id", mOrderId)
                        .putExtra("country_id", countyId));
                break;
            //应付租金协议
            //保证金协议
            case R.id.m_order_payable_agreement_tv:
            case R.id.m_order_handsel_agreement_tv:
                h5Intent = new Intent(mContext, AdWebViewActivity.class);
                h5Intent.putExtra("mTitle", getString(R.string.pay_agreement_text));
                // The base comes from the system property "landaren.api.base", with the built-in
                // default when it is unset, and the article path is appended to it.
                h5Intent.putExtra("web_url", System.getProperty("landaren.api.base", "https://m.home-rent.example") + "/mine/article/2?type=1");
                startActivity(h5Intent);
                break;
            case R.id.m_order_tail_layout:
                startActivity(new Intent(mContext, OrderTrackingActivity.class)
                        .putExtra("order_id", mOrderId));
                break;
            //保证金详情显示
            case R.id.m_order_handseled_layout:
                // The dialog shows the three amount texts cached by the last successful load;
                // before any load they are null.
                DialogUtil.ShowPledgeInfoDialog(mContext, totalPriceText, depositText, applyFeeText);
                break;
            //操作按钮
            case R.id.m_order_right_btn:
                onRightBtnClick();
                break;
            case R.id.m_order_left_btn:
                onLeftBtnClick();
                break;
            //租金状态按钮
            case R.id.m_order_paystate_btn:
                // Reached through the pay-state bar, which only statuses 60 and 90 show. For
                // status 20 the cancel dialog opens once the cancel list has loaded; otherwise the
                // tap does nothing.
                switch (orderStatus) {
                    case "60":
                    case "90":
                        applyRefund("1", mRefundList);
                        break;
                    case "20":
                        if (!ListUtils.isEmpety(mList)) {
                            // mList is read again inside the callback, so if a reload replaced the
                            // list while the dialog was open, the chosen position indexes the
                            // newer list.
                            DialogUtil.showCancelOrderDialog(mContext, mList, new DialogUtil.OnOkClickListener() {
                                @Override
                                public void onOk(int position) {
                                    cancelOrder(mList.get(position).getId());
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
                break;
            //查看租客信息
            case R.id.m_order_person_click_tv:
                Intent intent = new Intent(mContext, RoomerInfoActivity.class);
                // bookedBean is null here if the loaded detail had no booking data.
                intent.putExtra("info_bean", bookedBean);
                startActivity(intent);
                break;
            //跳转项目信息
            case R.id.m_order_reserve_msg_layout:
                startActivity(new Intent(mContext, ProjectInfoAcitvity.class)
                        .putExtra("HID", mHouseId));
                break;
            //扫码
            case R.id.scan_image:
                Intent scanIntent = new Intent(mActivity, ZXingScanActivity.class);
                // Request code 10 is the value onActivityResult matches to handle scan results.
                startActivityForResult(scanIntent, 10);
                break;
            default:
                break;
        }
    }

    //左按钮点击事件
    private void onLeftBtnClick() {
        // With operate status "2", only statuses 30 and 70 start a refund; every other status
        // ignores the tap. Any other operate status falls back to the rules based on order status.
        if (!TextUtils.isEmpty(orderStatus) && !TextUtils.isEmpty(operateStatus)) {
            // Both status strings must be non-empty or the tap is ignored; operate "2" takes its
            // own route, and any other operate value goes to the rules for the order status.
            switch (operateStatus) {
                case "2":
                    switch (orderStatus) {
                        case "30":
                        case "70":
                            applyRefund("1", mRefundList);
                            break;
                    }
                    break;
                default:
                    orderLeftStatusClick();
                    break;
            }
        }
    }

    //按订单状态处理左按钮点击事件
    private void orderLeftStatusClick() {
        // Statuses 10 and 20 cancel, but only once the cancel list has loaded. Status 40 refunds
        // with the cancel-reason list, 50, 60 and 90 refund with type "1", and 100 and 999 with
        // type "2". Statuses 30 and 70, and any other status, do nothing here.
        if (!TextUtils.isEmpty(orderStatus) && !TextUtils.isEmpty(operateStatus)) {
            switch (orderStatus) {
                case "10":
                case "20":
                    if (!ListUtils.isEmpety(mList)) {
                        DialogUtil.showCancelOrderDialog(mContext, mList, new DialogUtil.OnOkClickListener() {
                            @Override
                            public void onOk(int position) {
                                cancelOrder(mList.get(position).getId());
                            }
                        });
                    }
                    break;
                case "40":
                    applyRefund("1", mList);
                    break;
                case "50":
                case "60":
                case "90":
                    applyRefund("1", mRefundList);
                    break;
                case "100":
                case "999":
                    applyRefund("2", mRefundList);
                    break;
            }
        }
    }

    //右按钮点击事件
    private void onRightBtnClick() {
        // Only statuses 10, 20, 40, 60 and 90 act, and other statuses ignore the tap. For example,
        // 40 starts the apply screen with request code 1, and an OK result from it reloads the
        // detail through the default branch of onActivityResult.
        switch (orderStatus) {
            //修改预定信息
            case "10":
                // The whole loaded detail, cast to Parcelable, is passed along with this class's
                // simple name under "from" and the order id.
                startActivity(new Intent(mContext, ReserveActivity.class)
                        .putExtra("info_bean", (Parcelable) orderDetailBean)
                        .putExtra("from", OrderDetailsActivity.class.getSimpleName())
                        .putExtra("order_id", mOrderId));
                break;
            //支付保证金
            case "20":
                checkAuthState();
                break;
            //立即申请
            case "40":
                startActivityForResult(new Intent(mContext, ApplyReserveActivity.class)
                        .putExtra("order_id", mOrderId)
                        .putExtra("country_id", countyId), 1);
                break;
            //上传录取协议 提示
            case "60":
                DialogUtil.showSingleDialog(mActivity, getString(R.string.www_landaren_com_text), null);
                break;
            //支付租金
            case "90":
                DialogUtil.showOrderPayDialog(mActivity);
                break;
            default:
                break;
        }
    }

    //检查认证情况
    private void checkAuthState() {
        // A result of "0" goes straight to deposit payment; any other value opens the prompt to
        // authenticate first. Nothing happens if the check fails.
        OrderApi.checkAuthState(mOrderId, new SimpleOnHttpTaskListener<CheckAuthBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(CheckAuthBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    if (bean.getData().getResult().equals("0")) {
                        payDeposit();
                    } else {
                        noAuth();
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

        });
    }

    //去认证
    private void noAuth() {
        // Confirming the prompt opens name authentication with the order id, pay_type 1 and this
        // class's simple name as intent_flag.
        DialogUtil.showSingleDialog(mContext, getString(R.string.auth_dialog_hint_text), getString(R.string.go_auth_text), new NorderenDialog.OnBtnEnterListener() {
            @Override
            public void onEnter(Dialog dialog) {
                startActivity(new Intent(mContext, NameAttestationActivity.class)
                        .putExtra("order_id", mOrderId)
                        .putExtra("pay_type", 1)
                        .putExtra("intent_flag", OrderDetailsActivity.class.getSimpleName()));
            }
        });
    }

    //支付定金
    private void payDeposit() {
        Intent intent = new Intent(mContext, PayWebViewActivity.class);
        // For example, with order id "A1" the pieces in order are the base, "/index/pay-by-yee",
        // "?token=", the cached token, "&r_id=A1" and "&t=android".
        intent.putExtra("web_url", StringUtils.linkString(System.getProperty("landaren.api.base", "https://api.home-rent.example"), "/index/pay-by-yee", "?", "token=", SPCacheUtil.getToken(), "&r_id=", mOrderId, "&t=", "android"));
        intent.putExtra("mTitle", getString(R.string.pay_deposit_text));
        intent.putExtra("order_id", mOrderId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the scanner. result_type 1 opens the web-login screen with the scanned
        // string, 2 only logs, and any other value or a null intent is ignored; none of these
        // reload. Any other request code, such as 1 from the apply screen, reloads only on
        // RESULT_OK.
        switch (requestCode) {
            case 10:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getInt("result_type") == 1) {
                            String resultZxing = bundle.getString("result_string");
                            Intent intent = new Intent(mActivity, ZXingToWebLoginActivity.class);
                            intent.putExtra("order_id", mOrderId);
                            intent.putExtra("code", resultZxing);
                            // Besides the scanned text under "code", the order id and a fixed "1"
                            // under "schoolorcityType" are sent.
                            intent.putExtra("schoolorcityType", "1");
                            startActivity(intent);
                        } else if (bundle.getInt("result_type") == 2) {
                            LogUtil.d("解析二维码失败");
                        }
                    }
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    requetData();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its finish listener, which hides a view and reloads the detail,
        // is not left pending after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through exitActivity instead of the default finish, so the
        // order-list redirect also applies to it.
        exitActivity();
    }
}
