/*
 * Binds each recommended news entry to a card showing its title and an image loaded with a corner
 * value of 4, after LayoutUtil applies the card's spacing.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.LayoutUtil;

import java.util.List;

public class HomeLifeAdapter extends BaseQuickAdapter<HomePageBean.DataBean.RecNewsBean.ListBeanXXXXX, BaseViewHolder> {
    public HomeLifeAdapter(@Nullable List<HomePageBean.DataBean.RecNewsBean.ListBeanXXXXX> data) {
        super(R.layout.home_life_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.RecNewsBean.ListBeanXXXXX item) {
        // Spacing is applied on every bind, before the content, using the card's root layout.
        LayoutUtil.setRecyclerViewSpace(helper, helper.getView(R.id.item_layout));
        helper.setText(R.id.life_title, item.getTitle());
        ImageLoader.loadImageBanner((ImageView) helper.getView(R.id.life_img), item.getImg(),4);
    }
}
