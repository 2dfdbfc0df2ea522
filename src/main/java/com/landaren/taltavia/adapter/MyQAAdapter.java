/*
 * Binds the user's own questions: title, content, a creation date formatted by DateUtil.getYMD,
 * and an answer-count label shown only when the count is non-zero. The type string given at
 * construction is kept in mType.
 */
package com.landaren.taltavia.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MyFQABean;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyQAAdapter extends BaseQuickAdapter<MyFQABean.DataBean.ListBean, BaseViewHolder> {

    private String mType;

    /**
     * Only the layout goes to the base constructor; no initial data list is given.
     */
    public MyQAAdapter(String type) {
        super(R.layout.norderen_my_qa_item_layout);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFQABean.DataBean.ListBean item) {
        helper.setText(R.id.my_qa_item_title,item.getTitle());
        helper.setText(R.id.my_qa_item_content,item.getContent());
        TagFlowLayout view = helper.getView(R.id.my_qa_item_tagParent);
        // answer_num is a string. A null, "" or "0" value hides the count, while "3" shows "3"
        // joined with the my_answer_count text by StringUtils.linkString.
        if (TextUtils.isEmpty(item.getAnswer_num()) || item.getAnswer_num().equals("0")){
            helper.setVisible(R.id.my_qa_item_count,false);
        }else {
            helper.setText(R.id.my_qa_item_count
                    , StringUtils.linkString(item.getAnswer_num(),mContext.getString(R.string.my_answer_count)));
            helper.setVisible(R.id.my_qa_item_count,true);
        }

        helper.setText(R.id.my_qa_item_time, DateUtil.getYMD(item.getCreate_time()));


    }
}
