/*
 * Binds PayOrderInfoResult.PayFlowList payment records into rows showing the flow code, status,
 * amount, fee text, pay method and finish time. The fee row is hidden when its text is empty.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.PayOrderInfoResult;

public class PaymentFlowAdapter extends BaseQuickAdapter {

    public PaymentFlowAdapter() {
        super(R.layout.item_payment_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An unchecked cast, so every item must be a PayFlowList.
        bindPaymentFlow(helper, (PayOrderInfoResult.PayFlowList) item);
    }

    protected void bindPaymentFlow(BaseViewHolder helper, PayOrderInfoResult.PayFlowList item) {
        helper.setText(R.id.tv_flow_no, item.getPayFlowCode());
        helper.setText(R.id.tv_flow_status, item.getStatusText());
        helper.setText(R.id.tv_price, item.getOtPrice());
        helper.setText(R.id.tv_commission, item.getPoundagePriceText());
        View commission = helper.getView(R.id.ll_commission);
        // TextUtils.isEmpty treats null and the empty string alike. Both branches set visibility
        // so a recycled row is never left with the previous row's state.
        if (TextUtils.isEmpty(item.getPoundagePriceText())){
            commission.setVisibility(View.GONE);
        }else {
            commission.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_pay_type, item.getPayModeText());
        helper.setText(R.id.tv_pay_time, item.getPayFinishTime());
    }
}
