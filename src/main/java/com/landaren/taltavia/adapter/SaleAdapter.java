/*
 * Shows each promotion of an apartment detail as a one-line row in sale_item_layout, binding only
 * its title text. No child click views are registered.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApartmentDetailBean;

import java.util.List;

/**
 * 房屋活动适配器
 */
public class SaleAdapter extends BaseQuickAdapter<ApartmentDetailBean.DataBean.PromotionsBean, BaseViewHolder> {

    public SaleAdapter(@Nullable List<ApartmentDetailBean.DataBean.PromotionsBean> data) {
        super(R.layout.sale_item_layout, data);
    }

    /**
     * The title is set as-is on each bind, so a recycled row always shows the current promotion's
     * title.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApartmentDetailBean.DataBean.PromotionsBean item) {
        //优惠活动
        helper.setText(R.id.house_item_sale, item.getTitle());
    }
}
