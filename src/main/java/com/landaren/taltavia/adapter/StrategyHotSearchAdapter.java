/*
 * Creates one tag view per hot-search entry in a flow layout, showing the entry's name; an entry
 * whose name StringUtils.isNull flags is hidden.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomeSearchBean;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class StrategyHotSearchAdapter extends TagAdapter<HomeSearchBean.DataBean.ListBean> {
	private Context mContext;


	public StrategyHotSearchAdapter(Context mContext, List<HomeSearchBean.DataBean.ListBean> datas) {
		super(datas);
		this.mContext = mContext;

	}

	@Override
	public View getView(FlowLayout parent, int position, HomeSearchBean.DataBean.ListBean s) {
		//直接创建，并指定她的父布局为parent
		TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_item_layout, parent, false);
		// A fresh view is inflated on every call, so the visible case needs no explicit VISIBLE
		// reset.
		if (StringUtils.isNull(s.getName())) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setText(s.getName());
		}
		return tv;
	}

}
