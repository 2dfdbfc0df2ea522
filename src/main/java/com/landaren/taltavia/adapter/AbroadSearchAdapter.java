/*
 * Binds abroad-payment search results to rows, picking the title by result type and showing city
 * and country labels only when the result has them.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AbroadPaySearchBean;

import java.util.List;

/**
 * adapter
 */

public class AbroadSearchAdapter extends BaseQuickAdapter<AbroadPaySearchBean.DataBean.ListBean, BaseViewHolder> {

    public AbroadSearchAdapter(@Nullable List<AbroadPaySearchBean.DataBean.ListBean> data)
    {
        super(R.layout.norderen_abroad_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadPaySearchBean.DataBean.ListBean item) {

        // Type 2 results are titled with company_name; every other type uses name.
        if (item.getType() == 2){
            helper.setText(R.id.search_title, item.getCompany_name());
        }
        else
            {
            helper.setText(R.id.search_title, item.getName());

        }

        // Visibility is set in both branches, so a label hidden for one result does not stay
        // hidden when the holder is reused for another; an empty or null name hides it.
        if(!TextUtils.isEmpty(item.getCity_name())){
            helper.getView(R.id.city_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.city_name, item.getCity_name());
        }else {
            helper.getView(R.id.city_name).setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getCountry_name())){
            helper.getView(R.id.country_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.country_name, item.getCountry_name());
        }else{
            helper.getView(R.id.country_name).setVisibility(View.GONE);
        }
    }
}
