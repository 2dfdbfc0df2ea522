/*
 * Binds nearby-apartment entries into rows with a name, distance text, a price or "not open"
 * label, a banner image and hot-sign tags. Status "4" replaces the price with the not-open string.
 * A null or any other status shows the minimum sale price, formatted by StringUtils.getNumStr with
 * the text_size_20 dimension.
 */
package com.landaren.taltavia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.TagLayout;

/**
 * 租房详情页周边适配器
 */
public class RoomInfoApartRimAdapter extends BaseQuickAdapter<RoomInfoBean.DataBean.PeripheryBeanX, BaseViewHolder> {
    public RoomInfoApartRimAdapter() {
        super(R.layout.norderen_room_info_apartrim_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomInfoBean.DataBean.PeripheryBeanX item) {
        // A null item leaves the recycled row showing its previous content.
        if (item != null) {
            helper.setText(R.id.project_info_ApartRim_Name, item.getName())
                    .setText(R.id.project_info_ApartRim_address, item.getDistance_by_school_text());
            // Null is checked first because the status is compared as a string with equals.
            if (item.getHouse_status() != null && item.getHouse_status().equals("4")) {
                helper.setText(R.id.room_info_ApartRim_price, mContext.getString(R.string.un_open_text));
            } else {
                helper.setText(R.id.room_info_ApartRim_price, StringUtils.getNumStr(item.getMin_sale_price(), item.getMin_sale_price_text(), R.dimen.text_size_20));
            }

            ImageView imageView = helper.getView(R.id.project_info_ApartRim_img);
            // The value 4 is passed to the banner loader as given.
            ImageLoader.loadImageBanner(imageView, item.getImg_url(), 4);
            TagLayout tagLayoutnew = helper.getView(R.id.tag_layout);
            // The tag layout receives the entry's hot-sign data directly.
            tagLayoutnew.setData(item.getHot_sign());
        }

    }
}
