/*
 * Binds a hot-purchase item into a home-list row. It shows the image, hot-sign tags via TagLayout,
 * a title made from the room-count and rent-income texts, the name as the second line, and a price
 * built from min_ot_price rather than a sale price.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MainHousingBuyBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.TagLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

/**
 * 首页热门购买
 */

public class MainHousingBuyAdapter extends BaseQuickAdapter<MainHousingBuyBean, BaseViewHolder> {
    public MainHousingBuyAdapter(int layoutResId, @Nullable List<MainHousingBuyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHousingBuyBean item) {
        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img,item.getImg_url(),4);

        //热门搜
        TagLayout taglayout =  helper.getView(R.id.tag_layout);
        taglayout.setData(item.getHot_signname());
        // The two texts are joined with " | ", so "2 rooms" and "5% yield" give "2 rooms | 5%
        // yield".
        helper.setText(R.id.tv_title,item.getMin_room_num_text()+ " | "+item.getRent_income_text());
        helper.setText(R.id.tv_title_2,item.getName());
        // Uses getMin_ot_price where the other home adapters use getMin_sale_price.
        helper.setText(R.id.tv_price,StringUtil.getOtherStr(item.getMoney_unit(),item.getMoney_unit_text(),item.getMoney_unit()+item.getMin_ot_price()+item.getMoney_unit_text()));
    }
}
