/*
 * Binds each reply row of a question. It sets the avatar, name, content, date, an optional tag
 * strip and a like count. It also sends taps on the like view to the adapter's child-click
 * listener for the owner to handle.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.QuestionReplayBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.ListUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 类描述：评论
 */

public class QuestionInfoReplayAdapter extends BaseQuickAdapter<QuestionReplayBean.DataBean.ListBean, BaseViewHolder> {
    public QuestionInfoReplayAdapter(@Nullable List<QuestionReplayBean.DataBean.ListBean> data) {
        super(R.layout.norderen_question_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionReplayBean.DataBean.ListBean item) {
        // Must be registered on every bind so BaseQuickAdapter sends taps on this view to its
        // item-child click listener.
        helper.addOnClickListener(R.id.dianzan);
        ImageLoader.loadHeaderImage((ImageView) helper.getView(R.id.answer_head), item.getAvatar());
        helper.setText(R.id.answer_name, item.getUser_name());
        helper.setText(R.id.answer_content, item.getContent());
        helper.setText(R.id.answer_time, DateUtil.getYMD(item.getCreate_time()));
        TagFlowLayout tagFlowLayout = helper.getView(R.id.answer_tag_layout);
        // When ListUtils.isEmpety reports no tags, the strip is hidden. Otherwise it is shown with
        // a new CommunityBasicTagAdapter built for this row.
        if (ListUtils.isEmpety(item.getTag())) {
            helper.getView(R.id.answer_tag_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.answer_tag_layout).setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new CommunityBasicTagAdapter(mContext, item.getTag()));
        }

        TextView textView = helper.getView(R.id.dianzan);
        // A count of exactly "0" shows blank text, and any other string is shown as given, so "12"
        // shows "12".
        if (item.getDz_num().equals("0")) {
            textView.setText("");
        } else {
            textView.setText(item.getDz_num());
        }
    }
}
