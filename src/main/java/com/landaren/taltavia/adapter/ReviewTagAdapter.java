/*
 * Supplies the flow-layout views for review tags: getView inflates one TextView from
 * tag_item_layout per tag. A tag whose name StringUtils.isNull reports as null gets a GONE view,
 * so it takes no space in the row.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AddReviewApartInfoBean;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ReviewTagAdapter extends TagAdapter<AddReviewApartInfoBean.DataBean.TagBean> {

    private Context mContext;

    public ReviewTagAdapter(Context context, List<AddReviewApartInfoBean.DataBean.TagBean> datas) {
        super(datas);
        this.mContext = context;
    }

    /**
     * A new view is inflated on every call. The GONE case is only needed for tags with no name;
     * named tags use the layout's default visibility.
     */
    @Override
    public View getView(FlowLayout parent, int position, AddReviewApartInfoBean.DataBean.TagBean tagBean) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_item_layout,
                parent, false);

        if (StringUtils.isNull(tagBean.getName())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(tagBean.getName());
        }

        return tv;
    }


}
