/*
 * Fills one card per sale listing: image, name, an optional recommendation line, a formatted
 * lowest price, an optional room-type line and the rental income text. Visibility of the optional
 * parts is set on every bind, so a recycled card does not keep another listing's shown or hidden
 * state.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;

import java.util.List;

public class HomeBuyItemAdapter extends BaseQuickAdapter<HomePageBean.DataBean.YoulikeSellBean, BaseViewHolder> {
    public HomeBuyItemAdapter(@Nullable List<HomePageBean.DataBean.YoulikeSellBean> data) {
        super(R.layout.home_buy_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.YoulikeSellBean item) {
        // The layout's struck-out old-price view is always hidden for these sale cards.
        helper.setVisible(R.id.house_del_price, false);
        ImageView itemImage = helper.getView(R.id.home_rent_item_img);
        ImageLoader.loadImageBanner(itemImage, item.getImg_url());
        helper.setText(R.id.house_title, item.getName());
        helper.setText(R.id.house_subtitle, item.getRecommend());
        // The subtitle is hidden when the recommendation is null or empty, since TextUtils.isEmpty
        // covers both.
        helper.setVisible(R.id.house_subtitle, !TextUtils.isEmpty(item.getRecommend()));
        helper.setText(R.id.house_price, StringUtils.getNumStr(item.getMin_cn_price(), item.getMin_cn_price_text(), R.dimen.text_size_16));

        // With no room text the house_line view is hidden and house_child_type keeps whatever text
        // it had, which is out of sight.
        if (TextUtils.isEmpty(item.getMin_room_num_text())) {
            helper.setVisible(R.id.house_line, false);
        } else {
            helper.setVisible(R.id.house_line, true);
            helper.setText(R.id.house_child_type, item.getMin_room_num_text());
        }
        // StringUtils builds the shown text from the income label, the income value and the theme
        // color resource.
        helper.setText(R.id.house_child_income, StringUtils.setPartTextColorTrueAll(mContext, item.getRent_income_text(), item.getRent_income(), R.color.base_theme_color));


    }
}
