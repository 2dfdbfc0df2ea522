/*
 * Binds each city of a quick-adapter list into the sorted row layout and shows the letter header
 * only when a city starts a new letter group. It decides this by comparing the item's sort letters
 * with those of the row before it in the adapter's data.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CitySelectBean;

import java.util.List;

/**
 * 地区选择：城市列表，每组第一行显示首字母。
 */
public class SelectAreaAdapter extends BaseQuickAdapter<CitySelectBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public SelectAreaAdapter(@Nullable List<CitySelectBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.norderen_sort_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySelectBean.DataBean.ListBeanX.ListBean item) {
        // indexOf searches the data for every bound row; a city equal to an earlier one gets the
        // earlier index.
        int position = getData().indexOf(item);
        String letters = item.getSortLetters();
        // The letter shows on the first city of its group only.
        boolean first = position <= 0 || !TextUtils.equals(letters, getData().get(position - 1).getSortLetters());
        helper.setGone(R.id.sort_catalog, first)
                .setText(R.id.sort_catalog, letters)
                .setText(R.id.sort_title, item.getName());
    }
}
