/*
 * Lists the user's own questions with a title, an optional body, a year-month-day date and an
 * answer count.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.UserAskBean;
import com.landaren.taltavia.util.DateUtil;

import java.util.List;

public class CommunityUserAskAdapter extends BaseQuickAdapter<UserAskBean.DataBean.ListBean, BaseViewHolder> {

    public CommunityUserAskAdapter(@Nullable List<UserAskBean.DataBean.ListBean> data) {
        super(R.layout.norderen_user_ask_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAskBean.DataBean.ListBean item) {
        helper.setText(R.id.user_ask_title, item.getTitle());
        // Empty content collapses the body view with GONE so it takes no space. Otherwise the body
        // is made visible again, since a reused row may have been collapsed by an earlier item.
        if (TextUtils.isEmpty(item.getContent())){
            helper.getView(R.id.user_ask_content).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.user_ask_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.user_ask_content, item.getContent());
        }

        helper.setText(R.id.user_ask_time, DateUtil.getYMD(item.getCreate_time()));
        // The answer count comes first and is joined to the my_answer_count string resource; for
        // example, 3 gives "3" followed by that resource's text.
        helper.setText(R.id.user_review_count, item.getAnswer_num() + mContext.getResources().getString(R.string.my_answer_count));
    }
}
