/*
 * Builds filter-tag chips for a TagFlowLayout. It inflates a TextView from filter_tag_item_layout
 * for each search item and sets that item's text.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.SearchDescBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Describe: 筛选标签的adapter
 */
public class FilterTagAdapter extends TagAdapter<SearchDescBean.SearchDescItemBean>{
    private Context mContext;

    public FilterTagAdapter(Context context, List<SearchDescBean.SearchDescItemBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchDescBean.SearchDescItemBean searchDescItemBean) {
        TextView tv = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.filter_tag_item_layout,
                        parent, false);
        // Unlike the more-filter adapter, the text is set with no emptiness check, so an item
        // without text still produces a chip.
        tv.setText(searchDescItemBean.getText());
        return tv;
    }

}
