/*
 * Binds each question-and-answer list bean to one item_qa row, showing only its title in the name
 * text view.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.QaResult;

public class QAAdapter extends BaseQuickAdapter<QaResult.ListBean, BaseViewHolder> {
    public QAAdapter() {
        super(R.layout.item_qa);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaResult.ListBean item) {
        bindQa(helper,item);
    }

    /**
     * Protected, so a subclass can change what a row shows without overriding convert.
     */
    protected void bindQa(BaseViewHolder holder, QaResult.ListBean datum) {
        holder.setText(R.id.tv_name,datum.getTitle());
    }
}
