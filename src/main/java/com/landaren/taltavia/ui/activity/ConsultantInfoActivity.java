/*
 * Shows a consultant's profile and the answers they have given, and lets a logged-in user open
 * AskActivity addressed to them. initViews reads the user_id extra, starts two requests and sets
 * up the answer list. The advisor-detail request fills the avatar, name, counts, introduction and
 * tags, and keeps the name for the ask screen. The answer request fetches page 1 with a page size
 * of 10 and swaps the list into the adapter. Asking while logged out opens LoginActivity with
 * request code 2, and a successful login carries on to AskActivity.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CommunityUserAnswerAdapter;
import com.landaren.taltavia.adapter.ConsultantTagAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ConsultantInfoBean;
import com.landaren.taltavia.bean.UserAnswerBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.DrawableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 顾问详情页
 */
public class ConsultantInfoActivity extends TopBarActivity {

    @BindView(R.id.consultant_name)
    TextView consultantName;
    @BindView(R.id.consultant_description)
    TextView consultantDescription;
    @BindView(R.id.consultant_info_rl)
    RelativeLayout consultantInfoRl;
    @BindView(R.id.consultant_info_answer)
    TextView consultantInfoAnswer;
    @BindView(R.id.consultant_answer_recyclerview)
    RecyclerView answerRecyclerview;
    @BindView(R.id.consultant_review_count)
    TextView consultantReviewCount;
    @BindView(R.id.consultant_dianzan_count)
    TextView consultantDianzanCount;
    @BindView(R.id.ask_consultant)
    DrawableTextView askConsultant;
    @BindView(R.id.consultant_tag_layout)
    TagFlowLayout consultantTagLayout;
    @BindView(R.id.consultant_head)
    CircleImageView consultantHead;
    @BindView(R.id.no_result_layout)
    TextView noResultLayout;
    
    /**
     * Page number sent with the answer request; the page size is fixed at "10".
     */
    private int mPage = 1;
    private String uId;
    /**
     * Starts null and is replaced by the list from each successful answer response; item clicks
     * index into it, so it must match the adapter's data.
     */
    private List<UserAnswerBean.DataBean.ListBean> mList;
    private CommunityUserAnswerAdapter mAdapter;
    /**
     * Consultant name taken from the detail response; it stays null until that request succeeds,
     * and it is passed on to AskActivity.
     */
    private String advName;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.community_consultant_detail_title));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_consultant_info_act;
    }

    @Override
    protected void initViews() {
        uId = getIntent().getStringExtra("user_id");
        getConsultantDate();
        getAnswerList();
        answerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // mList is still null here; BaseQuickAdapter treats a null list as empty, and the rows
        // arrive later through setNewData.
        mAdapter = new CommunityUserAnswerAdapter(mList);
        answerRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position picks the answer's qid from mList, which is then passed to
                // QuestionInfoActivity.
                startActivity(new Intent(mContext, QuestionInfoActivity.class).putExtra("qid", mList.get(position).getQid()));
            }
        });
    }


    /*-----------------------------------------请求数据------------------------------------------*/

    /**
     * 获取回答列表
     */
    private void getAnswerList() {
        // Arguments are "2", the page number, the page size "10" and the consultant's uid.
        CommunityAPI.getUserAnswerList("2", String.valueOf(mPage), "10", uId, new SimpleOnHttpTaskListener<UserAnswerBean>() {

            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserAnswerBean response) {
                if (response != null) {
                    if (response.checkSuccess()) {
                        mList = response.getData().getList();
                        // The count comes from this response's list size, e.g. 3 answers give
                        // base_ask_text followed by "(3)", not a server-wide total.
                        consultantInfoAnswer.setText(getString(R.string.base_ask_text)+"(" + mList.size() +")");
                        // An empty page hides the list and shows the no-result text instead.
                        if (mList.size() == 0) {
                            noResultLayout.setVisibility(View.VISIBLE);
                            answerRecyclerview.setVisibility(View.GONE);
                        } else {
                            noResultLayout.setVisibility(View.GONE);
                            answerRecyclerview.setVisibility(View.VISIBLE);
                            if (!ListUtils.isEmpety(mList)) {
                                mAdapter.setNewData(mList);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFaild(int responseCode) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取顾问信息
     */
    private void getConsultantDate() {
        // The request path and the uid parameter are packed into a HttpParam here, unlike the
        // answer request, which takes plain arguments.
        HttpParam param = new HttpParam("/faq/advisor-detail");
        param.putParam("uid", uId);
        CommunityAPI.getConsultantInfo(param, new SimpleOnHttpTaskListener<ConsultantInfoBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(ConsultantInfoBean response) {
                if (response != null) {
                    if (response.checkSuccess()) {
                        ImageLoader.loadImage(consultantHead, response.getData().getAvatar());
                        consultantName.setText(response.getData().getUser_name());
                        advName = response.getData().getUser_name();
                        consultantReviewCount.setText(response.getData().getAnswer_num());
                        consultantDianzanCount.setText(response.getData().getLike_num());
                        consultantDescription.setText(response.getData().getIntroduce());
                        // Tags from the response feed the flow layout through
                        // ConsultantTagAdapter.
                        consultantTagLayout.setAdapter(new ConsultantTagAdapter(mContext, response.getData().getTag()));
                    }
                }
            }

            @Override
            public void onFaild(int responseCode) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /*-----------------------------------------请求数据------------------------------------------*/

    @OnClick(R.id.ask_consultant)
    public void onClick() {
        // Only a logged-in user goes straight to the ask screen; otherwise login is requested with
        // code 2.
        if (SPCacheUtil.isAccountLogin()) {
            startToAskAct(uId, advName);
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class).putExtra("login_from", ConsultantInfoActivity.class.getSimpleName()), 2);
       }
    }

    private void startToAskAct(String conId, String conName) {
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("consultant_id", conId);
        intent.putExtra("consultant_name", conName);
        startActivity(intent);
    }

    /*-----------------------------------------activityResult start ------------------------------------------------*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 2 resumes the ask; other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /**登录回调*/
                case 2:
                    startToAskAct(uId, advName);
                    break;
            }
        }
    }

    /*-----------------------------------------activityResult end ------------------------------------------------*/
}
