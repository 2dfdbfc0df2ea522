/*
 * Shows one order, identified by the order_id intent extra: its status text, order number,
 * creation date, a three-step progress bar and two action buttons. initViews starts two
 * independent requests. One loads the order detail, whose student, order and detail parts are
 * cached in fields and rendered by setOrderBean. The other loads the list of cancel reasons used
 * by the left button. The right button opens the proof-upload or payment screen for a result. A
 * RESULT_OK from either of those, or a successful cancel, reloads the detail so the screen
 * re-renders from the server's new state.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AbroadOrderDetailBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.CheckAuthBean;
import com.landaren.taltavia.bean.OrderCancelBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

import java.util.List;

public class AbroadPayOrderDetailActivity extends TopBarActivity {
    @BindView(R.id.m_order_status_tv)
    TextView mOrderStatusTv;
    @BindView(R.id.m_order_id_tv)
    TextView mOrderIdTv;
    @BindView(R.id.m_order_time_tv)
    TextView mOrderTimeTv;
    @BindView(R.id.m_order_step_one_tv)
    TextView mOrderStepOneTv;
    @BindView(R.id.m_order_step_one_img)
    ImageView mOrderStepOneImg;
    @BindView(R.id.m_order_step_one)
    View mOrderStepOne;
    @BindView(R.id.m_order_step_two_tv)
    TextView mOrderStepTwoTv;
    @BindView(R.id.m_order_step_two_img)
    ImageView mOrderStepTwoImg;
    @BindView(R.id.m_order_step_two)
    View mOrderStepTwo;
    @BindView(R.id.m_order_step_three_tv)
    TextView mOrderStepThreeTv;
    @BindView(R.id.m_order_step_three_img)
    ImageView mOrderStepThreeImg;
    @BindView(R.id.m_order_step_expain_tv)
    TextView mOrderStepExpainTv;
    @BindView(R.id.m_order_left_btn)
    Button mOrderLeftBtn;
    @BindView(R.id.m_order_right_btn)
    Button mOrderRightBtn;
    @BindView(R.id.renter_ll)
    LinearLayout renterLl;
    @BindView(R.id.payment_ll)
    LinearLayout paymentLl;
    @BindView(R.id.rent_ll)
    LinearLayout rentLl;
    @BindView(R.id.m_order_btn_layout)
    LinearLayout mOrderBtnLayout;
    /**
     * This is the id from the launching intent and is used for every API call. orderNum, by
     * contrast, is the order id returned in the response, shown to the user and forwarded as
     * toNextOrderId.
     */
    private String getOrderId;
    /**
     * The three status fields are filled only by setOrderBean and stay null until the first detail
     * response succeeds. leftBtnClick returns early while any of them is empty.
     */
    private String orderStatus;
    private String operaStatus;
    private String payStatus;
    private String orderNum;

    /**
     * A part is replaced only when a new response contains it. If a reload lacks a part, the
     * previous one stays and is still passed to the info screens.
     */
    private AbroadOrderDetailBean.DataBean.StudentBean studentBean;
    private AbroadOrderDetailBean.DataBean.OrderBean orderBean;
    private AbroadOrderDetailBean.DataBean.DetailBean detailBean;
    /**
     * Holds the cancel reasons and stays null until requestCancelDesc succeeds. If cancel is
     * pressed before that, the order is cancelled with an empty reason id.
     */
    private List<OrderCancelBean.DataBean> mList;

    @Override
    protected int getContentView() {
        return R.layout.norderen_abroad_pay_order_detail_act;
    }

    @Override
    protected void initViews() {
        getOrderId = getIntent().getStringExtra("order_id");
        // The two requests run independently, and neither waits for the other.
        requestData();
        requestCancelDesc();
    }

    /**
     * 获取取消原因
     */
    private void requestCancelDesc() {
        AbroadPayApi.getCancelDesc(new SimpleOnHttpTaskListener<OrderCancelBean>() {
            @Override
            public void onSuccess(OrderCancelBean bean) {
                // On failure mList stays as it was, so the cancel path without the dialog is used.
                if (bean != null && bean.checkSuccess()) {
                    mList = bean.getData();
                }
            }
        });
    }

    private void requestData() {
        AbroadPayApi.getOrderDetail(getOrderId, new SimpleOnHttpTaskListener<AbroadOrderDetailBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AbroadOrderDetailBean bean) {
                // Null or failed responses are ignored. The loading dialog is still closed in
                // onFinish.
                if (bean != null && bean.checkSuccess() && bean.getData() != null) {
                    if (bean.getData().getStudent() != null) {
                        studentBean = bean.getData().getStudent();
                    }
                    if (bean.getData().getOrder() != null) {
                        orderBean = bean.getData().getOrder();
                    }
                    if (bean.getData().getDetail() != null) {
                        detailBean = bean.getData().getDetail();
                    }
                    // The check is on the cached field, so a response without an order part
                    // re-renders the order kept from an earlier load.
                    if (orderBean != null) setOrderBean(bean);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    private void setOrderBean(AbroadOrderDetailBean bean) {
        //订单状态
        orderStatus = orderBean.getOrder_status();
        //操作状态
        operaStatus = orderBean.getOperate_status();
        //支付状态
        payStatus = orderBean.getPay_status();

        // operate_status must be non-null here, because a switch on a String dereferences it. "1"
        // and "2" replace the server's status text with local canceled and closed labels, and any
        // other value shows order_status_text as given.
        switch (operaStatus) {
            case "1":
                mOrderStatusTv.setText(R.string.base_canceled_text);
                break;
            case "2":
                mOrderStatusTv.setText(R.string.base_closed_text);
                break;
            default:
                mOrderStatusTv.setText(orderBean.getOrder_status_text());
                break;
        }

        //订单编号
        orderNum = orderBean.getOrder_id();
        mOrderIdTv.setText(StringUtils.linkString(getString(R.string.order_number_text), orderNum));

        //创建时间
        mOrderTimeTv.setText(StringUtils.linkString(getString(R.string.cread_time_text),
                DateUtil.getYMD(orderBean.getCreate_time())));

        //订单状态标签
        List<AbroadOrderDetailBean.DataBean.StatusBean> statusList = bean.getData().getStatus();
        // With fewer than three status entries, the step labels keep whatever the layout or an
        // earlier render set.
        if (!ListUtils.isEmpety(statusList) && statusList.size() >= 3) {
            mOrderStepOneTv.setText(statusList.get(0).getText());
            mOrderStepTwoTv.setText(statusList.get(1).getText());
            mOrderStepThreeTv.setText(statusList.get(2).getText());
        }

        //订单描述
        if (bean.getData().getStatus_desc() != null) {
            // status_desc maps order-status codes to explanation texts. For order_status "20", the
            // entry under key "20" is shown.
            mOrderStepExpainTv.setText(bean.getData().getStatus_desc().get(orderStatus));
        }

        // order_status sets the progress bar. "10" marks step one as current and the rest as
        // pending. "20" marks step one complete and step two current. "99" marks all three
        // complete. Any other code leaves the step views, buttons and sections as they were. The
        // status must be non-null for the switch.
        switch (orderStatus) {
            case "10":

                //当前状态
                mOrderStepOneImg.setImageResource(R.drawable.icon_h_current);
                mOrderStepOneTv.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));

                // The connector after step one stays grey because step two has not started yet.
                mOrderStepOne.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));

                //待处理
                mOrderStepTwoImg.setImageResource(R.drawable.icon_h_undo);
                mOrderStepTwoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                mOrderStepTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));

                //待处理
                mOrderStepThreeImg.setImageResource(R.drawable.icon_h_undo);
                mOrderStepThreeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                mOrderStepExpainTv.setBackgroundResource(R.drawable.icon_commit_payment);

                //left btn
                mOrderLeftBtn.setText(getString(R.string.cancel_order_text));
                mOrderLeftBtn.setVisibility(View.VISIBLE);

                // right btn
                mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
                mOrderRightBtn.setBackgroundResource(R.drawable.home_tag_bg_selector);
                mOrderRightBtn.setText(R.string.upload_proof_text);
                mOrderRightBtn.setVisibility(View.VISIBLE);
                // At status "10" only the renter section is shown, and the room and payment
                // sections are hidden.
                rentLl.setVisibility(View.GONE);
                paymentLl.setVisibility(View.GONE);
                renterLl.setVisibility(View.VISIBLE);
                break;
            case "20":
                //状态
                mOrderStepOneImg.setImageResource(R.drawable.icon_h_complete);
                mOrderStepOneTv.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));

                mOrderStepOne.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_theme_color));

                mOrderStepTwoImg.setImageResource(R.drawable.icon_h_current);
                mOrderStepTwoTv.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));

                mOrderStepTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));

                //待处理
                mOrderStepThreeImg.setImageResource(R.drawable.icon_h_undo);
                mOrderStepThreeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                mOrderStepExpainTv.setBackgroundResource(R.drawable.icon_pay_money);

                //left btn
                mOrderLeftBtn.setText(getString(R.string.cancel_order_text));
                mOrderLeftBtn.setVisibility(View.VISIBLE);

                // right btn
                if (orderBean.getPay_status().equals("1")) {
                    mOrderRightBtn.setBackgroundResource(R.drawable.home_tag_bg_selector);
                    mOrderRightBtn.setText(R.string.look_amount_text);
                    mOrderRightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
                    mOrderRightBtn.setVisibility(View.VISIBLE);
                } else {
                    mOrderRightBtn.setVisibility(View.GONE);
                }
                //隐藏房间信息
                rentLl.setVisibility(View.GONE);
                //显示租客信息 和 付款信息
                renterLl.setVisibility(View.VISIBLE);
                paymentLl.setVisibility(View.VISIBLE);
                break;
            //已完成
            case "99":
                mOrderStepOneImg.setImageResource(R.drawable.icon_h_complete);
                mOrderStepOneTv.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
                mOrderStepOne.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
                mOrderStepTwoImg.setImageResource(R.drawable.icon_h_complete);
                mOrderStepTwoTv.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
                mOrderStepTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_theme_color));
                //支付完成
                mOrderStepThreeImg.setImageResource(R.drawable.icon_h_complete);
                mOrderStepThreeTv.setTextColor(ContextCompat.getColor(mContext, R.color.base_theme_color));

                mOrderStepExpainTv.setBackgroundResource(R.drawable.icon_pay_finish);

                mOrderLeftBtn.setVisibility(View.GONE);
                mOrderRightBtn.setVisibility(View.GONE);
                rentLl.setVisibility(View.VISIBLE);
                renterLl.setVisibility(View.VISIBLE);
                paymentLl.setVisibility(View.VISIBLE);
                break;
        }

        // This runs after the status switch, so a canceled ("1") or closed ("2") order hides both
        // buttons whatever step it is at. A canceled order also replaces the step explanation with
        // cancel_desc.
        if (operaStatus.equals("1")) {
            mOrderRightBtn.setVisibility(View.GONE);
            mOrderLeftBtn.setVisibility(View.GONE);
            mOrderStepExpainTv.setText(bean.getData().getCancel_desc());
        } else if (operaStatus.equals("2")) {
            mOrderLeftBtn.setVisibility(View.GONE);
            mOrderRightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.order_details_text));
    }

    @OnClick({R.id.m_order_left_btn, R.id.m_order_right_btn, R.id.renter_ll, R.id.payment_ll, R.id.rent_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消订单
            case R.id.m_order_left_btn:
                leftBtnClick();
                break;
            case R.id.m_order_right_btn:
                rightBtnClick();
                break;
            //租客信息
            case R.id.renter_ll:
                // The cached beans are passed as extras. Before the first successful load they are
                // null, and the target screens receive no value.
                startActivity(new Intent(mContext, RenterInfoActivity.class).putExtra("studentBean", studentBean));
                break;
            //付款信息
            case R.id.payment_ll:
                startActivity(new Intent(mContext, PaymentProofInfoActivity.class).putExtra("orderBean", orderBean));
                break;
            //房间信息
            case R.id.rent_ll:
                startActivity(new Intent(mContext, RentInfoActivity.class).putExtra("detailsBean", detailBean));
                break;
        }
    }

    //按钮点击处理事件
    /**
     * 1. 提交费用审核
     * 2.开始付款
     */
    private void rightBtnClick() {
        // The right button's action follows order_status. "10" opens the proof upload and "20"
        // opens the payment screen. Both use request code 1, and onActivityResult reloads the
        // detail when either returns RESULT_OK. No other status has an action here.
        switch (orderStatus) {
            case "10":
                startActivityForResult(new Intent(mContext, PaymentProofActivity.class)
                        .putExtra("order_id", getOrderId)
                        .putExtra("intent_flag", AbroadPayOrderDetailActivity.class.getSimpleName()), 1);
                break;
            case "20":
                startActivityForResult(new Intent(mContext, StartPayActivity.class)
                        .putExtra("order_id", getOrderId)
                        .putExtra("toNextOrderId", orderNum), 1);
                break;
        }
    }

    private void leftBtnClick() {
        // Nothing happens until a detail load has set all three statuses.
        if (TextUtils.isEmpty(operaStatus) || TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(payStatus)) {
            return;
        }
        switch (operaStatus) {
            case "0":
                break;
        }

        // Without reasons the order is cancelled with an empty reason id. Otherwise the dialog
        // lists the reasons, and the id at the picked position is sent; for example, picking
        // position 0 sends mList.get(0).getId().
        if (ListUtils.isEmpety(mList)) {
            cancelOrder("");
        } else {
            DialogUtil.showCancelOrderDialog(mContext, mList, new DialogUtil.OnOkClickListener() {
                @Override
                public void onOk(int position) {
                    cancelOrder(mList.get(position).getId());
                }
            });
        }
    }

    //检查认证状态
    private void checkAuthState() {
        // A result of "0" opens the payment screen for a result. Any other value opens name
        // attestation with a plain startActivity, so returning from it does not trigger the reload
        // in onActivityResult. getData() must be non-null once checkSuccess passes.
        OrderApi.checkAuthState(getOrderId, new SimpleOnHttpTaskListener<CheckAuthBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(CheckAuthBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    if (bean.getData().getResult().equals("0")) {
                        startActivityForResult(new Intent(mContext, StartPayActivity.class)
                                .putExtra("order_id", getOrderId)
                                .putExtra("toNextOrderId", orderNum), 1);
                    } else {
                        startActivity(new Intent(mContext, NameAttestationActivity.class)
                                .putExtra("order_id", getOrderId)
                                .putExtra("toNextOrderId", orderNum)
                                .putExtra("intent_flag", AbroadPayOrderDetailActivity.class.getSimpleName()));
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 请求取消订单
     *
     * @param descId 取消订单描述ID
     */
    private void cancelOrder(String descId) {
        AbroadPayApi.cancelOrder(getOrderId, descId, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        // RESULT_OK tells the launching screen that the order changed. The reload
                        // then re-renders the page in its canceled state.
                        setResult(RESULT_OK);
                        requestData();
                    }
                    // The server message is toasted on both success and failure. A null response
                    // shows nothing.
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result of RESULT_OK, whatever the request code, triggers a fresh detail load.
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }
}
