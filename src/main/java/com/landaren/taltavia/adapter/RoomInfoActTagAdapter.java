/*
 * Feeds string tags to a flow layout as TextViews, inflated from a caller-supplied layout or a
 * default one. It can show only the first maxCount tags, with 0 meaning no limit. getView decides
 * each tag's visibility from its position and whether its text is null by StringUtils.
 * setmMaxCount changes the limit for views built after the call.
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

public class RoomInfoActTagAdapter extends TagAdapter<String> {

    private Context mContext;

    /**
     * 0 means no limit. A positive n shows positions 0 to n-1.
     */
    private int mMaxCount;
    /**
     * 0 selects the default norderen_room_info_act_tags_item layout. Any other value must be a
     * layout whose root is a TextView.
     */
    private int mLayoutId;

    /**
     * Leaves mMaxCount and mLayoutId at 0, giving no tag limit and the default layout.
     */
    public RoomInfoActTagAdapter(Context context, List<String> datas) {
        super(datas);
        this.mContext = context;
    }

    public RoomInfoActTagAdapter(Context context, List<String> datas,int maxCount,int layoutId) {
        super(datas);
        this.mContext = context;
        this.mMaxCount=maxCount;
        this.mLayoutId = layoutId;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv;
        if (mLayoutId == 0){
            tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_room_info_act_tags_item,
                    parent, false);
        }else {
            tv = (TextView) LayoutInflater.from(mContext).inflate(mLayoutId,
                    parent, false);
        }
        // mMaxCount - 1 == -1 is true only for mMaxCount 0, so every tag is within the limit. With
        // mMaxCount 3, positions 0 to 2 pass and position 3 onward is hidden. A negative limit
        // hides every tag.
        if(mMaxCount-1 == -1 || position<=mMaxCount-1){
            if (StringUtils.isNull(s)) {
                tv.setVisibility(View.GONE);
            } else {
                // Visibility is set explicitly in both cases, so shown tags do not depend on the
                // layout's default.
                tv.setVisibility(View.VISIBLE);
                tv.setText(s);
            }
        }else{
            tv.setVisibility(View.GONE);
        }
        return tv;
    }

    /**
     * Does not notify the flow layout, so the new limit affects only views that getView creates
     * after this call.
     */
    public void setmMaxCount(int maxCount){
        this.mMaxCount = maxCount;
    }
}
