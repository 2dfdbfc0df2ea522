/*
 * Shows one question and its replies. initViews reads the qid extra, then requests the question
 * detail and the first page of replies, each wrapped in the loading dialog. The detail response
 * fills the header views and tags, installs the top-bar collect item and decides whether the
 * answer button shows; the reply response swaps data into the adapter or shows the empty view.
 * Tapping a reply child likes it through toDianZan, and the top-bar item toggles between toCollect
 * and cancelCollect, each success installing the opposite action. Guests are sent to LoginActivity
 * for a result (codes 2, 3, 4), and onActivityResult replays the pending action once login returns
 * RESULT_OK; code 1 returns from answering and reloads replies.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CommunityBasicTagAdapter;
import com.landaren.taltavia.adapter.QuestionInfoReplayAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.QuestionInfoBean;
import com.landaren.taltavia.bean.QuestionReplayBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.DrawableTextView;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 疑问详细页
 */

public class QuestionInfoActivity extends TopBarActivity {

    /**
     * The view fields below are filled by QuestionInfoActivity_ViewBinding when the activity is
     * bound; they are null before binding and set back to null by its unbind.
     */
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_content)
    TextView questionContent;
    @BindView(R.id.question_quizzer)
    TextView questionQuizzer;
    @BindView(R.id.question_time)
    TextView questionTime;
    @BindView(R.id.question_answer_count)
    TextView questionAnswerCount;
    @BindView(R.id.question_rl)
    LinearLayout questionRl;
    @BindView(R.id.question_answer_recyclerview)
    RecyclerView answerRecyclerview;
    @BindView(R.id.answer_question)
    DrawableTextView answerQuestion;
    @BindView(R.id.no_result_layout)
    TextView noResultLayout;
    @BindView(R.id.tag_layout)
    TagFlowLayout tagLayout;

    /**
     * Stores the question id under the "qid" extra, which initViews reads back with the same key,
     * so the two keys must stay in step.
     */
    public static void startAcitvity(Context mContext, String qId){
        mContext.startActivity(new Intent(mContext,QuestionInfoActivity.class)
                .putExtra("qid",qId));
    }

    /**
     * Page sent to reply-list; nothing here changes it, so every load asks for page 1.
     */
    private int mPage = 1;
    /**
     * Starts as the intent extra and is then replaced by the id in the detail response; collect,
     * cancel and answer all send this value.
     */
    private String qid;
    private QuestionInfoReplayAdapter mAdapter;
    /**
     * Null until the first non-empty reply list arrives, then the last list handed to setNewData.
     */
    private List<QuestionReplayBean.DataBean.ListBean> mList;
    /**
     * Adapter position of the reply last tapped; toDianZan and the request-code 3 path both read
     * the reply at this index, so it must still be valid when login returns.
     */
    private int selectPos;
    /**
     * Title from the detail response, passed on to the answer screen; it stays null until the
     * detail has loaded.
     */
    private String qTitle;
    /**
     * The tapped child view, kept so a like can repaint it after a login round-trip.
     */
    private TextView dzText;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.community_faq_question_title));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_question_info_act;
    }

    @Override
    protected void initViews() {
        // qid must be read before either request, because both send it.
        qid = getIntent().getStringExtra("qid");
        getFaqDetailDate();

        // Started before the adapter below exists; its onSuccess calls mAdapter.setNewData, so the
        // adapter has to be set before a response is delivered.
        getFaqList();
        answerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionInfoReplayAdapter(mList);
        answerRecyclerview.setAdapter(mAdapter);
        // Any clicked child of a reply row is cast to TextView and treated as the like counter;
        // which children report clicks is set up in the adapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dzText = (TextView) view;

                selectPos = position;
                // Logged-in users like at once; guests go to login with request code 3, and
                // onActivityResult then calls toDianZan with the saved position and view.
                if (SPCacheUtil.isAccountLogin()){
                    toDianZan(mAdapter.getData().get(selectPos).getId(),dzText);
                }else{
                    startActivityForResult(new Intent(mContext,LoginActivity.class)
                            .putExtra("login_from",QuestionInfoActivity.class.getSimpleName()),3);
                }

            }
        });

    }

    private void toDianZan(String id, final TextView view) {
        // is_dz 0 sends /faq/add-up. Any other value sends no request and only repaints the view,
        // with the selected icon and theme text for 1, else the normal icon and grey text.
        if (mAdapter.getData().get(selectPos).getIs_dz()==0){
            // Sends the reply id; the view is repainted only when the response passes
            // checkSuccess, and a failed request leaves it unchanged because onFaild is empty.
            HttpParam httpParam = new HttpParam("/faq/add-up");
            httpParam.putParam("id",id);
            CommunityAPI.addUp(httpParam, new SimpleOnHttpTaskListener<BaseBean>() {
                @Override
                public void onBegin() {
                    showGifLoadingDialog();
                }

                @Override
                public void onSuccess(BaseBean model) {
                    if (null != model) {
                        if (model.checkSuccess()) {
                            //赞的图标替换
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_dianzan_select);
                            // setCompoundDrawables draws with the bounds as given, so they must be
                            // set first or the icon has zero size.
                            drawable.setBounds(0, 0,
                                    drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            view.setCompoundDrawables(drawable, null, null, null);
                            view.setTextColor(ContextCompat.getColor(mContext,R.color.base_theme_color));

                            // The shown count is the adapter's dz_num plus one, e.g. "7" becomes
                            // 8; dz_num must parse as an integer or parseInt throws
                            // NumberFormatException.
                            view.setText(String.valueOf(Integer.parseInt(mAdapter.getData().get(selectPos).getDz_num())+1));

                            // Turning clicks off stops a second like request from this view.
                            view.setClickable(false);
                            // Reloads the replies so the adapter data carries the new state.
                            getFaqList();
                        }
                    }
                }

                @Override
                public void onFaild(int resposeCode) {
                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                }
            });
        }else{
            //赞的图标替换
            boolean liked = mAdapter.getData().get(selectPos).getIs_dz()==1;
            Drawable drawable = ContextCompat.getDrawable(mContext, liked ? R.drawable.icon_dianzan_select : R.drawable.icon_dianzan_normal);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            view.setTextColor(ContextCompat.getColor(mContext,liked ? R.color.base_theme_color : R.color.color_999999));
            view.setClickable(false);
        }
    }

    //加载回复列表
    private void getFaqList() {
        HttpParam httpParam = new HttpParam("/faq/reply-list");
        httpParam.putParam("page", String.valueOf(mPage));
        httpParam.putParam("qid", qid);
        // With mPage fixed at 1, only the first ten replies are fetched.
        httpParam.putParam("size", "10");
        httpParam.putParam("token", !SPCacheUtil.isAccountLogin() ? "" : SPCacheUtil.getToken());
        CommunityAPI.getFaqReplayList(httpParam, new SimpleOnHttpTaskListener<QuestionReplayBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(QuestionReplayBean model) {
                if (null != model) {
                    if (model.checkSuccess()){
                        // An empty list only toggles visibility; mList and the adapter keep
                        // whatever they held before.
                        if (ListUtils.isEmpety(model.getData().getList())) {
                            noResultLayout.setVisibility(View.VISIBLE);
                            answerRecyclerview.setVisibility(View.GONE);
                        } else {
                            mList = model.getData().getList();
                            noResultLayout.setVisibility(View.GONE);
                            answerRecyclerview.setVisibility(View.VISIBLE);
                            // setNewData replaces the adapter's list rather than appending to it.
                            mAdapter.setNewData(mList);
                        }

                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Besides filling the header views, the response sets qid and qTitle, which collect, cancel
     * and answer read later, and it installs the top-bar collect item.
     */
    private void getFaqDetailDate() {
        HttpParam httpParam = new HttpParam("/faq/detail");
        httpParam.putParam("qid", qid);
        httpParam.putParam("token", !SPCacheUtil.isAccountLogin() ? "" : SPCacheUtil.getToken());
        CommunityAPI.getFaqDetail(httpParam, new SimpleOnHttpTaskListener<QuestionInfoBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(QuestionInfoBean model) {
                if (null != model) {
                    if (model.checkSuccess()) {
                        // qid takes the server's id so that later collect, cancel and answer calls
                        // send it.
                        qid = model.getData().getId();
                        qTitle = model.getData().getTitle();
                        questionTitle.setText(model.getData().getTitle());

                        if (!TextUtils.isEmpty(model.getData().getContent())) {
                            questionContent.setVisibility(View.VISIBLE);
                            questionContent.setText(model.getData().getContent());
                        } else {
                            questionContent.setVisibility(View.GONE);
                        }

                        questionQuizzer.setText(model.getData().getUser().getUser_name());
                        questionTime.setText(DateUtil.getYMD(model.getData().getCreate_time()));
                        questionAnswerCount.setText(StringUtils.linkString(model.getData().getAnswer_num(), getString(R.string.base_answer_text)));
                        tagLayout.setAdapter(new CommunityBasicTagAdapter(mContext, model.getData().getIndustry_name()));
                        // is_collect picks the top-bar item: 0 shows the plain icon that collects,
                        // 1 the selected icon that cancels, -1 the plain icon that opens login
                        // with request code 2; any other value adds no item.
                        if (model.getData().getIs_collect() == 0) {
                            addRightItemView(R.drawable.norderen_dark_collect, new TopBarView.OnTopBarItemClickListener() {
                                @Override
                                public void onItemClick(TopBarItemView item) {
                                    //收藏
                                    toCollect();
                                }
                            });

                        } else if (model.getData().getIs_collect() == 1) {
                            addRightItemView(R.drawable.collect_selected_icon, new TopBarView.OnTopBarItemClickListener() {
                                @Override
                                public void onItemClick(TopBarItemView item) {
                                    cancelCollect();
                                }
                            });
                        }else if (model.getData().getIs_collect() == -1){
                            addRightItemView(R.drawable.norderen_dark_collect, new TopBarView.OnTopBarItemClickListener() {
                                @Override
                                public void onItemClick(TopBarItemView item) {
                                    startActivityForResult(new Intent(mContext,LoginActivity.class)
                                            .putExtra("login_from",QuestionInfoActivity.class.getSimpleName()),2);
                                }
                            });
                        }
                        // The answer button shows for is_myself 0 or -1 and hides for any other
                        // value.
                        if (model.getData().getIs_myself()==0||model.getData().getIs_myself()==-1){
                            //可回答
                            answerQuestion.setVisibility(View.VISIBLE);
                        }else{
                            answerQuestion.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Collects this question by qid. On success it sets RESULT_OK for the caller and puts the
     * selected icon, wired to cancelCollect, on the top bar. The server message is toasted
     * whenever a bean arrives, whether or not it succeeded.
     */
    private void toCollect() {
        GeneralApi.collect("4", qid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (null != bean) {
                    if (bean.checkSuccess()) {
                        // Lets the screen that opened this one see that the collect state changed.
                        setResult(RESULT_OK);
                        addRightItemView(R.drawable.collect_selected_icon, new TopBarView.OnTopBarItemClickListener() {
                            @Override
                            public void onItemClick(TopBarItemView item) {
                                cancelCollect();
                            }
                        });
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //取消收藏
    private void cancelCollect() {
        // Mirrors toCollect: on success it sets RESULT_OK and puts back the plain icon, wired to
        // toCollect.
        GeneralApi.cancelCollect("4", qid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (null != bean) {
                    if (bean.checkSuccess()) {
                        setResult(RESULT_OK);
                        addRightItemView(R.drawable.norderen_dark_collect, new TopBarView.OnTopBarItemClickListener() {
                            @Override
                            public void onItemClick(TopBarItemView item) {
                                toCollect();
                            }
                        });
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Answering needs an account; guests go to login with request code 4, which reloads both the
     * detail and the replies when login returns.
     */
    @OnClick(R.id.answer_question)
    public void onClick() {
        if (SPCacheUtil.isAccountLogin()){
            startToAnswerAct(qid,qTitle);
        }else {
            startActivityForResult(new Intent(mContext,LoginActivity.class)
                .putExtra("login_from",QuestionInfoActivity.class.getSimpleName()),4);
        }
    }

    /**
     * Request code 1 makes onActivityResult reload the replies when the answer screen returns
     * RESULT_OK.
     */
    private void startToAnswerAct(String qId,String qTitle) {
        Intent intent = new Intent(mContext,AnswerQuestionActivity.class);
        intent.putExtra("qid",qId);
        intent.putExtra("q_title",qTitle);
        startActivityForResult(intent,1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled login, drops the pending action.
        if (resultCode==RESULT_OK){
            if (requestCode==1){
                getFaqList();
            }else if (requestCode==2){
                // Code 2 came from the guest collect item, so the collect runs now that the user
                // has logged in.
                toCollect();
            }else if (requestCode==3){
                // Code 3 replays the like with the position and view saved before login, then
                // reloads the replies.
                toDianZan(mAdapter.getData().get(selectPos).getId(),dzText);
                getFaqList();
            }else if (requestCode==4){
                // Code 4 reloads the detail as well, so is_collect and is_myself come back for the
                // logged-in user.
                getFaqDetailDate();
                getFaqList();
            }
        }
    }
}
