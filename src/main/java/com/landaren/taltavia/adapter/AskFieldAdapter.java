/*
 * Feeds classify-field names to a flow-layout tag view, inflating one TextView per entry from
 * tag_item_layout.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ClassifyFieldBean;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class AskFieldAdapter extends TagAdapter<ClassifyFieldBean.DataBean> {
    private Context mContext;

    public AskFieldAdapter(Context context, List<ClassifyFieldBean.DataBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ClassifyFieldBean.DataBean dataBean) {
        // attachToRoot is false, so the returned view is unattached and the flow layout places it
        // itself.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_item_layout,
                parent, false);
        // Entries whose name StringUtils.isNull reports are still returned but hidden, which keeps
        // positions aligned with the data list.
        if (StringUtils.isNull(dataBean.getName())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(dataBean.getName());
        }
        return tv;
    }

}
