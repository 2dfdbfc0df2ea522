/*
 * Fetches the question list page by page and shows it in a RecyclerView whose adapter handles
 * paging and an empty view. Loads come from three places: the first lazy load shows a loading
 * dialog, pull-to-refresh and tag events reset to page 1, and the adapter's load-more request asks
 * for the page in mPage. Every load goes through getDate, which builds signed parameters and
 * passes successful results to inputNewData. inputNewData tags rows, advances mPage, either
 * appends or replaces the data, and ends or continues paging by comparing the question count with
 * the server total. industryId, written by the EventBus handler, filters every request made after
 * it.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.LatestAskAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.im.event.AskAndAnswerEvent;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 最新提问：the question list newest first (order 2), with pull-to-refresh and paging, filtered by
 * the industry tag that arrives through EventBus. The consultant block (type 2) heads the first page.
 */
public class LatestAskFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.latest_recyclerView)
    RecyclerView latestRecyclerView;
    @BindView(R.id.latest_pullrefresh)
    XPullDownView latestPullrefresh;
    /**
     * Created in initViews; the network callbacks check it for null before touching it.
     */
    private LatestAskAdapter mAdapter;
    /**
     * Next page to request, counted from 1.
     */
    private int mPage = 1;
    /**
     * Null until the first AskAndAnswerEvent arrives; it is sent as the tag parameter of every
     * request.
     */
    private String industryId;

    @Override
    protected int getContentView() {
        return R.layout.norderen_latest_ask_fragment;
    }

    /**
     * Left empty; the first load happens in lazyData instead.
     */
    @Override
    protected void loanData() {
    }

    @Override
    protected void initViews(View view) {
        // Registration must precede any posted AskAndAnswerEvent for the tag filter to take
        // effect; unregistration happens in onDestroy.
        EventBus.getDefault().register(this);
        latestPullrefresh.setHeader(new NorderenHeader());
        latestPullrefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the refreshed response replaces the list rather than being
                // appended.
                mPage = 1;
                getDate(true, false);
            }
        });
        latestRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LatestAskAdapter(null);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        latestRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter trigger onLoadMoreRequested when the footer
        // scrolls into view.
        mAdapter.setOnLoadMoreListener(LatestAskFragment.this, latestRecyclerView);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's data, which includes the consultant block
                // at index 0 after a fresh load.
                AskAndAnswerBean.DataBean.ListBean item = mAdapter.getData().get(position);
                // The consultant block has its own clicks.
                if (item.getItemType() == 1) {
                    startActivity(new Intent(mActivity, QuestionInfoActivity.class).putExtra("qid", item.getId()));
                }
            }
        });
    }

    /**
     * isRefresh and isLoadMore together choose the behaviour: both false is the first load with a
     * dialog, isRefresh alone replaces data without a dialog, isLoadMore appends and reports
     * load-more failure.
     */
    private void getDate(final boolean isRefresh, final boolean isLoadMore) {
        HttpParam param = new HttpParam("/faq/list");
        param.putParam("order", "2");
        param.putParam("size", "10");
        param.putParam("page", String.valueOf(mPage));
        param.putParam("tag", industryId);
        // Signing comes after every putParam so the signature covers the full parameter set.
        param.generateArgSign();
        CommunityAPI.getFaqList(param, new SimpleOnHttpTaskListener<AskAndAnswerBean>() {
            @Override
            public void onBegin() {
                // Refreshes and load-more already show their own indicators, so only the first
                // load shows the dialog.
                if (!isRefresh && !isLoadMore)
                    showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AskAndAnswerBean bean) {
                // A failed business check leaves the current data untouched and only the onFinish
                // cleanup runs.
                if (bean != null && bean.checkSuccess() && mAdapter != null) {
                    inputNewData(bean, isLoadMore);
                }
            }

            @Override
            public void onError(AskAndAnswerBean bean) {
                // Only a load-more call has a footer to mark as failed; a failed refresh just
                // stops the spinner in onFinish.
                if (mAdapter != null && isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                if (mAdapter != null && isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Runs for every outcome, so the dialog and the pull indicator close whether the
                // request succeeded or not.
                dismissLoadingDialog();
                if (latestPullrefresh != null) {
                    latestPullrefresh.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Returns early on a missing data block or list, in which case paging state is not updated.
     */
    private void inputNewData(AskAndAnswerBean bean, boolean isLoadMore) {
        if (bean.getData() == null) {
            return;
        }
        List<AskAndAnswerBean.DataBean.ListBean> list = bean.getData().getList();
        if (list == null) {
            return;
        }
        for (AskAndAnswerBean.DataBean.ListBean listBean : list) {
            // Type 1 marks a question row; the click handler and the count below rely on it.
            listBean.setItemType(1);
        }
        // An empty page leaves mPage unchanged, so the next load-more asks for the same page
        // again.
        if (!ListUtils.isEmpety(list))
            mPage++;
        if (isLoadMore) {
            mAdapter.addData(list);
        } else {
            // The consultant block is added only on a replacing load, so it appears once at the
            // top and never in appended pages.
            if (!ListUtils.isEmpety(bean.getData().getExport())) {
                AskAndAnswerBean.DataBean.ListBean special = new AskAndAnswerBean.DataBean.ListBean();
                special.setItemType(2);
                special.setList(bean.getData().getExport());
                list.add(0, special);
            }
            mAdapter.setNewData(list);
        }
        // Counts questions only, not the consultant block.
        int questions = 0;
        // Example with total 25 and size 10: page 1 gives 10 questions plus the block, 10 < 25 so
        // paging continues; page 3 brings 5 more, 25 >= 25, and loadMoreEnd stops further
        // requests.
        for (AskAndAnswerBean.DataBean.ListBean listBean : mAdapter.getData()) {
            if (listBean.getItemType() == 1)
                questions++;
        }
        if (questions >= bean.getData().getTotal()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * A new tag restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(AskAndAnswerEvent msg) {
        // The new tag is stored before the request so getDate sends it.
        industryId = msg.getIndustryId();
        mPage = 1;
        getDate(true, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the mPage already advanced by the last successful load.
        getDate(false, true);
    }

    @Override
    protected void lazyData() {
        // Runs once the page becomes visible in the pager; this path shows the loading dialog.
        getDate(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
