/*
 * Shows one order's details. Each time the screen resumes it fetches the order by the id passed in
 * EXTRA_ID, and showOrder then fills the status, order info rows, house card, agent row, payment
 * detail, totals, refunds and cost list, hiding sections whose data is absent. A failed load shows
 * a toast and closes the screen. Taps toggle the payment-detail and refund lists, open the agent
 * page or a cost item's detail, or confirm and send a cancel request. After a cancel the order is
 * reloaded and an event is posted.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.common.WebActivity;
import com.taltavia.hoolihomereborn.adapter.CommonAdapter;
import com.taltavia.hoolihomereborn.adapter.CostAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.CommonBean;
import com.taltavia.hoolihomereborn.model.OrderResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key holding the order id; it is read again for both the detail request and the
     * cancel request.
     */
    public static final String EXTRA_ID = "ID";
    /**
     * Backs the cost list adapter and is also read by onCostItemClick, so both see the same items;
     * it is cleared and refilled on each load.
     */
    private List<OrderResult.PayInfoBean.PayListBean> payList = new ArrayList<>();
    private CostAdapter costAdapter;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.img_house)
    QMUIRadiusImageView imgHouse;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.tv_building_site)
    TextView tv_building_site;
    @BindView(R.id.rl_building)
    RelativeLayout rlBuilding;
    @BindView(R.id.img_agent_head)
    QMUIRadiusImageView imgAgentHead;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_need_pay_all)
    TextView tv_need_pay_all;
    @BindView(R.id.tv_detail_control)
    TextView tvDetailControl;
    @BindView(R.id.recycler_view_detail)
    RecyclerView recyclerViewDetail;
    @BindView(R.id.tv_cancel)
    QMUIRoundButton tvCancel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_paid)
    LinearLayout ll_paid;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_cost)
    LinearLayout ll_cost;
    @BindView(R.id.recycler_view_cost)
    RecyclerView recycler_view_cost;
    @BindView(R.id.tv_refund_all)
    TextView tvRefundAll;
    @BindView(R.id.tv_refund_control)
    TextView tvRefundControl;
    @BindView(R.id.recycler_view_refund)
    RecyclerView recyclerViewRefund;
    @BindView(R.id.ll_refund)
    LinearLayout ll_refund;
    /**
     * Both lists start expanded; onViewClicked flips these flags and sets the toggle's label, icon
     * and list visibility from them.
     */
    private boolean detailExpanded = true;
    private boolean refundExpanded = true;
    /**
     * Agent page link saved by showAgentInfo and sent to WebActivity when the agent row is tapped;
     * it is not set when the order has no agent info.
     */
    private String agentUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("订单详情");

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData fetches the order again whenever the screen returns
        // to the front, for example after a cost detail page closes.
        loadOrderDetail();
    }

    /**
     * Requests the order on an io thread and handles the result on the main thread; the loading
     * indicator stays up until showOrder finishes or the request fails.
     */
    private void loadOrderDetail() {
        showLoading();
        Map<String, String> params = RequestParamsUtil.newParams();
        // Read from the intent on every call, so each reload targets the same order.
        final String id = getIntent().getStringExtra(EXTRA_ID);
        params.put("id", id);
        ApiClient.getService()
                .getOrderDetail(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderResult>() {
                    @Override
                    public void accept(OrderResult orderResult) throws Exception {
                        showOrder(orderResult);
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        showErrorToast(e);
                        // A failed load closes the screen rather than leaving empty views.
                        finish();
                    }
                });
    }

    private void showOrder(OrderResult result) {
        tvOrderNo.setText(String.format(getString(R.string.order_no), result.getOrderCode()));
        tvOrderStatus.setText(result.getShowTagText());
        //1.支持取消
        if (result.getOperateStatus() != 1) {
            tvCancel.setVisibility(View.GONE);
        }

        // Each show method fills or hides its own section, working from the same result
        // independently of the others.
        showOrderInfo(result);

        showHouseInfo(result);

        showAgentInfo(result);

        showPayDetails(result);

        showPayInfo(result);

        showRefunds(result);

        showPayList(result);
    }

    private void showRefunds(OrderResult result) {
        // A missing pay info, refund info or refund list, or an empty list, hides both the refund
        // block and its toggle.
        if (result.getPayInfo() == null || result.getPayInfo().getRefundInfo() == null || result.getPayInfo().getRefundInfo().getRefundList() == null || result.getPayInfo().getRefundInfo().getRefundList().size() <= 0) {
            ll_refund.setVisibility(View.GONE);
            tvRefundControl.setVisibility(View.GONE);
            return;
        }
        List<OrderResult.PayInfoBean.RefundInfoBean.RefundListBean> refundList = result.getPayInfo().getRefundInfo().getRefundList();
        List<CommonBean> orderInfoList = new ArrayList<>();
        // Each refund becomes a content/amount row for the shared CommonAdapter.
        for (OrderResult.PayInfoBean.RefundInfoBean.RefundListBean bean : refundList) {
            orderInfoList.add(new CommonBean(bean.getContent(), bean.getAmount()));
        }
        CommonAdapter commonAdapter = new CommonAdapter();
        commonAdapter.setNewData(orderInfoList);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, 19, 0, 19, 10);
        recyclerViewRefund.removeItemDecoration(itemDecoration);
        recyclerViewRefund.addItemDecoration(itemDecoration);
        recyclerViewRefund.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRefund.setAdapter(commonAdapter);
        // The total comes from the refund info object; it is not summed from the rows.
        tvRefundAll.setText(result.getPayInfo().getRefundInfo().getTotalRefundAmount());
        // Shown explicitly, since an earlier load may have hidden the block.
        ll_refund.setVisibility(View.VISIBLE);
        tvRefundControl.setVisibility(View.VISIBLE);
    }

    private void showPayInfo(OrderResult result) {
        // Without pay info nothing here changes and the rows keep their current state.
        if (result.getPayInfo() != null) {
            // A null or empty paid amount hides its row; the text is still written below.
            if (TextUtils.isEmpty(result.getPayInfo().getTotalPaidAmount())) {
                ll_paid.setVisibility(View.GONE);
            }
            tvPaid.setText(result.getPayInfo().getTotalPaidAmount());
            if (TextUtils.isEmpty(result.getPayInfo().getTotalDiscountAmount())) {
                ll_coupon.setVisibility(View.GONE);
            }
            tvCoupon.setText(result.getPayInfo().getTotalDiscountAmount());
            // Unpaid and total amounts are written with no emptiness check.
            tvNeedPay.setText(result.getPayInfo().getNoPayAmount());
            tv_need_pay_all.setText(result.getPayInfo().getTotalAmount());
        }
    }

    private void showPayDetails(OrderResult result) {
        // Without payment detail rows only the expand toggle is hidden; the list view is left as
        // it is.
        if (result.getPayInfo() == null || result.getPayInfo().getPayDetail() == null || result.getPayInfo().getPayDetail().size() <= 0) {
            tvDetailControl.setVisibility(View.GONE);
            return;
        }
        List<OrderResult.PayInfoBean.PayDetailBean> payDetailBeanList = result.getPayInfo().getPayDetail();
        List<CommonBean> orderInfoList = new ArrayList<>();
        for (OrderResult.PayInfoBean.PayDetailBean bean : payDetailBeanList) {
            orderInfoList.add(new CommonBean(bean.getContent(), bean.getamount()));
        }
        CommonAdapter commonAdapter = new CommonAdapter();
        commonAdapter.setNewData(orderInfoList);
        recyclerViewDetail.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, 0, 0, 0, 6);
        recyclerViewDetail.removeItemDecoration(itemDecoration);
        recyclerViewDetail.addItemDecoration(itemDecoration);
        recyclerViewDetail.setAdapter(commonAdapter);
    }

    private void showAgentInfo(OrderResult result) {
        // With no agent the row is hidden and agentUrl is not updated.
        if (result.getAgentInfo() == null) {
            llAgent.setVisibility(View.GONE);
        } else {
            ImageLoader.load(result.getAgentInfo().getAgentAvatar(), R.drawable.ic_avatar_default, imgAgentHead);
            tv_agent_name.setText(result.getAgentInfo().getAgentName());
            agentUrl = result.getAgentInfo().getAgentUrl();
        }
    }

    private void showHouseInfo(OrderResult result) {
        if (result.getHouseInfo() == null) {
            rlBuilding.setVisibility(View.GONE);
        } else {
            OrderResult.HouseInfoBean houseInfoBean = result.getHouseInfo();
            ImageLoader.load(houseInfoBean.getImgUrl(), R.drawable.img_default_up, imgHouse);
            tvBuildingName.setText(houseInfoBean.getHouseName());
            tv_building_site.setText(houseInfoBean.getHouseAddress());
        }
    }

    /**
     * Builds up to four label/value rows, adding only non-empty fields; an order with rent and
     * remark but no rent period or move-in time gets two rows. The list is rebuilt on every load.
     */
    private void showOrderInfo(OrderResult result) {
        List<CommonBean> orderInfoList = new ArrayList<>();
        if (!TextUtils.isEmpty(result.getRoomPriceText()))
            orderInfoList.add(new CommonBean("租金:", result.getRoomPriceText()));
        if (!TextUtils.isEmpty(result.getRentTimeText()))
            orderInfoList.add(new CommonBean("租期:", result.getRentTimeText()));
        if (!TextUtils.isEmpty(result.getLiveTimeText()))
            orderInfoList.add(new CommonBean("入住时间:", result.getLiveTimeText()));
        if (!TextUtils.isEmpty(result.getRemark()))
            orderInfoList.add(new CommonBean("备注:", result.getRemark()));
        CommonAdapter commonAdapter = new CommonAdapter();
        commonAdapter.setNewData(orderInfoList);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(19, 0, 19, 0, 14);
        recyclerViewOrder.removeItemDecoration(itemDecoration);
        recyclerViewOrder.addItemDecoration(itemDecoration);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOrder.setAdapter(commonAdapter);
    }

    private void showPayList(OrderResult result) {
        // Hides the cost block when there is nothing to list; otherwise it is filled, made
        // clickable and shown.
        if (result.getPayInfo() == null || result.getPayInfo().getPayList() == null || result.getPayInfo().getPayList().size() <= 0) {
            ll_cost.setVisibility(View.GONE);
            return;
        }
        // A new adapter on each load; payList is refilled in place so the click handler indexes
        // the same list the adapter displays.
        costAdapter = new CostAdapter();
        payList.clear();
        payList.addAll(result.getPayInfo().getPayList());
        costAdapter.setNewData(payList);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(19, 14, 19, 19, 14);
        recycler_view_cost.removeItemDecoration(itemDecoration);
        recycler_view_cost.addItemDecoration(itemDecoration);
        recycler_view_cost.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_cost.setAdapter(costAdapter);
        costAdapter.setOnItemClickListener((adapter, view, position) -> onCostItemClick(adapter, view, position));
        ll_cost.setVisibility(View.VISIBLE);

    }

    private void onCostItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, CostDetailActivity.class);
        // position indexes payList, which matches the adapter's data because the adapter was given
        // that same list.
        intent.putExtra("ID", payList.get(position).getId());
        startActivity(intent);
    }

    /**
     * One handler for all clickable views of the screen, chosen by view id.
     */
    @OnClick({R.id.tv_detail_control, R.id.img_close, R.id.tv_cancel, R.id.ll_agent, R.id.tv_refund_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_control: {
                // Each tap flips the state; the first tap sets it false, hides the refund rows,
                // switches the label and shows the up arrow, and the next tap restores all three.
                refundExpanded = !refundExpanded;
                tvRefundControl.setText(refundExpanded ? "收起" : "展开");
                recyclerViewRefund.setVisibility(refundExpanded ? View.VISIBLE : View.GONE);
                Drawable drawable = getResources().getDrawable(refundExpanded ? R.drawable.arrow_circle_down : R.drawable.arrow_circle_up);
                tvRefundControl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                // The padding is applied again after swapping the drawable: 8 dp converted to
                // pixels.
                tvRefundControl.setCompoundDrawablePadding(QMUIDisplayHelper.dp2px(this, 8));
                break;
            }
            case R.id.tv_detail_control: {
                detailExpanded = !detailExpanded;
                tvDetailControl.setText(detailExpanded ? "收起" : "展开");
                recyclerViewDetail.setVisibility(detailExpanded ? View.VISIBLE : View.GONE);
                Drawable drawable = getResources().getDrawable(detailExpanded ? R.drawable.arrow_circle_down : R.drawable.arrow_circle_up);
                tvDetailControl.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvDetailControl.setCompoundDrawablePadding(QMUIDisplayHelper.dp2px(this, 8));
                break;
            }
            case R.id.img_close: {
                finish();
                break;
            }
            case R.id.tv_cancel: {
                // Cancelling asks for confirmation first; both actions dismiss the dialog, but
                // only the second sends the cancel request.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("确定要取消订单吗？")
                        .addAction("暂不取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确认", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                cancelOrder();
                            }
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
                break;
            }
            case R.id.ll_agent: {
                // Last case, so no break is needed; agentUrl is null when no order with agent info
                // has been shown.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", agentUrl);
                startActivity(intent);
            }
        }
    }

    private void cancelOrder() {
        showLoading();
        Map<String, String> params = RequestParamsUtil.newParams();
        // The cancel request sends the order id under the key orderId, while the detail request
        // uses id.
        params.put("orderId", getIntent().getStringExtra(EXTRA_ID));
        ApiClient.getService()
                .cancelOrder(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        showToast("已成功申请取消，请等待经纪人与您联系");
                        hideLoading();
                        // On success the order is fetched again so the status and buttons reflect
                        // the cancel, and the posted string event lets its subscribers refresh.
                        loadOrderDetail();
                        EventBus.getDefault().post("OrderListChange");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed cancel keeps the screen open, unlike a failed load.
                        showErrorToast(e);
                        hideLoading();
                    }
                });
    }
}
