/*
 * Supplies chip views for the horizontal flow layout in the more-filter panel. It inflates one
 * TextView per search item and shows that item's text.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.SearchDescBean;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Describe: 筛选更多中的横向流式布局的adapter
 */
public class FilterMoreAdapter extends TagAdapter<SearchDescBean.SearchDescItemBean>{

    public FilterMoreAdapter(Context mContext, List<SearchDescBean.SearchDescItemBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    private Context mContext;

    @Override
    public View getView(FlowLayout parent, int position, SearchDescBean.SearchDescItemBean searchDescItemBean) {
        TextView tv = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.filter_tag_item_layout,
                        parent, false);
        // Items whose text StringUtils.isNull reports as null are hidden with GONE, so they take
        // no space in the flow. Their view is still returned, so that position keeps a hidden
        // child.
        if (StringUtils.isNull(searchDescItemBean.getText())){
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(searchDescItemBean.getText());
        }
        return tv;
    }
}
