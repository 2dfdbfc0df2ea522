/*
 * Binds each refund list bean to one item_refund row: the refund code formatted into the
 * refund_code string, the amount text and the time text.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.RefundResult;

public class RefundAdapter extends BaseQuickAdapter<RefundResult.ListBean, BaseViewHolder> {
    public RefundAdapter() {
        super(R.layout.item_refund);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundResult.ListBean item) {
        bindRefund(helper,item);
    }

    protected void bindRefund(BaseViewHolder holder, RefundResult.ListBean datum) {
        // String.format fills the refund_code resource's placeholder with the code, reading the
        // string through the row's context.
        holder.setText(R.id.tv_refund_no,String.format(holder.itemView.getContext().getString(R.string.refund_code),datum.getRefundCode()));
        holder.setText(R.id.tv_refund_acount,datum.getRefundAmountText());
        holder.setText(R.id.tv_refund_time,datum.getRefundTimeText());
        // setGone shows the time container only when the time text is non-empty and removes it
        // from layout otherwise, so an empty time leaves no blank line.
        holder.setGone(R.id.ll_time, !TextUtils.isEmpty(datum.getRefundTimeText()));
    }
}
