/*
 * Lists consultants in one of two modes chosen at construction. With type 1, each row shows a
 * checkbox for picking a consultant; with type 2, it shows an ask button instead. Each row also
 * fills a flow of tag chips through the nested tag adapter, and loads the avatar and checkbox
 * images through ImageLoader. Taps on the ask view reach the base adapter's child-click listener.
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
import com.landaren.taltavia.bean.ConsultantBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ConsultantListAdapter extends BaseQuickAdapter<ConsultantBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Display mode copied from the constructor. Values other than 1 and 2 leave the checkbox and
     * ask view with whatever visibility the layout or an earlier bind gave them.
     */
    private int SHOW_TYPE = -1;
    private int SELECT_CONSULTANT = 1;
    private int SHOW_CONSULTANT = 2;

    public ConsultantListAdapter(@Nullable List<ConsultantBean.DataBean.ListBean> data, int type) {
        super(R.layout.norderen_consultant_item_layout, data);
        SHOW_TYPE = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultantBean.DataBean.ListBean item) {
        TagFlowLayout tagFlowLayout = helper.getView(R.id.consultant_tag);
        // A new tag adapter is built on every bind, so the chip row always reflects this item's
        // tags.
        tagFlowLayout.setAdapter(new ConsultantTagAdapter(mContext, item.getTag()));
        // The ask view is registered for clicks in both modes, though it is GONE in select mode.
        helper.addOnClickListener(R.id.consultant_ask);

        if (SHOW_TYPE == SELECT_CONSULTANT){
            helper.getView(R.id.consultant_checkbox).setVisibility(View.VISIBLE);
            helper.getView(R.id.consultant_ask).setVisibility(View.GONE);
        }else if (SHOW_TYPE == SHOW_CONSULTANT){
            helper.getView(R.id.consultant_checkbox).setVisibility(View.GONE);
            helper.getView(R.id.consultant_ask).setVisibility(View.VISIBLE);
        }

        // The checkbox image follows isCheckState in both modes; in show mode it is simply not
        // visible.
        if (item.isCheckState()){
            ImageLoader.loadResourcePhoto((ImageView) helper.getView(R.id.consultant_checkbox), R.drawable.norderen_checkbox_checked);
        }else {
            ImageLoader.loadResourcePhoto((ImageView) helper.getView(R.id.consultant_checkbox), R.drawable.norderen_checkbox_unchecked);
        }

        helper.setText(R.id.consultant_name, item.getUser_name());
        helper.setText(R.id.review_count, item.getAnswer_num());
        helper.setText(R.id.dianzan_count, item.getLike_num());
        helper.setText(R.id.consultant_country, item.getIntroduce());
        ImageLoader.loadImage((ImageView) helper.getView(R.id.consultant_icon), item.getAvatar());
    }


    /**
     * Tag adapter for the flow layout. Each tag inflates its own TextView from the tag layout and
     * shows the tag's name. The parent is passed with attachToRoot false, so the flow layout adds
     * the view itself.
     */
    public static class ConsultantTagAdapter extends TagAdapter<ConsultantBean.DataBean.ListBean.TagBean>{
        private Context mContext;

        public ConsultantTagAdapter(Context context ,List<ConsultantBean.DataBean.ListBean.TagBean> datas) {
            super(datas);
            mContext = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, ConsultantBean.DataBean.ListBean.TagBean tagBean) {
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_consultant_tag_layout, parent, false);
            tv.setText(tagBean.getName());
            return tv;
        }

    }
}
