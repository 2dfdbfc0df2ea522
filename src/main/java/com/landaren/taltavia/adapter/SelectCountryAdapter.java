/*
 * Binds country entries into a selectable list. The name is always shown. The selected entry gets
 * a black rounded background, white text and its selected icon; the others get no background,
 * black text and the normal icon. The highlight follows each item's isSelect flag, so the caller
 * moves it by changing flags and refreshing the list.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CountrySelectBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

/**
 * 国家选择适配器
 */

public class SelectCountryAdapter extends BaseQuickAdapter<CountrySelectBean.DataBean.ListBean, BaseViewHolder> {

    public SelectCountryAdapter(@Nullable List<CountrySelectBean.DataBean.ListBean> data) {
        super(R.layout.item_country_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySelectBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_country, item.getName());
        if (item.isSelect()) {
            // Both branches set the background, text colour and icon, so a recycled row never
            // keeps the other state's look.
            helper.getConvertView().setBackgroundResource(R.drawable.shape_black_round);
            helper.setTextColor(R.id.tv_country, helper.getConvertView().getContext().getResources().getColor(R.color.white));
            ImageView imageView = helper.getView(R.id.img_country);
            ImageLoader.loadImageNoplace(imageView,item.getCselect_icon());
        }else{
            // Clearing the background removes the rounded shape a recycled selected row may still
            // carry.
            helper.getConvertView().setBackground(null);
            helper.setTextColor(R.id.tv_country, helper.getConvertView().getContext().getResources().getColor(R.color.black));
            ImageView imageView = helper.getView(R.id.img_country);
            ImageLoader.loadImageNoplace(imageView,item.getCountry_icon());
        }


    }

}
