/*
 * Lists the options of a single filter, coloring the option whose value equals selectedValue with
 * the primary color and the rest dark grey. The selected value and a free-form label are plain
 * fields that callers set and read back.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.FilterInfo;

public class FilterValueAdapter extends BaseQuickAdapter<FilterInfo.Values, BaseViewHolder> {
    /**
     * Defaults to 0, so an option whose value is 0 is highlighted until another value is set.
     */
    private int selectedValue;
    private String label;

    public FilterValueAdapter() {
        super(R.layout.item_filter_values);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterInfo.Values item) {
        bindItem(helper, (FilterInfo.Values) item);
    }

    protected void bindItem(BaseViewHolder helper, FilterInfo.Values item) {
        TextView tv_value = helper.getView(R.id.tv_value);
        tv_value.setText(item.getName());
        if (item.getValue() == selectedValue) {
            tv_value.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            tv_value.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Only stores the value; rows already on screen keep their color until they are rebound.
     */
    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    public int getSelectedValue() {
        return selectedValue;
    }



    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
