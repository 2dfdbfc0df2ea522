/*
 * Binds each review row. It sets the name, date, content, avatar and a tag strip, then a nested
 * five-column grid of the review's pictures. Tapping any picture opens ProjectInfoImageActivity
 * with the review's full picture list. Each bind builds new nested adapters for the row's current
 * item.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RentAllReviewBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.ui.activity.ProjectInfoImageActivity;
import com.landaren.taltavia.util.DateUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：三个底部栏--评论
 */

public class RentAllReviewAdapter extends BaseQuickAdapter<RentAllReviewBean.DataBean.ListBean, BaseViewHolder> {
    public RentAllReviewAdapter(@Nullable List<RentAllReviewBean.DataBean.ListBean> data) {
        super(R.layout.norderen_rent_all_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RentAllReviewBean.DataBean.ListBean item) {
        helper.setText(R.id.user_name, item.getUser_name());
        helper.setText(R.id.review_time, DateUtil.getYMD(item.getCreate_time()));
        helper.setText(R.id.review_content, item.getContent());
        ImageLoader.loadHeaderImage((ImageView) helper.getView(R.id.user_head), item.getAvatar());

        TagFlowLayout tagFlowLayout = helper.getView(R.id.review_tag_layout);
        // The tag adapter is set on every bind with no empty check, unlike the question reply
        // rows.
        tagFlowLayout.setAdapter(new CommunityBasicTagAdapter(mContext, item.getTag()));

        List<String> beanList = item.getPics_url();
        RecyclerView recyclerView = helper.getView(R.id.review_image_recyclerview);
        // Builds a new five-column layout manager and image adapter on each bind, so a recycled
        // row never shows the previous review's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        RentAllReviewImageAdapter adapter = new RentAllReviewImageAdapter(beanList);
        recyclerView.setAdapter(adapter);
        // The clicked position is ignored. The whole picture list is sent under the "imgs" extra
        // as a Serializable, and item is final so the listener can capture it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, ProjectInfoImageActivity.class).putExtra("imgs", (Serializable) item.getPics_url()));
            }
        });
    }
}
