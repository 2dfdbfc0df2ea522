/*
 * Binds each school entry of a purchase-detail response into a list row that shows the school's
 * name and its distance. The list given to the constructor becomes the adapter's data, and convert
 * fills one row per item.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.BuyHouseDetailBean;

import java.util.List;

/**
 * Describe:买房详情 周围学校adapter
 */
public class BuyHouseRimSchoolAdapter extends BaseQuickAdapter<BuyHouseDetailBean.DataBean.SchoolBean, BaseViewHolder> {

    public BuyHouseRimSchoolAdapter(@Nullable List<BuyHouseDetailBean.DataBean.SchoolBean> data) {
        super(R.layout.buyhouuse_rimschool_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHouseDetailBean.DataBean.SchoolBean item) {
        // Both values are set exactly as the bean returns them, so the distance text's format
        // comes from the data, not from this adapter.
        helper.setText(R.id.buyhouse_rimschool_city,item.getName())
                .setText(R.id.buyhouse_rimschool_distance,item.getDistance());
    }
}
