/*
 * Draws one entry in the country list. The item's select flag, which
 * SelectStudyCityAct.selectCountry keeps true for exactly one country, drives the row's selected
 * state, a bold name and a theme-colored view_bg. Unselected rows get the normal typeface and
 * grey.
 */
package com.landaren.taltavia.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CountryCityResult;

import java.util.List;

import utils.ResourceUtils;

public class CountryAdapter extends BaseQuickAdapter<CountryCityResult, BaseViewHolder> {
    public CountryAdapter(List<CountryCityResult> data) {
        super(R.layout.item_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryCityResult item) {
        TextView tvName = helper.getView(R.id.tv_name);

        // The selected state is set on every bind, so a recycled row drops the highlight of the
        // country it showed before.
        helper.itemView.setSelected(item.isSelect());
        tvName.setText(item.getName());
        tvName.setTypeface(item.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        helper.setBackgroundColor(R.id.view_bg, ResourceUtils.getColor(item.isSelect() ? R.color.base_theme_color : R.color.base_color_f6f6f6));

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
