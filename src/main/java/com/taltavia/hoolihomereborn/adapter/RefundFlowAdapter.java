/*
 * Binds each refund flow bean to one item_refund_flow row, showing the flow code formatted into
 * the refund_flow_code string plus the amount, type and time texts.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.RefundFlowResult;

public class RefundFlowAdapter extends BaseQuickAdapter<RefundFlowResult.ListBean, BaseViewHolder> {
    public RefundFlowAdapter() {
        super(R.layout.item_refund_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundFlowResult.ListBean item) {
         bindRefundFlow(helper,item);
    }

    protected void bindRefundFlow(BaseViewHolder holder, RefundFlowResult.ListBean datum) {
        // The format string comes from the row's context, so the code lands wherever the resource
        // puts its placeholder.
        holder.setText(R.id.tv_refund_no,String.format(holder.itemView.getContext().getString(R.string.refund_flow_code),datum.getRefundFlowCode()));
        holder.setText(R.id.tv_refund_acount,datum.getRefundAmountText());
        holder.setText(R.id.tv_refund_type,datum.getRefundTypeText());
        // Unlike RefundAdapter, no view is hidden here when the time text is empty.
        holder.setText(R.id.tv_refund_time,datum.getRefundTimeText());

    }
}
