/*
 * Shows a mixed list of the latest questions, where item type 1 is a question card and type 2 a
 * block of exclusive consultants. convert dispatches on getItemType. Question cards show optional
 * content, the title, the date, the industry tags and the answer count. The consultant block
 * builds a nested four-column grid with its own adapter and opens either the consultant list or
 * one consultant's profile by "user_id". Only types 1 and 2 are bound; any other type falls
 * through the switch untouched.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.ui.activity.ConsultantInfoActivity;
import com.landaren.taltavia.ui.activity.ConsultantListActivity;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.widget.wheelView.SampleItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LatestAskAdapter extends BaseMultiItemQuickAdapter<AskAndAnswerBean.DataBean.ListBean,BaseViewHolder> {

    public LatestAskAdapter(@Nullable List<AskAndAnswerBean.DataBean.ListBean> data) {
        super(data);
        addItemType(1,R.layout.norderen_latest_ask_layout_normal);
        addItemType(2, R.layout.norderen_ask_and_answer_layout_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskAndAnswerBean.DataBean.ListBean item) {
        switch (item.getItemType()){
            case 1:
                setItemDate(helper,item);
                break;
            case 2:
                // The nested grid is made non-focusable and the special layout non-clickable
                // before its data is bound.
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
        helper.getView(R.id.more_consultant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" control opens the consultant list with show_type 2.
                Intent intent=new Intent(mContext, ConsultantListActivity.class);
                intent.putExtra("show_type",2);
                mContext.startActivity(intent);
            }
        });//更多顾问的点击事件
        // Each bind gives the nested RecyclerView a new grid layout manager and a new adapter
        // built from this item's list. Recycled rows therefore show only the current consultants.
        RecyclerView recyclerView = helper.getView(R.id.profess_consultant_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        ProfessConsultantAdapter adapter = new ProfessConsultantAdapter(item.getList());
        SampleItemDecoration sampleitemdecoration=new SampleItemDecoration();
        sampleitemdecoration.setData(5, 0, 5,0);
        recyclerView.removeItemDecoration(sampleitemdecoration);
        recyclerView.addItemDecoration(sampleitemdecoration);
        recyclerView.setAdapter(adapter);
        // Position indexes into item.getList(), the same list the nested adapter was built from,
        // so a tapped cell maps to that consultant's id.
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
        // TextUtils.isEmpty treats both null and "" as empty, so the content line collapses in
        // either case. Both branches set visibility because rows are recycled.
        if(!TextUtils.isEmpty(item.getContent())){
            helper.getView(R.id.ask_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.ask_content,item.getContent());//用户内容描述
        }else {
            helper.getView(R.id.ask_content).setVisibility(View.GONE);
        }

        helper.setText(R.id.ask_title,item.getTitle());//标题
        helper.setText(R.id.ask_time,DateUtil.getYMD(item.getCreate_time()));//描述时间
        // A new CommunityBasicTagAdapter is set on every bind, replacing whatever tags the
        // recycled row showed before.
        TagFlowLayout tagLayout = helper.getView(R.id.ask_tag_layout);
        tagLayout.setAdapter(new CommunityBasicTagAdapter(mContext,item.getIndustry_name()));
        // A null or empty answer count falls back to "0"; for example, null shows 0 and "7" shows
        // 7.
        helper.setText(R.id.tv_answer_num,TextUtils.isEmpty(item.getAnswer_num())?"0":(item.getAnswer_num()));//数目
    }

}
