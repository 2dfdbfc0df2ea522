/*
 * Lists nearby map points as name-and-distance rows and highlights the row whose name equals the
 * current title in the theme colour. setTitle changes the highlight and rebinds every row.
 * getPosition maps a name back to its index in the adapter's data.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RimMapBean;

import java.util.List;

public class RimMapAdapter extends BaseQuickAdapter<RimMapBean.DataBean.MapInfoBean, BaseViewHolder> {

    /**
     * The name of the highlighted point. It starts as "", so no row is highlighted until setTitle
     * is called, unless a point's name is itself "".
     */
    private String title = "";

    private Context mContext;

    /**
     * This value persists between calls, so a name that matches nothing returns whatever index the
     * previous lookup stored (initially 0).
     */
    private int position = 0;
    public RimMapAdapter(@Nullable List<RimMapBean.DataBean.MapInfoBean> data,Context context) {
        super(R.layout.rim_map_item_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RimMapBean.DataBean.MapInfoBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.distence,item.getDistance_text());
        // Every point must have a non-null name, because equals is called on it. Both colours are
        // set in each branch, so a recycled row loses an old highlight.
        if (item.getName().equals(title)){
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.base_theme_color));
            helper.setTextColor(R.id.distence,mContext.getResources().getColor(R.color.base_theme_color));
        }else {
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.color_6d6d6d));
            helper.setTextColor(R.id.distence,mContext.getResources().getColor(R.color.color_6d6d6d));
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows so the old highlight is cleared and the new one
     * applied.
     */
    public void  setTitle(String title){
        this.title=title;
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list and keeps the last match. For names [A, B, A], getPosition("A") returns
     * 2.
     */
    public int getPosition(String name){
        List<RimMapBean.DataBean.MapInfoBean> list=getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)){
                position=i;
            }
        }
        return position;
    }
}
