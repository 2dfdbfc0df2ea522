/*
 * Lists popular questions as a paged feed. The first page loads lazily, pull-down or an
 * AskAndAnswerEvent with a new tag reloads it, and further pages are appended when the adapter
 * asks for more. Every request goes through getDate, which posts order, size, page and tag to the
 * FAQ list endpoint. A successful response is cached, and a failed first load or refresh falls
 * back to that cache. inputNewData assigns display types, inserts one extra entry carrying the
 * special list on a first page, and advances mPage and the adapter's load-more state. EventBus
 * registration happens in initViews and is undone in onDestroy.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HotAnswerAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.im.event.AskAndAnswerEvent;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class HotAnswerFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.hot_recyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.hot_pullrefresh)
    XPullDownView hotPullrefresh;
    private HotAnswerAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 on a refresh or tag change and advanced only after a
     * page with items arrives.
     */
    private int mPage = 1;
    /**
     * Tag sent with each request; it stays null until an AskAndAnswerEvent sets it.
     */
    private String industryId;
    /**
     * True once the type 2 entry holding specialList has been inserted into the current list. It
     * is reset together with mPage, so a new first page gets the entry again.
     */
    private boolean isSetItemType;
    private List<AskAndAnswerBean.DataBean.ListBean> normalList;
    private List<AskAndAnswerBean.DataBean.ExportBean> specialList;

    @Override
    protected int getContentView() {
        return R.layout.norderen_hot_answer_fragment;
    }

    @Override
    protected void loanData() {
    }

    @Override
    protected void initViews(View view) {
        EventBus.getDefault().register(this);
        hotPullrefresh.setHeader(new NorderenHeader());
        hotPullrefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                isSetItemType = false;
                mPage = 1;
                getDate(true, false);
            }
        });
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HotAnswerAdapter(null);
        // disableLoadMoreIfNotFullPage keeps load-more from firing while the list does not fill
        // the RecyclerView.
        mAdapter.setLoadMoreView(new NorderenFooterView());
        hotRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(HotAnswerFragment.this, hotRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the question details with the tapped item's id under the extra key qid.
                startActivity(new Intent(mActivity, QuestionInfoActivity.class).putExtra("qid", mAdapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * isRefresh and isLoadMore only steer the loading dialog and the failure paths. The page
     * number comes from mPage, so callers reset it before a reload.
     */
    private void getDate(final boolean isRefresh, final boolean isLoadMore) {
        HttpParam param = new HttpParam("/faq/list");
        param.putParam("order", "1");
        param.putParam("size", "10");
        param.putParam("page", String.valueOf(mPage));
        param.putParam("tag", industryId);
        param.generateArgSign();
        CommunityAPI.getFaqList(param, new SimpleOnHttpTaskListener<AskAndAnswerBean>() {
            @Override
            public void onBegin() {
                // Only the initial load shows the dialog; refresh and load-more rely on their own
                // indicators.
                if (!isRefresh && !isLoadMore)
                    showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AskAndAnswerBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    inputNewData(bean, isLoadMore);
                    SPCacheUtil.setAnswerOfCommunit(bean);
                }
            }

            @Override
            public void onError(AskAndAnswerBean bean) {
                // On a first load or refresh, shows the cached last good response instead, if
                // there is one.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                } else if (SPCacheUtil.getAnswerOfCommunit() != null) {
                    inputNewData(SPCacheUtil.getAnswerOfCommunit(), isLoadMore);
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                } else if (SPCacheUtil.getAnswerOfCommunit() != null) {
                    NetWorkUtil.hasMobileNet();
                    inputNewData(SPCacheUtil.getAnswerOfCommunit(), isLoadMore);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // Stops the pull-to-refresh indicator; the null check covers a response arriving
                // while the view field is unset.
                if (hotPullrefresh != null) {
                    hotPullrefresh.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Changes the list inside bean: on a first page it inserts the special entry at the front, and
     * that same list instance is then handed to the adapter.
     */
    private void inputNewData(AskAndAnswerBean bean, boolean isLoadMore) {
        if (bean.getData() != null) {
            int totalSize = bean.getData().getTotal();
            normalList = bean.getData().getList();
            specialList=bean.getData().getExport();
            int dataListSize;
            // dataListSize is one more than the item count while the special entry still has to go
            // in, because the loop below visits that extra slot. For 0 items it stays 0, so
            // nothing is inserted.
            if (normalList.size() <= 2 && normalList.size() > 0 && !isSetItemType) {
                dataListSize = normalList.size() + 1;
            } else if (normalList.size() > 2 && !isSetItemType) {
                dataListSize = normalList.size() + 1;
            } else {
                dataListSize = normalList.size();
            }

            for (int i = 0; i < dataListSize; i++) {
                // For 1 or 2 items the entry is added on the last pass. For example, 2 items give
                // dataListSize 3: items 0 and 1 get type 1, then pass 2 inserts the entry at the
                // front. With more items it is added on pass 2 and the rest shift right. For
                // example, 5 items give 6 passes: a and b get type 1, the entry is inserted, then
                // get(3) to get(5) reach c, d and e.
                if (dataListSize <= 3 && dataListSize > 0) {
                    if (i == dataListSize - 1 && !isSetItemType) {
                        isSetItemType = true;
                        AskAndAnswerBean.DataBean.ListBean listBeanX = new AskAndAnswerBean.DataBean.ListBean();
                        listBeanX.setItemType(2);
                        listBeanX.setList(specialList);
                        normalList.add(0, listBeanX);
                    } else {
                        normalList.get(i).setItemType(1);
                    }
                } else {
                    if (i == 2 && !isSetItemType) {
                        isSetItemType = true;
                        AskAndAnswerBean.DataBean.ListBean listBeanX = new AskAndAnswerBean.DataBean.ListBean();
                        listBeanX.setItemType(2);
                        listBeanX.setList(specialList);
                        normalList.add(0, listBeanX);
                    } else {
                        normalList.get(i).setItemType(1);
                    }
                }
            }
            // The page number moves on only when the response had items, so after an empty page
            // the same number is requested again.
            if (!ListUtils.isEmpety(normalList))
                mPage++;
            // When isSetItemType was already true nothing was inserted, so the appended list holds
            // only type 1 items.
            if (isLoadMore)
                mAdapter.addData(bean.getData().getList());
            else {
                // An empty first page leaves whatever the adapter showed before.
                if (!ListUtils.isEmpety(normalList)) {
                    mAdapter.setNewData(normalList);
                }
            }
            // Load-more stops once the adapter holds at least the server's total. The count
            // leaves out the inserted type 2 entry.
            if (mAdapter.getData().size() - (isSetItemType ? 1 : 0) >= totalSize) {
                // For example, with a total of 25, a first page of 10 items leaves 11 entries,
                // counted as 10, so loading continues. After further pages of 10 and 5 items the
                // count reaches 25 and loading ends.
                mAdapter.loadMoreEnd();
            } else {
                // Below the total, a page with items re-enables loading, while an empty load-more
                // page is reported as a failure.
                if (!ListUtils.isEmpety(normalList))
                    mAdapter.loadMoreComplete();
                else if (isLoadMore)
                    mAdapter.loadMoreFail();
            }
        }

    }

    /**
     * Delivered on the main thread. A new tag restarts paging from page 1 and rebuilds the list
     * with a fresh special entry, without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(AskAndAnswerEvent msg) {
        isSetItemType = false;
        industryId = msg.getIndustryId();
        mPage = 1;
        getDate(true, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing isLoadMore makes a failed request report loadMoreFail instead of falling back to
        // the cache.
        getDate(false, true);
    }

    @Override
    protected void lazyData() {
        // Runs the initial load with both flags false, which is the case that shows the loading
        // dialog.
        getDate(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
