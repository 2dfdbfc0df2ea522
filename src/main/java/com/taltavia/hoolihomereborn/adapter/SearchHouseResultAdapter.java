/*
 * Binds each search result item to one item_search_house_result row, showing its name with an icon
 * at the end of the text: a building icon when the type is exactly "building", a location icon for
 * any other type, including null.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.SearchHouseResult;

public class SearchHouseResultAdapter extends BaseQuickAdapter<SearchHouseResult.SearchItem, BaseViewHolder> {

    public SearchHouseResultAdapter() {
        super(R.layout.item_search_house_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHouseResult.SearchItem item) {
        bindSearchResult(helper,item);
    }

    protected void bindSearchResult(BaseViewHolder helper, SearchHouseResult.SearchItem item) {
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item.getName());

        Drawable drawable = null;
        // Calling equals on the literal keeps a null type from throwing and sends it to the
        // location branch.
        if ("building".equals(item.getType())) {
            drawable = helper.itemView.getContext().getDrawable(R.drawable.ic_building);
        }else {
            drawable = helper.itemView.getContext().getDrawable(R.drawable.ic_location);
        }

        // Relative compound drawables are drawn with their existing bounds, so they are set to the
        // intrinsic size first; a drawable's default bounds are empty and it would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // The third slot is the end side: right in left-to-right layouts, left in right-to-left
        // ones.
        tv.setCompoundDrawablesRelative(null,null,drawable,null);

    }
}
