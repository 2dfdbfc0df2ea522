/*
 * Fills rent_item_layout rows with the lease options of a room detail. BaseQuickAdapter calls
 * convert once for each row it binds. convert sets the lease name and start time, shows or hides
 * the price, end time and offer views depending on whether their text is empty, and sets the
 * reserve button from the item status. Rows are recycled, so each optional view is set visible or
 * gone on every bind.
 */
package com.landaren.taltavia.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RoomDetailBean;

import java.util.List;

import utils.StringUtils;

/**
 * 租约列表适配器
 */
public class RentListAdapter extends BaseQuickAdapter<RoomDetailBean.DataBean.AttrListBean, BaseViewHolder> {

    public RentListAdapter(@Nullable List<RoomDetailBean.DataBean.AttrListBean> data) {
        super(R.layout.rent_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomDetailBean.DataBean.AttrListBean item) {
        // Registered on every bind so that the adapter's item-child click listener receives taps
        // on the reserve button for this row's position.
        helper.addOnClickListener(R.id.rent_reserve);
        //租约名称
        helper.setText(R.id.rent_name, item.getRentNumText());
        //价格
        String price = item.getPrice();
        TextView itemPrice = helper.getView(R.id.rent_item_price);
        TextView itemUnit = helper.getView(R.id.rent_item_unit);
        // Price and unit are hidden or shown together; e.g. symbol "£", price "1200" and unit
        // "week" give "£1200" and "/week".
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
        // The else branch sets VISIBLE again, because a recycled view may have been hidden by an
        // earlier row with no end time.
        if (StringUtils.isEmpty(endTime)) {
            endTimeView.setVisibility(View.GONE);
        } else {
            endTimeView.setText(endTime);
            endTimeView.setVisibility(View.VISIBLE);
        }
        //优惠信息
        String full = item.getPreferentialInfo();
        TextView fullView = helper.getView(R.id.rent_full);
        // Offer text follows the same rule: empty hides the view, anything else is shown.
        if (StringUtils.isEmpty(full)) {
            fullView.setVisibility(View.GONE);
        } else {
            fullView.setText(full);
            fullView.setVisibility(View.VISIBLE);
        }
        //按钮
        TextView reserveView = helper.getView(R.id.rent_reserve);
        //有空房
        if (item.getStatus() == 1) {
            // Only status 1 enables booking; any other value disables the button, so it no longer
            // responds to taps.
            reserveView.setEnabled(true);
            reserveView.setText("预定");
        }
        //满租
        else {
            reserveView.setEnabled(false);
            reserveView.setText("已租满");
        }
    }
}
