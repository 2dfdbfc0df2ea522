/*
 * Binds city entries into a list where each row shows its name. An index label with the entry's
 * first word appears only at the start of a run of entries sharing that first word.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.CountryCityResult;

import java.util.List;

public class AreaSelectAdapter  extends BaseQuickAdapter<CountryCityResult.SonBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CountryCityResult.SonBean item) {
        bindItem(helper,item);
    }

    public AreaSelectAdapter(int layoutResId, @Nullable List<CountryCityResult.SonBean> data) {
        super(layoutResId, data);
    }
    public AreaSelectAdapter(@Nullable List<CountryCityResult.SonBean> data) {
        super(R.layout.item_area_select, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
    protected void bindItem(BaseViewHolder item, CountryCityResult.SonBean cityBean) {
        item.setText(R.id.tv_name, cityBean.getName());

        // The layout position is used directly as an index into the data list, so it matches only
        // while no header rows come before the items.
        final int position = item.getLayoutPosition();

        // Show the index letter only on the first item of each letter group
        if (position == 0 || !getItem(position - 1).getFirstWord().equals(getItem(position).getFirstWord())) {
            // For example, first words A, A, B show the label at positions 0 and 2 and hide it at
            // 1. The hide branch also resets recycled rows.
            item.setGone(R.id.tv_index, true);
            item.setText(R.id.tv_index, getItem(position).getFirstWord());
        } else {
            item.setGone(R.id.tv_index, false);
        }
    }
}
