/*
 * Lists professional consultants with name, avatar and a flow of tag chips. Each bind gives the
 * row's TagFlowLayout a fresh ConsultantTagAdapter built from the item's tag list. The nested
 * adapter inflates one TextView per tag for the flow layout.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ProfessConsultantAdapter extends BaseQuickAdapter<AskAndAnswerBean.DataBean.ExportBean, BaseViewHolder> {

    public ProfessConsultantAdapter(@Nullable List<AskAndAnswerBean.DataBean.ExportBean> data) {
        super(R.layout.profess_consultant_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskAndAnswerBean.DataBean.ExportBean item) {
        TagFlowLayout tagFlowLayout = helper.getView(R.id.profess_consultant_tag_layout);

        // A fresh adapter per bind replaces the recycled row's old tags. An empty list makes the
        // layout INVISIBLE, which keeps its space in the row rather than collapsing it.
        if (!ListUtils.isEmpety(item.getTag())) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new ConsultantTagAdapter(mContext, item.getTag()));
        }else {
            tagFlowLayout.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.profess_consultant_name, item.getUser_name());

        ImageLoader.loadImage((ImageView) helper.getView(R.id.profess_consultant_head), item.getAvatar());
    }

    public static class ConsultantTagAdapter extends TagAdapter<AskAndAnswerBean.DataBean.ExportBean.TagBean> {
        /**
         * The context is used only to get a LayoutInflater for the tag views.
         */
        private Context mContext;

        public ConsultantTagAdapter(Context context, List<AskAndAnswerBean.DataBean.ExportBean.TagBean> datas) {
            super(datas);
            this.mContext = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, AskAndAnswerBean.DataBean.ExportBean.TagBean tagBean) {
            // The view is inflated against the parent with attachToRoot false, so the FlowLayout
            // adds it itself; the layout's root must be a TextView for this cast.
            TextView tv = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.norderen_consultant_special_tag_layout, parent, false);
            tv.setText(tagBean.getName());
            return tv;
        }
    }


}
