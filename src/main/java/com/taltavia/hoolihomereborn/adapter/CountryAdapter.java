/*
 * Lists CountryCityResult entries and marks the chosen one from the item's select flag: selected
 * row state, a bold name and a view_bg strip in the primary color, versus normal weight and a grey
 * strip otherwise.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.CountryCityResult;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter {

    public CountryAdapter(List data) {
        super(R.layout.item_country, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    /**
     * Lets callers supply another layout, which must still contain tv_name and view_bg for
     * bindItem to find.
     */
    public CountryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CountryCityResult) item);
    }

    protected void bindItem(BaseViewHolder helper, CountryCityResult item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // All three styles are set from the flag on every bind, so a recycled holder never keeps
        // the previous row's selection look.
        helper.itemView.setSelected(item.isSelect());
        tv_name.setText(item.getName());
        tv_name.setTypeface(item.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        helper.setBackgroundColor(R.id.view_bg, item.isSelect() ? tv_name
                .getContext()
                .getResources()
                .getColor(R.color.colorPrimary) : tv_name.getContext().getResources().getColor(R.color
                .gray_country_unselect));
    }
}
