/*
 * Renders the payment entries of an order, one PayListBean per row: the content name, pay order
 * code, the amount due through the need_pay format string, the discounted price and a status
 * label. The numeric order status picks which amount the second status line shows and how the
 * status label is colored.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.OrderResult;

public class CostAdapter extends BaseQuickAdapter {
    public CostAdapter() {
        super(R.layout.item_cost);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrderResult.PayInfoBean.PayListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, OrderResult.PayInfoBean.PayListBean item) {
        helper.setText(R.id.tv_type_name, item.getContent());
        helper.setText(R.id.tv_pay_no, item.getPayOrderCode());
        // need_pay is a format resource whose placeholder receives getAmount's value, so the
        // resource's placeholder must accept that value's type.
        helper.setText(R.id.tv_need_pay, String.format(helper.itemView.getContext().getString(R.string.need_pay),
                item
                .getAmount()));
        helper.setText(R.id.tv_coupon_pay, item.getDiscountedPrice());
        helper.setGone(R.id.tv_coupon_pay, TextUtils.isEmpty(item.getDiscountedPrice()));
        helper.setText(R.id.tv_status, item.getOrderStatusText());
        // Status 1 shows the unpaid amount on a gradient badge with white text; 2 and 4 show the
        // paid amount and 3 and 5 the refunded amount, each on a flat light background with its
        // own text color.
        switch (item.getOrderStatus()) {
            case 1:
                // The Chinese prefixes label the line as unpaid, paid or refunded amount.
                helper.setText(R.id.tv_status_pay, "未付金额：" + item.getNoPayAmount());
                helper.setTextColor(R.id.tv_status, Color.WHITE);
                helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_circle_gradient);
                break;
            case 2:
                // A non-empty poundage text is appended directly after the paid amount with no
                // separator.
                if (TextUtils.isEmpty(item.getPoundagePriceText())) {
                    helper.setText(R.id.tv_status_pay, "已付金额：" + item.getPaidAmount());
                } else {
                    helper.setText(R.id.tv_status_pay, "已付金额：" + item.getPaidAmount() + item.getPoundagePriceText());
                }
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF523D"));
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor("#F9F9F9"));
                break;
            case 3:
            case 5:
                helper.setText(R.id.tv_status_pay, "已退金额：" + item.getRefundAmount());
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF523D"));
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor("#F9F9F9"));
                break;
            case 4:
                helper.setText(R.id.tv_status_pay, "已付金额：" + item.getPaidAmount());
                helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor("#F9F9F9"));
                break;
        }
    }
}
