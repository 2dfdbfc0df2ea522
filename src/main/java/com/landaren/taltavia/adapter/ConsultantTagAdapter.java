/*
 * Turns a consultant-info tag list into chips for a TagFlowLayout. It inflates one TextView per
 * tag and shows the tag's name.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ConsultantInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ConsultantTagAdapter extends TagAdapter<ConsultantInfoBean.DataBean.TagBean>{
    private Context mContext;

    public ConsultantTagAdapter(Context context ,List<ConsultantInfoBean.DataBean.TagBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ConsultantInfoBean.DataBean.TagBean tagBean) {
        // Inflating against the parent without attaching gives the view the flow layout's layout
        // params, while TagFlowLayout does the actual adding.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_consultant_tag_layout, parent, false);
        tv.setText(tagBean.getName());
        return tv;
    }

}
