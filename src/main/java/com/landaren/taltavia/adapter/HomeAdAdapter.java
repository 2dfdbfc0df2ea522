/*
 * Binds each top advertisement entry to one home ad row by loading its image into the item image
 * view through the banner loader.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class HomeAdAdapter extends BaseQuickAdapter<HomePageBean.DataBean.TopAdBean.ListBean, BaseViewHolder> {
    public HomeAdAdapter(@Nullable List<HomePageBean.DataBean.TopAdBean.ListBean> data) {
        super(R.layout.home_ad_item_layout, data);
    }

    /**
     * Only the image is bound here; no text or click handling is set per item.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.TopAdBean.ListBean item) {
       ImageView imageView = helper.getView(R.id.item_image);
        ImageLoader.loadImageBanner(imageView,item.getImg());
    }
}
