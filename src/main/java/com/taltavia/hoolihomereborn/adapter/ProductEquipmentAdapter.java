/*
 * Binds each building tag bean from a product detail result to one item_equipment row, loading its
 * icon into the image view and showing its name beside it.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.ProductDetailResult;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

public class ProductEquipmentAdapter extends BaseQuickAdapter<ProductDetailResult.BulidingTagListBean, BaseViewHolder> {
    public ProductEquipmentAdapter() {
        super(R.layout.item_equipment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailResult.BulidingTagListBean item) {
        // The two-argument ImageLoader call passes no default drawable resource, unlike the
        // service cells.
        ImageLoader.load(item.getIcon(),(ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_name,item.getName());
    }
}
