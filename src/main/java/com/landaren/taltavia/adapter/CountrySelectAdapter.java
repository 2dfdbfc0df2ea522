/*
 * Lists countries, each row with a divider line, the country name and a marker showing whether it
 * is selected.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CountrySelectBean;

import java.util.List;

public class CountrySelectAdapter extends BaseQuickAdapter<CountrySelectBean.DataBean.ListBean, BaseViewHolder> {

    public CountrySelectAdapter(@Nullable List<CountrySelectBean.DataBean.ListBean> data) {
        super(R.layout.norderen_country_select_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySelectBean.DataBean.ListBean item) {
        // The row at layout position 0 hides its slide_line divider; every later row shows it.
        if (helper.getLayoutPosition() == 0){
            helper.getView(R.id.slide_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.slide_line).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.m_country_name, item.getName());

        // Unselected rows get an empty string, which clears any selected_text label a reused row
        // may carry.
        if (item.isSelect()){
            helper.setText(R.id.select_state, mContext.getString(R.string.selected_text));
        }else {
            helper.setText(R.id.select_state, "");
        }
    }
}
