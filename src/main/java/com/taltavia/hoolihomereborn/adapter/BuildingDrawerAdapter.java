/*
 * Binds IndexBean.DataBean items into item_building_drawer cells, showing each item's picture,
 * watermark tag image, name, room type and price in the same way as the banner cells.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.IndexBean;
import com.taltavia.hoolihomereborn.util.PriceFormatter;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

public class BuildingDrawerAdapter extends BaseQuickAdapter<IndexBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.DataBean item) {
        bindItem(helper,item);
    }

    public BuildingDrawerAdapter() {
        super(R.layout.item_building_drawer);
    }

    protected void bindItem(BaseViewHolder item, IndexBean.DataBean indexBean) {
        ImageView imageView = item.getView(R.id.image_view);
        ImageLoader.loadImage(indexBean.getImg(),R.drawable.img_default_up,imageView);
        ImageView img_tag = item.getView(R.id.img_tag);
        // The watermark uses loadTag, while the main picture falls back to the img_default_up
        // drawable.
        ImageLoader.loadTag(indexBean.getWatermark(), img_tag);
        item.setText(R.id.tv_name, indexBean.getName());
        item.setText(R.id.tv_title, indexBean.getRoom_type());
        TextView textView = item.getView(R.id.tv_price);
        // The display text joins money unit, price, a slash and time unit directly: "$", "900",
        // "week" give "$900/week". The unit and price are passed separately to PriceFormatter as
        // well.
        PriceFormatter.formatPrice(textView, indexBean.getMoney_unit() + indexBean.getPrice() + "/" + indexBean.getTime_unit(), indexBean.getMoney_unit(), indexBean.getPrice());
    }
}
