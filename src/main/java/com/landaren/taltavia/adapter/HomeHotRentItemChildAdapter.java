/*
 * Binds one rental room card in the nested horizontal lists. It shows the image with a corner
 * value of 4, hot tags through TagLayout, the name, an optional subtitle and a formatted lowest
 * sale price. The original price sits beside it, drawn with a strike-through. LayoutUtil reapplies
 * the card's spacing on each bind.
 */
package com.landaren.taltavia.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.LayoutUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.TagLayout;

import java.util.List;

class HomeHotRentItemChildAdapter extends BaseQuickAdapter<HomePageBean.DataBean.RecRentBean.ListBeanXX.SubBean, BaseViewHolder> {

    HomeHotRentItemChildAdapter(@Nullable List<HomePageBean.DataBean.RecRentBean.ListBeanXX.SubBean> data) {
        super(R.layout.home_hot_rent_child_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.RecRentBean.ListBeanXX.SubBean item) {
        ImageView itemImage = helper.getView(R.id.house_child_img);
        ImageLoader.loadImageBanner(itemImage, item.getHouse_img_url(), 4);
        TagLayout tagLayout =  helper.getView(R.id.tag_layout);
        // TagLayout receives the item's whole hot tag list.
        tagLayout.setData(item.getHot_signname());
        helper.setText(R.id.house_title, item.getName());
        helper.setText(R.id.house_subtitle, item.getSubtitle());
        // The subtitle is hidden when it is null or empty.
        helper.setVisible(R.id.house_subtitle, !TextUtils.isEmpty(item.getSubtitle()));
        // The sale price text is built from the numeric price, its label and the 16 text-size
        // dimension.
        helper.setText(R.id.house_price, StringUtils.getNumStr(item.getMin_sale_price(), item.getMin_sale_price_text(), R.dimen.text_size_16));
        StringUtils.getNumStr(item.getMin_sale_price(), item.getMin_sale_price_text());

        TextView textView = helper.getView( R.id.house_del_price);
        textView.setText(item.getMin_price_text());
        // setFlags sets the paint's flags to exactly the strike-through flag instead of adding it
        // to the flags already there.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

         LinearLayout linearLayout =  helper.getView(R.id.item_layout);
        // Spacing is reapplied after the content, using the holder and the card's root layout.
        LayoutUtil.setRecyclerViewSpace(helper,linearLayout);
    }
}
