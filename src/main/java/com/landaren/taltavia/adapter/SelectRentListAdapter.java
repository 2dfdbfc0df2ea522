/*
 * Fills room_reserve_item rows with selectable lease options. convert binds the name, the price
 * with its unit, the start time and an optional end time, and marks the row's select icon from the
 * item's isSelect flag. The adapter never changes that flag itself: the caller must update it and
 * notify the adapter before the icon changes. No child click views are registered.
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
import com.landaren.taltavia.bean.RentListBean;

import java.util.List;

import utils.StringUtils;

/**
 * 租约选择列表适配器
 */
public class SelectRentListAdapter extends BaseQuickAdapter<RentListBean.DataBean, BaseViewHolder> {

    /**
     * Uses room_reserve_item, whose view ids (rent_name, rent_item_price and others) match those
     * RentListAdapter sets.
     */
    public SelectRentListAdapter(@Nullable List<RentListBean.DataBean> data) {
        super(R.layout.room_reserve_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RentListBean.DataBean item) {
        //租约名称
        helper.setText(R.id.rent_name, item.getRentNumText());
        //价格
        String price = item.getPrice();
        TextView itemPrice = helper.getView(R.id.rent_item_price);
        TextView itemUnit = helper.getView(R.id.rent_item_unit);
        // An empty price hides both the amount and the "/unit" text; otherwise they read like
        // "£1200" and "/week".
        if (StringUtils.isEmpty(price)) {
            itemPrice.setVisibility(View.GONE);
            itemUnit.setVisibility(View.GONE);
        } else {
            itemPrice.setVisibility(View.VISIBLE);
            itemUnit.setVisibility(View.VISIBLE);
            itemPrice.setText(StringUtils.concat(item.getMoneySymbol(), price));
            itemUnit.setText(StringUtils.concat("/", item.getTimeUnitText()));
        }
        //开始时间
        helper.setText(R.id.rent_start_time, item.getRentTimeStartText());
        //结束时间
        String endTime = item.getRentTimeEndText();
        TextView endTimeView = helper.getView(R.id.rent_end_time);
        // The else branch makes the view visible again after a recycled row had hidden it.
        if (StringUtils.isEmpty(endTime)) {
            endTimeView.setVisibility(View.GONE);
        } else {
            endTimeView.setText(endTime);
            endTimeView.setVisibility(View.VISIBLE);
        }

        //选择图标
        ImageView selectImage = helper.getView(R.id.rent_select);
        // The selected state is set on every bind, so a reused row never keeps the tick of a
        // previous item.
        selectImage.setSelected(item.isSelect());
    }
}
