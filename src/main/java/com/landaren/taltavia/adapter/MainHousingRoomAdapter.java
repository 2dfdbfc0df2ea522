/*
 * Binds a recommended-room item into a home-list row and is the TagLayout counterpart of
 * MainBannerRoomAdapter. It uses the same bean, image, title, subtitle and price, but passes the
 * hot-sign list whole to TagLayout.setData with no trimming to two tags.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MainHousingRoomBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.TagLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

/**
 * 首页推荐房源
 */
public class MainHousingRoomAdapter extends BaseQuickAdapter<MainHousingRoomBean, BaseViewHolder> {
    public MainHousingRoomAdapter(int layoutResId, @Nullable List<MainHousingRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHousingRoomBean item) {
        ImageView img = helper.getView(R.id.img_big);
        // Uses the house image rather than img_url as in the apartment and buy adapters; the
        // trailing 4 is passed the same way in every Main adapter.
        ImageLoader.loadImageBanner(img,item.getHouse_img_url(),4);

        //热门搜
        TagLayout taglayout =  helper.getView(R.id.tag_layout);
        taglayout.setData(item.getHot_signname());
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_title_2,item.getSubtitle());
        helper.setText(R.id.tv_price,StringUtil.getOtherStr(item.getMoney_unit(),item.getMoney_unit_text(),item.getMoney_unit()+item.getMin_sale_price()+item.getMoney_unit_text()));
    }
}
