/*
 * Binds recommended items into cards with a cover image, a title and a collect icon chosen from
 * is_collect. Only the row at adapter position 0 shows the leading spacer view.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.StrategyIndexBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class HotRecommendAdapter extends BaseQuickAdapter<StrategyIndexBean.DataBean.RecommendBean.ListBean, BaseViewHolder> {
    /**
     * These are the values is_collect is compared against; any value other than COLLECT, not only
     * UNCOLLECT, shows the empty icon.
     */
    public static final int UNCOLLECT = 0; //未收藏
    public static final int COLLECT = 1; //已收藏
    List<StrategyIndexBean.DataBean.RecommendBean.ListBean> mList;

    public HotRecommendAdapter(@Nullable List<StrategyIndexBean.DataBean.RecommendBean.ListBean> data) {
        super(R.layout.norderen_recommend_layout,data);
        mList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyIndexBean.DataBean.RecommendBean.ListBean item) {
        ImageView itemImage = helper.getView(R.id.recommend_img);
        ImageLoader.loadImageBanner(itemImage,item.getImg(),4);
        helper.setText(R.id.recommend_text,item.getTitle());
        if(item.getIs_collect()==COLLECT){//收藏
            helper.setImageResource(R.id.strategy_collect,R.drawable.r_selected_collection);
        }else {//未收藏
            helper.setImageResource(R.id.strategy_collect,R.drawable.r_light_collection);
        }
        //这里设置首部的分隔view
        if(helper.getAdapterPosition()!=0){//非首部不显示
            helper.setVisible(R.id.recommend_img_leftView,false);
        }else {
            helper.setVisible(R.id.recommend_img_leftView,true);
        }
    }

}
