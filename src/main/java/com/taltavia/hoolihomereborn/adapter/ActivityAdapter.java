/*
 * Binds activity list cells from IndexBean.DataBean items in the item_activity layout. convert
 * delegates to bindItem, which loads the item's image with a default drawable and sets its name.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.IndexBean;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

public class ActivityAdapter extends BaseQuickAdapter<IndexBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.DataBean item) {
        bindItem(helper,item);
    }

    /**
     * Fixed row layout; the data is supplied later through the base adapter.
     */
    public ActivityAdapter() {
        super(R.layout.item_activity);
    }

    protected void bindItem(BaseViewHolder item, IndexBean.DataBean indexBean) {
        ImageView imageView = item.getView(R.id.image_view);
        ImageLoader.loadImage(indexBean.getImg(),R.drawable.img_default_cativity_v,imageView);
        item.setText(R.id.tv_name, indexBean.getName());
    }
}
