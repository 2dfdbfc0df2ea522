/*
 * Binds each strategy list entry to the abroad_life row layout: the thumbnail loaded from img_url,
 * the title, the update time formatted by DateUtil.getYMD, and a collection icon whose drawable
 * shows whether the entry is collected.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.StrategyMoreListBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.DateUtil;

import java.util.List;

/**
 * 划算海外
 */

public class AbroadLifeAdapter extends BaseQuickAdapter<StrategyMoreListBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Value of is_collect that marks an entry as collected; any other value shows the light icon.
     */
    public static final int COLLECT = 1;


    public AbroadLifeAdapter(@Nullable List<StrategyMoreListBean.DataBean.ListBean> data)
    {
        super(R.layout.norderen_abroad_life_lv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyMoreListBean.DataBean.ListBean item) {

        ImageView mIconImg = helper.getView(R.id.info_lv_icon);
        ImageLoader.loadImage(mIconImg, item.getImg_url());
        helper.setText(R.id.info_lv_title, item.getTitle());
        helper.setText(R.id.info_lv_time, DateUtil.getYMD(item.getUpdate_time()));
        // Both branches set the icon, so a recycled holder never keeps the previous row's state.
        if (item.getIs_collect() == COLLECT) {
            helper.setImageResource(R.id.strategy_collect, R.drawable.r_selected_collection);
        } else {
            helper.setImageResource(R.id.strategy_collect, R.drawable.r_light_collection);
        }

    }
}
