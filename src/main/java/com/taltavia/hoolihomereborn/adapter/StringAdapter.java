/*
 * Shows each string in the tv_email_tip text view of an item_email_tip row.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter() {
        super(R.layout.item_email_tip);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        bindTip(helper,item);
    }
    protected void bindTip(BaseViewHolder holder, String tip){
        holder.setText(R.id.tv_email_tip,tip);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five whatever the data list holds, so convert is asked for
        // positions 0 to 4.
        return 5;
    }
}
