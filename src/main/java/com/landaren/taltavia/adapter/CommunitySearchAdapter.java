/*
 * Shows community search results as rows that hold only a title. The title is parsed with
 * Html.fromHtml, so markup inside it is rendered rather than shown as raw tags.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CommunitySearchBean;

import java.util.List;

public class CommunitySearchAdapter extends BaseQuickAdapter<CommunitySearchBean.DataBean.ListBean, BaseViewHolder> {

    public CommunitySearchAdapter(@Nullable List<CommunitySearchBean.DataBean.ListBean> data) {
        super(R.layout.norderen_community_search_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunitySearchBean.DataBean.ListBean item) {
        // 标题按 HTML 显示
        helper.setText(R.id.community_linkSearch_item_title, Html.fromHtml(item.getTitle()));
    }
}
