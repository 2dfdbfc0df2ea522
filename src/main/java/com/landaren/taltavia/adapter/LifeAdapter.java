/*
 * Binds life-strategy items into cards with a title, a date from update_time, a cover image and a
 * collect icon. Only the last row shows the trailing spacer. The collect icon is registered for
 * child clicks, so the host receives those taps through the base adapter.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.StrategyIndexBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.DateUtil;

import java.util.List;

public class LifeAdapter extends BaseQuickAdapter<StrategyIndexBean.DataBean.ListBeanXX, BaseViewHolder> {
    public LifeAdapter(@Nullable List<StrategyIndexBean.DataBean.ListBeanXX> data) {
        super(R.layout.norderen_life_layout,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StrategyIndexBean.DataBean.ListBeanXX item) {
        helper.setText(R.id.life_content,item.getTitle());//内容
        helper.setText(R.id.life_time,DateUtil.getYMD(item.getUpdate_time()));//时间
        ImageView justify= helper.getView(R.id.life_head);
        ImageLoader.loadImageBanner(justify,item.getImg_url(),4);//封面
        // Only the value 1 counts as collected; any other value shows the empty icon.
        if(item.getIs_collect()==1){//1 已经收藏
            helper.setImageResource(R.id.life_collect,R.drawable.r_selected_collection);//已收藏
        }else {
            helper.setImageResource(R.id.life_collect,R.drawable.r_light_collection);//未收藏
        }
        //这里设置尾部的分隔view
        if(helper.getAdapterPosition()==(getItemCount()-1)){//尾部显示
            helper.setVisible(R.id.life_rightView,true);
        }else {
            helper.setVisible(R.id.life_rightView,false);
        }
        // Only the tap is registered here; the collect state and icon are not changed by this
        // adapter.
        helper.addOnClickListener(R.id.life_collect);//收藏和取消的点击事件

    }

}
