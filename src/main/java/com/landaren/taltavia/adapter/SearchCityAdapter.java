/*
 * Lists city search results in search_item_layout, binding the Chinese and English names of each
 * city. The layout is shared with SearchSchoolAdapter, but this adapter never sets
 * search_item_image, so the icon stays as the layout defines it.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.SearchCityBean;

import java.util.List;

/**
 * 搜索城市列表适配器
 */
public class SearchCityAdapter extends BaseQuickAdapter<SearchCityBean.DataBean.ListBean, BaseViewHolder> {

    public SearchCityAdapter(@Nullable List<SearchCityBean.DataBean.ListBean> data) {
        super(R.layout.search_item_layout, data);
    }

    /**
     * Both names are set on every bind without empty checks, so a missing name shows as empty
     * text.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCityBean.DataBean.ListBean item) {
        //中文名
        helper.setText(R.id.search_item_name_zh, item.getName());
        //英文名
        helper.setText(R.id.search_item_name_eh, item.getEnName());
    }
}
