/*
 * Builds one TextView per tag for a FlowLayout, using the default tag layout or a given layout id.
 * Tags past a maximum count or with empty text are hidden rather than removed, so positions stay
 * unchanged.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ProjectInfoTagAdapter extends TagAdapter<String> {

    private Context mContext;
    private int mMaxCount;
    private int mLayoutId;

    public ProjectInfoTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    public ProjectInfoTagAdapter(Context context, List<String> datas, int maxCount,int layoutId) {
        super(datas);
        mContext = context;
        mMaxCount = maxCount;
        mLayoutId = layoutId;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv ;
        // A layout id of 0, the default for the two-argument constructor, selects the built-in tag
        // layout.
        if (mLayoutId==0){
            tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_project_info_tags_item, parent, false);
        }else {
             tv = (TextView) LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        // A max count of 0 turns the limit off, since 0-1 equals -1; with a max of 3, positions 0
        // to 2 show and position 3 is hidden.
        if ((mMaxCount-1!=-1&&position > mMaxCount-1)|| StringUtils.isNull(s)) {//若个数大于最大个数或内容为空则隐藏不显示
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(s);
        }
        return tv;
    }

    public void setmMaxCount(int mMaxCount) {
        this.mMaxCount = mMaxCount;
    }
}
