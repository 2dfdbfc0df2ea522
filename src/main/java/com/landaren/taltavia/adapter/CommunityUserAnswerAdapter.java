/*
 * Lists the user's answers. Each row shows the question, the answer text, and the creation time
 * turned into a year-month-day string by DateUtil.getYMD.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.UserAnswerBean;
import com.landaren.taltavia.util.DateUtil;

import java.util.List;

public class CommunityUserAnswerAdapter extends BaseQuickAdapter<UserAnswerBean.DataBean.ListBean, BaseViewHolder> {

    public CommunityUserAnswerAdapter(@Nullable List<UserAnswerBean.DataBean.ListBean> data) {
        super(R.layout.norderen_user_answer_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAnswerBean.DataBean.ListBean item) {
        helper.setText(R.id.answer_title, item.getQuestion());
        helper.setText(R.id.answer_content, item.getAnswer());
        // The raw creation time is passed straight to getYMD, so the input format it accepts is
        // defined by DateUtil.
        helper.setText(R.id.answer_time, DateUtil.getYMD(item.getCreate_time()));
    }
}
