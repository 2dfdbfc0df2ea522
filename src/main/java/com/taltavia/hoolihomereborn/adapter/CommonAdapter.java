/*
 * Shows CommonBean entries as key/value text pairs in item_common rows, casting each untyped item
 * to CommonBean.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.CommonBean;

public class CommonAdapter extends BaseQuickAdapter {
    public CommonAdapter() {
        super(R.layout.item_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type fails this cast with a ClassCastException.
        bindItem(helper, (CommonBean) item);
    }

    protected void bindItem(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.tv_key, item.getKey());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
