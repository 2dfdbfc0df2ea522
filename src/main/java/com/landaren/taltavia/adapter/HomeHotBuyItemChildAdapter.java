/*
 * Binds one sale listing card inside the horizontal lists built by HomeHotBuyItemAdapter. It shows
 * the image with a corner value of 4, the name, an optional subtitle, a formatted lowest price and
 * the income text. It then passes the holder and the card layout to LayoutUtil for spacing.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.LayoutUtil;
import com.landaren.taltavia.util.StringUtils;

import java.util.List;

class HomeHotBuyItemChildAdapter extends BaseQuickAdapter<HomePageBean.DataBean.RecSellBean.ListBeanXXX.SubBeanX, BaseViewHolder> {
    HomeHotBuyItemChildAdapter(@Nullable List<HomePageBean.DataBean.RecSellBean.ListBeanXXX.SubBeanX> data) {
        super(R.layout.home_hot_buy_child_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.RecSellBean.ListBeanXXX.SubBeanX item) {
        // The shared layout's struck-out price view is hidden for sale cards.
        helper.setVisible(R.id.house_del_price, false);
        ImageView itemImage = helper.getView(R.id.house_child_img);
        ImageLoader.loadImageBanner(itemImage, item.getImg_url(), 4);
        helper.setText(R.id.house_title, item.getName());
        helper.setText(R.id.house_subtitle, item.getSubtitle());
        // The subtitle is hidden when it is null or empty.
        helper.setVisible(R.id.house_subtitle, !TextUtils.isEmpty(item.getSubtitle()));
        // The price text is built from the numeric price, its label and the 16 text-size
        // dimension.
        helper.setText(R.id.house_price, StringUtils.getNumStr(item.getMin_cn_price(), item.getMin_cn_price_text(), R.dimen.text_size_16));
        helper.setText(R.id.house_child_income, StringUtils.setPartTextColorTrueAll(mContext, item.getRent_income_text(), item.getRent_income(), R.color.base_theme_color));


        LinearLayout linearLayout =  helper.getView(R.id.item_layout);
        // Spacing is reapplied on every bind, after the content is set, using the holder and the
        // card's root layout.
        LayoutUtil.setRecyclerViewSpace(helper,linearLayout);


    }


}
