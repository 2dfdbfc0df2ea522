/*
 * Binds a hot-apartment item into a row of the home list. The image goes through
 * ImageLoader.loadImageBanner, the hot-sign list is handed unchanged to a TagLayout, and name,
 * address and a price string fill the three text views.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MainHousingApartmentBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.TagLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

/**
 * 首页热门公寓
 */

public class MainHousingApartmentAdapter extends BaseQuickAdapter<MainHousingApartmentBean, BaseViewHolder> {
    public MainHousingApartmentAdapter(int layoutResId, @Nullable List<MainHousingApartmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHousingApartmentBean item) {
        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img,item.getImg_url(),4);

        //热门搜
        TagLayout taglayout =  helper.getView(R.id.tag_layout);
        // The whole hot_sign list is passed, with no trimming here.
        taglayout.setData(item.getHot_sign());
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_title_2,item.getAddress());
        // The price text combines money unit, minimum sale price and unit text, with unit and unit
        // text also passed separately to getOtherStr.
        helper.setText(R.id.tv_price,StringUtil.getOtherStr(item.getMoney_unit(),item.getMoney_unit_text(),item.getMoney_unit()+item.getMin_sale_price()+item.getMoney_unit_text()));
    }
}
