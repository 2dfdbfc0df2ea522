/*
 * Lists community reviews, each row showing the reviewer's avatar, name, review text and update
 * time.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CommunityReviewBean;

import java.util.List;

public class CommunityReviewAdapter extends BaseQuickAdapter<CommunityReviewBean.DataBean.ListBean, BaseViewHolder> {

    public CommunityReviewAdapter(@Nullable List<CommunityReviewBean.DataBean.ListBean> data) {
        super(R.layout.norderen_review_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityReviewBean.DataBean.ListBean item) {
        // Glide loads the avatar address into user_head and shows the bind-QQ drawable as a
        // placeholder until the image arrives.
        Glide.with(mContext).load(item.getAvatar())
                .placeholder(R.drawable.norderen_bind_qq)
                .into((ImageView) helper.getView(R.id.user_head));
        helper.setText(R.id.user_name, item.getUser_name());
        helper.setText(R.id.review_content, item.getContent());
        helper.setText(R.id.review_time, item.getUpdate_time());
    }
}
