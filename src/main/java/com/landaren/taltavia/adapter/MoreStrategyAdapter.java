/*
 * Binds strategy articles in the more-strategy list. It loads the head image, sets the title, and
 * picks a filled or light collect icon from the item's is_collect flag.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.StrategyMoreListBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class MoreStrategyAdapter extends BaseQuickAdapter<StrategyMoreListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * This is the is_collect value that selects the filled icon; any other value, such as 0, shows
     * the light icon.
     */
    public static final int COLLECT = 1;

    public MoreStrategyAdapter(@Nullable List<StrategyMoreListBean.DataBean.ListBean> data) {
        super(R.layout.norderen_strategy_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyMoreListBean.DataBean.ListBean item) {

        ImageLoader.loadImage((ImageView) helper.getView(R.id.strategy_head), item.getImg_url());
        helper.setText(R.id.strategy_title, item.getTitle());

        //判断是否已经收藏
        if (item.getIs_collect() == COLLECT) {
            // Both branches set an icon, so a recycled row never keeps the previous item's collect
            // state.
            helper.setImageResource(R.id.strategy_collect, R.drawable.r_selected_collection);
        } else {
            helper.setImageResource(R.id.strategy_collect, R.drawable.r_light_collection);
        }

    }
}
