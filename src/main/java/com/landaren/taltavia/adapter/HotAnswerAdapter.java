/*
 * Shows a mixed list of question-and-answer items, where item type 1 is a normal question card and
 * type 2 a block of exclusive consultants. convert dispatches on getItemType. Normal items fill in
 * the title, an optional reply, the comment count and the date, and send taps on the replier's
 * avatar to a user or consultant profile by user type. Special items build a nested four-column
 * grid of consultants with its own adapter, plus links to the consultant list and to a
 * consultant's profile. Profiles are opened with a "user_id" extra.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.ui.activity.ConsultantInfoActivity;
import com.landaren.taltavia.ui.activity.ConsultantListActivity;
import com.landaren.taltavia.ui.activity.UserInfoActivity;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.widget.wheelView.SampleItemDecoration;

import java.util.List;

public class HotAnswerAdapter extends BaseMultiItemQuickAdapter<AskAndAnswerBean.DataBean.ListBean,BaseViewHolder> {
    public HotAnswerAdapter(@Nullable List<AskAndAnswerBean.DataBean.ListBean> data) {
        super(data);
        // The ids registered here are the values convert switches on; an item reporting any other
        // type gets no binding from convert.
        addItemType(1, R.layout.norderen_hot_answer_layout_normal);
        addItemType(2, R.layout.norderen_ask_and_answer_layout_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskAndAnswerBean.DataBean.ListBean item) {
        switch (item.getItemType()){
            case 1:
                setItemDate(helper,item);
                break;
            case 2:
                helper.getView(R.id.profess_consultant_recyclerview).setFocusable(false);
                helper.getView(R.id.special_layout).setClickable(false);
                setSpecialDate(helper,item);
                break;
        }
    }
    /*
   专属顾问数据
    */
    private void setSpecialDate(BaseViewHolder helper, AskAndAnswerBean.DataBean.ListBean item) {
        // The "more" control opens the consultant list with show_type 2.
        helper.getView(R.id.more_consultant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ConsultantListActivity.class);
                intent.putExtra("show_type",2);
                mContext.startActivity(intent);
            }
        });//更多顾问的点击事件
        // Each bind sets a new grid layout manager and a new adapter on the nested RecyclerView,
        // so a recycled row shows only the current item's consultants.
        RecyclerView recyclerView = helper.getView(R.id.profess_consultant_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        SampleItemDecoration sampleitemdecoration=new SampleItemDecoration();
        sampleitemdecoration.setData(5, 0, 5,0);
        recyclerView.removeItemDecoration(sampleitemdecoration);
        recyclerView.addItemDecoration(sampleitemdecoration);
        ProfessConsultantAdapter adapter = new ProfessConsultantAdapter(item.getList());
        recyclerView.setAdapter(adapter);
        // The handler uses the item captured for this bind, so position indexes into the same list
        // that was handed to ProfessConsultantAdapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext, ConsultantInfoActivity.class);
                intent.putExtra("user_id",item.getList().get(position).getId());//用户id
                mContext.startActivity(intent);
            }
        });
    }

    private void setItemDate(BaseViewHolder helper, AskAndAnswerBean.DataBean.ListBean item) {
        helper.setText(R.id.answer_title,item.getTitle());//标题
        //判断 解答
        if(item.getReply()!=null&&item.getReply().getUser()!=null){
            helper.getView(R.id.reply_rl).setVisibility(View.VISIBLE);
            ImageLoader.loadImage((ImageView) helper.getView(R.id.answer_head),item.getReply().getUser().getAvatar());//头像
            helper.setText(R.id.answer_name,item.getReply().getUser().getUser_name());//名字
            helper.setText(R.id.answer_content,item.getReply().getContent());//内容描述
        }else {
            helper.getView(R.id.reply_rl).setVisibility(View.GONE);
        }
        // The count text is the answer number followed by the comment suffix, so 12 gives "12条评论".
        helper.setText(R.id.answer_count,item.getAnswer_num()+"条评论");//评论
        helper.setText(R.id.answer_time,DateUtil.getYMD(item.getCreate_time()));//评论时间
        // User type "1" opens the general user profile, and any other value opens the consultant
        // profile; both pass the replier's id as user_id.
        helper.getView(R.id.answer_head).setOnClickListener(new View.OnClickListener() {//解答人头像点击
            @Override
            public void onClick(View v) {
                if(item.getReply().getUser().getUser_type().equals("1")){//通用用户信息
                    Intent intent=new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("user_id",item.getReply().getUser().getId());
                    mContext.startActivity(intent);
                }else {//机构用户信息（置业顾问）
                    Intent intent=new Intent(mContext, ConsultantInfoActivity.class);
                    intent.putExtra("user_id",item.getReply().getUser().getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
