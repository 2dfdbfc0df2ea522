/*
 * Shows facility groups: each row titles a FacilitiesEquipmentBean and embeds a four-column grid
 * of its equipment, drawn by EquipmentAdapter. Every bind builds a fresh nested adapter, item
 * decoration and layout manager for the row's RecyclerView.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.OffsetItemDecoration;
import com.taltavia.hoolihomereborn.LandarenApp;
import com.taltavia.hoolihomereborn.model.FacilitiesEquipmentBean;

public class FacilitiesAdapter extends BaseQuickAdapter {
    public FacilitiesAdapter() {
        super(R.layout.item_facilities);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (FacilitiesEquipmentBean) item);
    }

    protected void bindItem(BaseViewHolder helper, FacilitiesEquipmentBean item) {
        helper.setText(R.id.tv_title, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new adapter per bind means the grid always holds this row's tags, never those of the
        // item the holder showed before.
        EquipmentAdapter equipmentAdapter = new EquipmentAdapter();
        equipmentAdapter.setNewData(item.getTags());
        OffsetItemDecoration itemDecoration = new OffsetItemDecoration(16, 19, 8, 0, 0);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        // Four spans per line, so a facility with eight tags lays out as two grid lines of four.
        recyclerView.setLayoutManager(new GridLayoutManager(LandarenApp.getAppContext(), 4));
        recyclerView.setAdapter(equipmentAdapter);
    }
}
