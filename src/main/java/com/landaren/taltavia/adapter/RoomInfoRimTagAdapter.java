/*
 * Creates one TextView tag per string in a flow layout, using a default item layout or one given
 * by resource id. A maximum count hides tags past the limit, and blank strings are hidden as well.
 * A count of zero means no limit.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RoomInfoRimTagAdapter extends TagAdapter<String> {
    private Context mContext;
    //选择UI：自定义LayoutParams
    private RelativeLayout.LayoutParams lp;
    /**
     * 0 means unlimited; for example, 3 shows only positions 0 to 2.
     */
    private int mMaxCount;//控制条目个数
    /**
     * 0 selects the default tags item layout.
     */
    private int mLayoutId;
    /**
     * This constructor leaves both the count and the layout at 0, so there is no limit and the
     * default layout is used.
     */
    public RoomInfoRimTagAdapter(Context mContext, List<String> datas) {
        super(datas);
        this.mContext = mContext;

    }

    public RoomInfoRimTagAdapter(Context mContext, List<String> datas, int maxCount,int layoutId) {
        super(datas);
        this.mContext = mContext;
        this.mMaxCount = maxCount;
        this.mLayoutId = layoutId;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        //直接创建，并指定她的父布局为parent
        TextView tv=null;
        if(mLayoutId==0){
            tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_room_info_rim_tags_item, parent, false);
        }else{
           tv = (TextView) LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        // && binds tighter than ||. With count 3, the limit check is 2 != -1, so position 3 > 2 is
        // hidden. With count 0 the first clause is false, and only a null string hides the tag.
        if((mMaxCount-1)!=-1 && position>(mMaxCount-1) || StringUtils.isNull(s)){
            tv.setVisibility(View.GONE);
        }else{
            // Visibility is set explicitly in both branches.
            tv.setVisibility(View.VISIBLE);
            tv.setText(s);
        }
        return tv;
    }

    /**
     * getView reads this each time, so it affects only tags created after the change.
     */
    public void setmMaxCount(int mMaxCount) {
        this.mMaxCount = mMaxCount;
    }
}
