/*
 * Binds one inquiry row: its code, status, customer, city, stay time and creation time, plus an
 * optional house block. The "look_detail" child is registered for clicks, so taps on it reach the
 * adapter's child-click listener.
 */
package com.landaren.taltavia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApplyListBean;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

import utils.StringUtils;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyListBean.DataBean.ListBean, BaseViewHolder> {

    public ApplyListAdapter(@Nullable List<ApplyListBean.DataBean.ListBean> data) {
        super(R.layout.apply_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApplyListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.look_detail);
        // Prefixes the code with "咨询编号：", e.g. "A123" shows as "咨询编号：A123".
        helper.setText(R.id.number, StringUtils.concat("咨询编号：", item.getApplyCode()));
        helper.setText(R.id.status, item.getApplyStatusText());
        helper.setText(R.id.name, item.getCustomerName());
        helper.setText(R.id.city, item.getCityText());
        helper.setText(R.id.check_time, item.getLiveTime());
        helper.setText(R.id.apply_time, item.getCreateTimeText());

        RelativeLayout layout = helper.getView(R.id.house_layout);
        ApplyListBean.DataBean.ListBean.HouseInfoBean houseInfo = item.getHouseInfo();
        // A house id of 0 counts as no house, so the block hides even when a houseInfo object is
        // present.
        if (houseInfo != null && houseInfo.getHouseId() != 0) {
            layout.setVisibility(View.VISIBLE);
            ImageView img = helper.getView(R.id.house_item_image);
            ImageLoader.load(img, houseInfo.getCoverImg());
            helper.setText(R.id.house_item_name, houseInfo.getHouseName());
            // Joins four parts, e.g. "¥", "3000", "起/", "月" gives "¥3000起/月".
            helper.setText(R.id.house_item_price, StringUtils.concat(houseInfo.getMoneySymbol(), houseInfo.getRoomPrice(), "起/", houseInfo.getRentTimeUnit()));
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
