/*
 * Lists area codes grouped under letter headers. Header rows use item_select_area_code_header and
 * show the section's header text; ordinary rows use item_select_area_code and show the wrapped
 * entry's name and code.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.AreaCodeSection;

public class AreaCodeAdapter extends BaseSectionQuickAdapter<AreaCodeSection> {
    @Override
    protected void convert(BaseViewHolder helper, AreaCodeSection item) {
        bindItem(helper,item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AreaCodeSection item) {
        bindHeader(helper,item);
    }

    public AreaCodeAdapter() {
        // Starts with no data; sections are supplied later through the base adapter.
        super(R.layout.item_select_area_code, R.layout.item_select_area_code_header, null);
    }
    protected void bindItem(BaseViewHolder item, AreaCodeSection areaCodeSection) {
        item.setText(R.id.tv_area_name, areaCodeSection.t.getName());
        item.setText(R.id.tv_area_code, areaCodeSection.t.getCode());
    }

    protected void bindHeader(BaseViewHolder item, AreaCodeSection areaCodeSection) {
        item.setText(R.id.tv_letter_header, areaCodeSection.header);
    }
}
