/*
 * Fills room_item_layout rows with the rooms of an apartment detail: cover image, name, optional
 * bathroom, area, bed and rent-type texts, rent period, starting price, full-rent badge and
 * reserve button. Each optional text uses BaseViewHolder.setGone(id, visible), where true shows
 * the view and false makes it GONE, so an empty value hides its view. The price comes from a
 * nested rent object that may be null. Taps on room_reserve reach the adapter's item-child click
 * listener, which is registered in convert.
 */
package com.landaren.taltavia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApartmentDetailBean;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

import utils.StringUtils;

/**
 * 房间列表适配器
 */
public class RoomListAdapter extends BaseQuickAdapter<ApartmentDetailBean.DataBean.RoomListBean, BaseViewHolder> {

    public RoomListAdapter(@Nullable List<ApartmentDetailBean.DataBean.RoomListBean> data) {
        super(R.layout.room_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApartmentDetailBean.DataBean.RoomListBean item) {
        //添加预定按钮监听
        helper.addOnClickListener(R.id.room_reserve);
        //展示图片
        ImageLoader.display((ImageView) helper.getView(R.id.room_item_image), item.getCoverImg());
        //房间名称
        helper.setText(R.id.room_item_name, item.getName());

        //卫浴类型
        String type = item.getBathroomAndKitchenTypeText();
        if (StringUtils.isEmpty(type)) {
            // false here means hidden: setGone's flag says whether the view is visible, not
            // whether it is gone.
            helper.setGone(R.id.room_bathroom, false);
        } else {
            helper.setGone(R.id.room_bathroom, true);
            helper.setText(R.id.room_bathroom, type);
        }

        //面积
        String area = item.getRoomArea();
        // Area is shown exactly as received, with no unit appended.
        if (StringUtils.isEmpty(area)) {
            helper.setGone(R.id.room_area, false);
        } else {
            helper.setGone(R.id.room_area, true);
            helper.setText(R.id.room_area, area);
        }

        //床铺
        String bed = item.getBedTypeText();
        if (StringUtils.isEmpty(bed)) {
            helper.setGone(R.id.room_bed, false);
        } else {
            helper.setGone(R.id.room_bed, true);
            helper.setText(R.id.room_bed, bed);
        }

        //租金类型
        String tenancyText = item.getRentNumList();
        // Rent-type text is already a single string from the bean, not a list to join.
        if (StringUtils.isEmpty(tenancyText)) {
            helper.setGone(R.id.room_tenancy, false);
        } else {
            helper.setGone(R.id.room_tenancy, true);
            helper.setText(R.id.room_tenancy, tenancyText);
        }

        //租金日期
        helper.setText(R.id.room_time, item.getRentTimeText());


        // The price fields sit in a nested object that the server data may omit.
        ApartmentDetailBean.DataBean.RoomListBean.RentBean rent = item.getRent();

        // When rent is null, both price views are hidden through setGone instead of the TextView
        // calls used below; the result is the same GONE state.
        if (rent != null) {
            //价格
            String roomPriceText = rent.getPrice();
            TextView itemPrice = helper.getView(R.id.room_item_price);
            TextView itemUnit = helper.getView(R.id.room_item_unit);
            if (StringUtils.isEmpty(roomPriceText)) {
                itemPrice.setVisibility(View.GONE);
                itemUnit.setVisibility(View.GONE);
            } else {
                itemPrice.setVisibility(View.VISIBLE);
                itemUnit.setVisibility(View.VISIBLE);
                // "起/" marks the amount as a starting price; e.g. "£150" with unit "week" shows
                // "£150" and "起/week".
                itemPrice.setText(StringUtils.concat(rent.getMoneySymbol(), roomPriceText));
                itemUnit.setText(StringUtils.concat("起/", rent.getTimeUnitText()));
            }
        } else {
            helper.setGone(R.id.room_item_price, false);
            helper.setGone(R.id.room_item_unit, false);
        }

        //是否满租
        helper.setGone(R.id.room_full, item.getRentFull() != 1);

        //按钮
        TextView reserveView = helper.getView(R.id.room_reserve);
        //有空房
        if (item.getStatus() == 1) {
            // Only status 1 allows booking; any other value disables the button and shows the full
            // label.
            reserveView.setEnabled(true);
            reserveView.setText("预订");
        }
        //满租
        else {
            reserveView.setEnabled(false);
            reserveView.setText("已租满");
        }
    }
}
