/*
 * Shows one equipment entry per cell: its icon loaded from a URL with a small default drawable as
 * placeholder, and its name.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.EquipmentBean;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

public class EquipmentAdapter extends BaseQuickAdapter {
    public EquipmentAdapter() {
        super(R.layout.item_equipment);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items come from FacilitiesAdapter's facility tags, which must therefore be EquipmentBean
        // instances.
        bindItem(helper, (EquipmentBean) item);
    }

    protected void bindItem(BaseViewHolder helper, EquipmentBean item) {
        ImageLoader.load(item.getIcon(), R.drawable.ic_default_little, (ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_name,item.getName());
    }
}
