/*
 * Shows the user's question-and-answer messages as a paged list with pull-to-refresh and
 * load-more, fetched through AccountApi.getMyFqaMsg in pages of ten. Pull-down refresh resets
 * mPage to 1 and the adapter's load-more callback increments it. Both go through loanData to
 * requestData, whose listener replaces or appends rows depending on mPage. Tapping a row marks
 * that message read on the server and opens its question, and the title bar's right item marks all
 * messages read. A no-network banner follows NetWorkUtil.hasMobileNet, and tapping it retries the
 * load once a connection is reported.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.QAMsgAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.fragment.TopBarFragment;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.MyFqaMsgBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.List;

public class QAMsgFragment extends TopBarFragment  implements XPullDownView.OnRefereshListener ,BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Page size, sent to the API as a string; pages are counted from 1 in mPage.
     */
    public static final String SIZE = "10";
    /**
     * Category sent with the read-state request to mark every message read; marking a single
     * message sends an empty category instead.
     */
    public static final String QA_MSG_ALL_READED = "2";

    @BindView(R.id.pullrefresh)
    XPullDownView mPullRefreshView;
    @BindView(R.id.qa_msg_recyvler)
    RecyclerView mRecycleView;

    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;
    /**
     * 1-based page index shared by refresh, load-more and the request listener; a failed load-more
     * rolls it back, so the next attempt repeats the same page.
     */
    private int mPage = 1;
    private QAMsgAdapter mAdapter;
    private View mEmptyView;
    /**
     * Starts false, so the first load shows the loading dialog; onFinish sets it true after any
     * request, so later loads skip the dialog.
     */
    private boolean mIsRefresh;

    @Override
    protected int getContentView() {
        return R.layout.norderen_ask_and_answer_fragment;
    }

    @Override
    protected void loanData() {
        // mIsRefresh only decides whether the loading dialog appears; which page is fetched comes
        // from mPage.
        requestData(mIsRefresh);
    }

    private void requestData(final boolean isRefresh) {
        AccountApi.getMyFqaMsg(mPage, SIZE, new SimpleOnHttpTaskListener<MyFqaMsgBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(MyFqaMsgBean dataBean) {
                if (dataBean != null && dataBean.checkSuccess()) {
                    MyFqaMsgBean.DataBean data = dataBean.getData();
                    if (data != null) {
                        List<MyFqaMsgBean.DataBean.ListBean> list = data.getList();
                        // Page 1 replaces the adapter contents and installs the empty view when
                        // nothing came back; later pages append to what is already shown.
                        if (mPage == 1) {
                            if (list.isEmpty()) {
                                setEmptyView();
                            }
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        mAdapter.loadMoreComplete();
                        // Example: with a total of 23 and pages of 10, the adapter holds 23 rows
                        // after page 3, so loadMoreEnd stops further load-more calls.
                        if (mAdapter.getData().size() >= data.getTotal()) {
                            mAdapter.loadMoreEnd();
                        }
                        // Returning here skips the failure path below, which is reached when the
                        // response fails its check or carries no data object.
                        return;
                    }

                }
                onFaild(0);
            }

            @Override
            public void onError(MyFqaMsgBean dataBean) {
                onFaild(0);
            }

            @Override
            public void onFaild(int resposeCode) {
                // A failed later page rolls the counter back, e.g. a load from 2 to 3 fails and
                // mPage returns to 2; a failed first page only clears the adapter's loading state.
                if (mPage != 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                } else {
                    mAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onFinish() {
                mIsRefresh = true;
                dismissLoadingDialog();
                // Runs after success and failure alike, so the pull-down header and footer always
                // stop animating.
                mPullRefreshView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void initViews(View view) {
        mPullRefreshView.setHeader(new NorderenHeader());
        mPullRefreshView.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loanData();
                mPullRefreshView.onFinishFreshAndLoad();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new QAMsgAdapter();
        // Custom footer shown while the adapter loads the next page.
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mRecycleView.setAdapter(mAdapter);
        // The adapter calls this fragment's onLoadMoreRequested when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Only message rows are handled; the read request is sent without waiting for its
                // result, and the question page opens at once with the row's data_id as the "qid"
                // extra.
                if (item != null && item instanceof MyFqaMsgBean.DataBean.ListBean) {
                    MyFqaMsgBean.DataBean.ListBean listBean = (MyFqaMsgBean.DataBean.ListBean) item;
                    requestMsgReaded(listBean,"",false);
                    startActivity(new Intent(mActivity, QuestionInfoActivity.class)
                            .putExtra("qid", listBean.getData_id()));
                }
            }
        });
        // Sets the no-network banner from the current network state once the views exist.
        setOffNetView();

    }

    @Override
    protected void initTitleBar() {
        setTitle(getString(R.string.qa_msg));
        showLeftItemView(true);
        addRightItemView(getString(R.string.all_read_text), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                // A null item sends an empty id with category "2", and isRefresh true makes the
                // success handler mark every loaded row read.
                requestMsgReaded(null,QA_MSG_ALL_READED,true);
            }
        });
    }

    /**
     * Pull-to-refresh entry from XPullDownView.OnRefereshListener, doing the same page reset as
     * the listener set in initViews.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loanData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onFaild undoes this if that page fails.
        mPage++;
        loanData();
    }

    private void setEmptyView() {
        // Inflated once and then reused; the image is hidden, so only the no-messages text shows.
        if (null == mEmptyView) {
            mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.norderen_empty_layout, null);
            mEmptyView.findViewById(R.id.empty_view_img).setVisibility(View.GONE);
            ((TextView) mEmptyView.findViewById(R.id.empty_view_tv)).setText(R.string.no_ask_answer_msg);
        }
        mAdapter.setEmptyView(mEmptyView);
    }

    /**
     *
     * @param item 更新已读状态
     * @param cate 所以已读标识 "" 或"2"
     * @param isRefresh 是否全部已读刷新
     */
    private void requestMsgReaded(final MyFqaMsgBean.DataBean.ListBean item, String cate, final boolean isRefresh) {
        // The id stays empty when no item is given, which is the mark-all case.
        String id="";
        if (item!=null){
            id=item.getId();
        }
        AccountApi.getMsgReaded(id, cate, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(BaseBean dataBean) {
                // For mark-all, every loaded row's state becomes "1" locally, so the list updates
                // without refetching, and a toast repeats the action's label.
                if (isRefresh){
                    if (mAdapter!=null){
                       List<MyFqaMsgBean.DataBean.ListBean> data = mAdapter.getData();
                        for (MyFqaMsgBean.DataBean.ListBean dataBean1 : data) {
                            if (dataBean1!=null){
                                dataBean1.setState("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showLong(getString(R.string.all_read_text));
                }else {
                 // Single-message case: only the row passed from the click handler is updated.
                 item.setState("1");
                 mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @OnClick(R.id.none_net_layout)
    public void onclick(){
        // Retries only when a connection is reported: it hides the banner, then reloads the
        // current page.
        if(NetWorkUtil.hasMobileNet()){
            setOffNetView();
            loanData();
        }
    }

    private void setOffNetView() {
        if(NetWorkUtil.hasMobileNet()){
            mNoneNetView.setVisibility(View.GONE);
        }else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }

    }
}
