/*
 * Binds strategy articles into rows with a title, the update time formatted by DateUtil.getYMD, a
 * banner image, and a collect icon chosen by the item's is_collect value.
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

/**
 * 租房轻攻略适配器
 */
public class StrategyAdapter extends BaseQuickAdapter<StrategyIndexBean.DataBean.ListBeanXX, BaseViewHolder> {

	/**
	 * Possible values of is_collect; public so other code can compare against the same numbers.
	 */
	public static final int UNCOLLECT = 0;
	public static final int COLLECT = 1;

	public StrategyAdapter(@Nullable List<StrategyIndexBean.DataBean.ListBeanXX> data) {
		super(R.layout.norderen_strategy_layout, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, StrategyIndexBean.DataBean.ListBeanXX item) {
		helper.setText(R.id.strategy_title, item.getTitle());
		helper.setText(R.id.strategy_name, DateUtil.getYMD(item.getUpdate_time()));
		ImageView imageView = helper.getView(R.id.strategy_head);
		// The value 4 is passed to the banner loader as given.
		ImageLoader.loadImageBanner(imageView, item.getImg_url(), 4);

		// Only exactly 1 shows the filled collect icon; 0 or any other value shows the light one.
		if (item.getIs_collect() == COLLECT) {
			helper.setImageResource(R.id.strategy_collect, R.drawable.r_selected_collection);
		} else {
			helper.setImageResource(R.id.strategy_collect, R.drawable.r_light_collection);
		}
	}
}
