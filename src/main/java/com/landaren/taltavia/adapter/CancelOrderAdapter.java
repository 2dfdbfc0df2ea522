/*
 * Shows cancel-order choices as rows of a checkbox image plus text. Each item's check flag decides
 * whether the checked or unchecked drawable is drawn.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.OrderCancelBean;

import java.util.List;

public class CancelOrderAdapter extends BaseQuickAdapter<OrderCancelBean.DataBean, BaseViewHolder> {

    public CancelOrderAdapter(@Nullable List<OrderCancelBean.DataBean> data) {
        super(R.layout.cancel_order_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCancelBean.DataBean item) {
        // Both branches set the image, so a reused row never keeps the previous item's checkbox
        // state.
        if (item.isCheck()){
            helper.setImageResource(R.id.cancel_order_image, R.drawable.norderen_checkbox_checked);
        }else {
            helper.setImageResource(R.id.cancel_order_image, R.drawable.norderen_checkbox_unchecked);
        }
        helper.setText(R.id.cancel_order_tv, item.getText());
    }
}
