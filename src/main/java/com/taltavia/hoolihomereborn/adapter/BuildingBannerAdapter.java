/*
 * Binds IndexBean.DataBean items into item_building_banner cells with an image, a watermark tag
 * image, the name, the room type and a formatted price.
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

public class BuildingBannerAdapter extends BaseQuickAdapter<IndexBean.DataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.DataBean item) {
        bindItem(helper,item);
    }

    public BuildingBannerAdapter() {
        super(R.layout.item_building_banner);
    }

    protected void bindItem(BaseViewHolder item, IndexBean.DataBean indexBean) {
        ImageView imageView = item.getView(R.id.image_view);
        ImageLoader.loadImage(indexBean.getImg(),R.drawable.img_default_up,imageView);
        ImageView img_tag = item.getView(R.id.img_tag);
        // The watermark URL goes through loadTag, not the placeholder-based loadImage used for the
        // main picture.
        ImageLoader.loadTag(indexBean.getWatermark(), img_tag);
        item.setText(R.id.tv_name, indexBean.getName());
        item.setText(R.id.tv_title, indexBean.getRoom_type());
        TextView textView = item.getView(R.id.tv_price);
        // The display text is money unit, price, slash and time unit with no space: "$", "900",
        // "week" give "$900/week". Unit and price are also passed on to PriceFormatter.
        PriceFormatter.formatPrice(textView, indexBean.getMoney_unit() + indexBean.getPrice() + "/" + indexBean.getTime_unit(), indexBean.getMoney_unit(), indexBean.getPrice());
    }
}
