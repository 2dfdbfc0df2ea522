/*
 * Lists the user's own questions or answers ten per page from AccountApi.getMyFQA, with
 * pull-to-refresh and load-more on a RecyclerView. The position argument picks the type: 0 means
 * questions and any other value means answers. mPage is shared by refresh, load-more and the
 * request callbacks: refresh resets it to 1, load-more raises it before requesting, and failures
 * lower it again. A first-page reply replaces the list, shows the empty view when nothing came
 * back and reports both totals to TitleNumListener. Later pages append until the list reaches the
 * total for its type.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.MyQAAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.MyFQABean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

import java.util.List;

/**
 * @Desciption 我的提问/回答 fragment
 */
public class MyAskAndAnswerFragment extends WindowFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        XPullDownView.OnRefereshListener {

    /**
     * Type codes sent to getMyFQA and passed to MyQAAdapter; SIZE is the page size, sent as a
     * string.
     */
    public final static String QUESTION_TYPE = "1";
    public final static String ANSWER_TYPE = "2";
    public final static String SIZE = "10";

    @BindView(R.id.pullrefresh)
    XPullDownView mPullRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;

    private MyQAAdapter mAdapter;
    /**
     * Current page, counting from 1; it is changed before each request and rolled back on failure.
     */
    private int mPage = 1;
    private String mType;
    private int mPoistion;
    /**
     * Starts false so the first load shows the gif dialog; onFinish sets it true, so later
     * refreshes and load-mores skip the dialog.
     */
    private boolean isRefresh;

    private View mEmptyView;
    private Button mEmptyBtn;
    private TextView mEmptyTv1;
    private TextView mEmptyTv2;

    /**
     * Set by the host to receive the question and answer totals; may stay null.
     */
    public TitleNumListener mTitleNumListener;

    public static MyAskAndAnswerFragment newInstance(int poistion) {
        MyAskAndAnswerFragment fragment = new MyAskAndAnswerFragment();
        Bundle args = new Bundle();
        args.putInt("position", poistion);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initViews and every request read mType, so it has to be set from the arguments before them.
     */
    @Override
    protected int getContentView() {
        if (getArguments() != null) {
            mPoistion = getArguments().getInt("position");
            if (mPoistion == 0) {
                mType = QUESTION_TYPE;

            } else {
                mType = ANSWER_TYPE;
            }
        }
        return R.layout.norderen_my_ask_answer_fragment;
    }

    @Override
    protected void loanData() {
        requestData(isRefresh);
    }

    /**
     * The parameter only controls the dialog; the page comes from mPage, so callers set mPage
     * first.
     */
    public void requestData(final boolean isRefresh) {
        AccountApi.getMyFQA(mPage, SIZE, mType, new SimpleOnHttpTaskListener<MyFQABean>() {
            @Override
            public void onBegin() {
                if (!isRefresh) {
                    showGifLoadingDialog();
                }

            }

            // A failed load-more marks the footer as failed; other failures show nothing.
            @Override
            public void onFaild(int resposeCode) {
                if (mPage > 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }

            // Error replies get the same rollback; on page 1 nothing is undone and the list keeps
            // its data.
            @Override
            public void onError(MyFQABean bean) {
                if (mPage > 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(MyFQABean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            List<MyFQABean.DataBean.ListBean> listBeen = bean.getData().getList();
                            // Page 1 replaces the data so a refresh discards older pages; the
                            // empty view is set up before setNewData so it shows when the list is
                            // empty.
                            if (mPage == 1) {
                                if (listBeen.isEmpty()) {
                                    initEmptyView();
                                }
                                if (mTitleNumListener != null) {
                                    mTitleNumListener.onGetTitleNum(bean.getData().getQuestion_total(),
                                            bean.getData().getAnswer_total());

                                }
                                mAdapter.setNewData(listBeen);
                            } else {
                                mAdapter.addData(listBeen);
                            }
                            mAdapter.loadMoreComplete();
                            // Totals arrive as strings and must parse as integers. For example, a
                            // question_total of "23" gives 10, 20, then 23 items after page 3, and
                            // 23 >= 23 ends load-more.
                            if (mType.equals(QUESTION_TYPE) && mAdapter.getData().size() >= Integer.valueOf(bean.getData().getQuestion_total())
                                    || mType.equals(ANSWER_TYPE) && mAdapter.getData().size() >= Integer.valueOf(bean.getData().getAnswer_total())) {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A reply that fails checkSuccess shows its message, and the list is left
                        // as it is.
                        ToastUtil.showShort(bean.getMsg());
                    }

                }

            }

            @Override
            public void onFinish() {
                // Sets the field, not the shadowing parameter, so every later load hides the gif
                // dialog.
                MyAskAndAnswerFragment.this.isRefresh = true;
                dismissLoadingDialog();
                mPullRefreshView.onFinishFreshAndLoad();

            }
        });
    }

    /**
     * The empty view is inflated once and reused; its texts and button target depend on mType.
     */
    private void initEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout,
                    null);
            mEmptyBtn = mEmptyView.findViewById(R.id.empty_button);
            mEmptyTv1 = mEmptyView.findViewById(R.id.empty_title);
            mEmptyTv2 = mEmptyView.findViewById(R.id.empty_content);
        }
        if (mAdapter != null) {
            if (mType.equals(QUESTION_TYPE)) {
                mEmptyBtn.setText(getString(R.string.ask_a_question_atOnce));
                mEmptyTv1.setText(getString(R.string.no_question));
                mEmptyTv2.setText(getString(R.string.ask_about_rent));
            } else if (mType.equals(ANSWER_TYPE)) {
                mEmptyBtn.setText(getString(R.string.go_to_see));
                mEmptyTv1.setText(getString(R.string.no_answer));
                mEmptyTv2.setText(getString(R.string.share_your_live));
            }
            // The button opens MainActivity with menuId 2, first writing community_page_id 5 and a
            // child page id of 1 for questions or 0 for answers to Const.SP.
            mEmptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.putExtra("menuId", 2);
                    Const.SP.edit().putInt("community_page_id", 5).apply();
                    if (mType.equals(QUESTION_TYPE)) {
                        Const.SP.edit().putInt("community_child_page_id", 1).apply();
                    } else if (mType.equals(ANSWER_TYPE)) {
                        Const.SP.edit().putInt("community_child_page_id", 0).apply();
                    }
                    startActivity(intent);
                }
            });
            mAdapter.setEmptyView(mEmptyView);
        }


    }


    @Override
    protected void initViews(View view) {
        mPullRefreshView.setHeader(new NorderenHeader());
        mPullRefreshView.setOnRefereshListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MyQAAdapter(mType);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecycleView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Both types open the question detail using the item's id.
                if (item != null && item instanceof MyFQABean.DataBean.ListBean) {
                    MyFQABean.DataBean.ListBean bean = (MyFQABean.DataBean.ListBean) item;
                    QuestionInfoActivity.startAcitvity(mActivity, bean.getId());
                }


            }
        });
    }


    /**
     * Hides the root view whenever the fragment is not the menu-visible one; getView is null
     * before the view is created, so the call is skipped then.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the first-page branch then replaces the list.
        mPage = 1;
        loanData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request and is rolled back if the load fails.
        mPage++;
        loanData();
    }

    /**
     * Receives the question and answer totals as strings after each first-page load.
     */
    public interface TitleNumListener {
        public void onGetTitleNum(String questionNum, String answerNum);
    }

    public void setmTitleNumListener(TitleNumListener mTitleNumListener) {
        this.mTitleNumListener = mTitleNumListener;
    }


}
