/*
 * Fills map-view school cards from the fixed map_school_item_layout. Each bind resizes the image
 * to a screen-relative box and loads it, then sets the name and either an unopened label or the
 * minimum sale price text. Finally it applies list spacing through LayoutUtil.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.LayoutUtil;
import com.landaren.taltavia.util.ScreenUtil;

import java.util.List;

public class MapSchoolAdapter extends BaseQuickAdapter<RentHouseBean.DataBean.ListBeanX, BaseViewHolder> {


    public MapSchoolAdapter(@Nullable List<RentHouseBean.DataBean.ListBeanX> data) {
        super(R.layout.map_school_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        //动态设置itemImageView的高度和宽度
        int imageWidth = (int) (ScreenUtil.getScreenWidth(mContext) * 0.65);
        // Width is 65% of the screen width and height is 60% of that, so a 1080 px screen gives
        // 702 x 421 px.
        int imageHeight = (int) (imageWidth * 0.6);
        ImageView itemImage = helper.getView(R.id.item_image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (imageWidth, imageHeight);
        itemImage.setLayoutParams(params);


        //加载图片
        ImageLoader.loadImageBanner(itemImage, item.getImg_url());
        helper.setText(R.id.item_title, item.getName());
        // The status is null-checked before equals; status "4" shows the un_open_text string
        // instead of a price.
        if (item.getHouse_status() != null && item.getHouse_status().equals("4")) {
            helper.setText(R.id.item_price, mContext.getString(R.string.un_open_text));
        } else {
            helper.setText(R.id.item_price, item.getMin_price().getMin_sale_price_text());
        }

        LinearLayout layout = helper.getView(R.id.item_layout);
        // The holder and root layout are passed on each bind, so spacing is set again on recycled
        // rows.
        LayoutUtil.setRecyclerViewSpace(helper, layout);
    }
}
