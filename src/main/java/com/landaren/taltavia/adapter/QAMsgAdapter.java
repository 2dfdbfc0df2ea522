/*
 * Binds each question reply message row. It sets the question title, the reply date and the
 * replier's name. It shows an unread hint image, a tag strip when reply tags exist, and the
 * replier's avatar through ImageLoader.
 */
package com.landaren.taltavia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MyFqaMsgBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.DateUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 功能描述：我的消息adapter
 */

public class QAMsgAdapter extends BaseQuickAdapter<MyFqaMsgBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The row's state is compared with this value. An equal state hides the hint image, and any
     * other state shows it.
     */
    private static String isReaded = "1";

    public QAMsgAdapter() {
        super(R.layout.norderen_qa_msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFqaMsgBean.DataBean.ListBean item) {
        // 问题标题
        helper.setText(R.id.qa_msg_item_contentTxt, item.getQuestion_title());
        // An empty or null create time gives empty text and is never passed to DateUtil.getYMD.
        helper.setText(R.id.qa_msg_item_timeTxt, TextUtils.isEmpty(item.getCreate_time()) ? "" : DateUtil.getYMD(item.getCreate_time()));
        helper.setText(R.id.qa_msg_item_name, item.getReplay_name());
        TagFlowLayout apartmentTabs = helper.getView(R.id.qa_msg_item_tagParent);
        // if state is not read, show the hint image
        helper.setVisible(R.id.qa_msg_info_hintImg, !item.getState().equals(isReaded));
        // Only a null tag list hides the strip. An empty list still gets a new
        // ProjectInfoTagAdapter and stays visible.
        if (item.getReplay_user_tag() != null) {
            ProjectInfoTagAdapter tagAdapter = new ProjectInfoTagAdapter(mContext, item.getReplay_user_tag(), 2, R.layout.norderen_qa_msg_tags_item);
            apartmentTabs.setAdapter(tagAdapter);
            apartmentTabs.setVisibility(View.VISIBLE);
        } else {
            apartmentTabs.setVisibility(View.GONE);
        }
        ImageView headerView = helper.getView(R.id.qa_msg_item_headerImg);
        String imgUrl = item.getReplay_avatar();
        ImageLoader.loadImage(headerView, imgUrl);
    }
}
