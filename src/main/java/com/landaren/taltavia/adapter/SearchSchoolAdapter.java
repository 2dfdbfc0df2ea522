/*
 * Lists mixed search results (schools and apartments) in search_item_layout. Each row binds the
 * Chinese and English names, then picks an icon from the item's type string. The same layout is
 * used by SearchCityAdapter.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.SearchSchoolBean;

import java.util.List;

/**
 * 搜索列表适配器
 */
public class SearchSchoolAdapter extends BaseQuickAdapter<SearchSchoolBean.DataBean.HouseBean, BaseViewHolder> {

    public SearchSchoolAdapter(@Nullable List<SearchSchoolBean.DataBean.HouseBean> data) {
        super(R.layout.search_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchSchoolBean.DataBean.HouseBean item) {

        //中文名
        helper.setText(R.id.search_item_name_zh, item.getName());
        //英文名
        helper.setText(R.id.search_item_name_eh, item.getEnName());

        //图标
        switch (item.getType()) {
            // A switch on a String throws NullPointerException when getType() returns null. Type
            // values other than "school" and "house" leave the icon unchanged, so a recycled row
            // keeps the icon of the row it last showed.
            case "school":
                helper.setImageResource(R.id.search_item_image, R.drawable.search_item_school_ic);
                break;
            case "house":
                helper.setImageResource(R.id.search_item_image, R.drawable.search_item_apartment_ic);
                break;
        }
    }
}
