/*
 * Shows all reviews for one listing in a pull-to-refresh list with paging. initViews reads the HID
 * and schoolorcityType extras, wires refresh and load-more to getPageDate, and loads page one.
 * Each reply goes through inputNewData, which replaces or appends the adapter's data and advances
 * mPage. The adapter's data size compared with the server's total decides when load-more ends.
 */
package com.landaren.taltavia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.RentAllReviewAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.RentAllReviewBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RentAllReviewActivity extends TopBarActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.all_review_recyclerview)
    RecyclerView allReviewRecyclerview;

    @BindView(R.id.all_pullrefresh)
    XPullDownView allPullrefresh;

    private RentAllReviewAdapter adapter;
    private List<RentAllReviewBean.DataBean.ListBean> mlist = new ArrayList<>();
    private String mHid;
    /**
     * Defaults to "1" when the caller passes no type.
     */
    private String mType;
    /**
     * Next page to request; reset to 1 on refresh and raised only after a non-empty page arrives.
     */
    private int mPage = 1;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.rent_all_review_title));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_rent_all_review_act;
    }

    @Override
    protected void initViews() {
        mHid = getIntent().getStringExtra("HID");
        mType = getIntent().getStringExtra("schoolorcityType");
        if (TextUtils.isEmpty(mType)) {
            mType = "1";
        }
        allPullrefresh.setHeader(new NorderenHeader());
        allPullrefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the reload so the refreshed list starts from the first page and
                // replaces the old data.
                mPage = 1;
                getPageDate(true, false);
            }
        });
        allReviewRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RentAllReviewAdapter(mlist);
        allReviewRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, allReviewRecyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(R.layout.norderen_empty_layout);
        getPageDate(false, false);
    }

    /**
     * The two flags pick the mode: both false is the first load, the only one that shows the gif
     * dialog. mPage and the fixed "10" are sent as strings.
     */
    private void getPageDate(final boolean isRefresh, final boolean isLoadMore) {
        ApartmanetApi.getAllReview(mHid, mType, mPage + "", "10", new SimpleOnHttpTaskListener<RentAllReviewBean>() {

            @Override
            public void onBegin() {
                if (!isRefresh && !isLoadMore)
                    showGifLoadingDialog();
            }

            @Override
            public void onSuccess(RentAllReviewBean rentAllReviewBean) {
                if (rentAllReviewBean != null) {
                    if (rentAllReviewBean.checkSuccess()) {
                        if (rentAllReviewBean.getData() != null) {
                            inputNewData(rentAllReviewBean, isLoadMore);
                        }
                    } else {
                        ToastUtil.showShort(rentAllReviewBean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                // Only load-more reports a failure to the adapter, so the adapter can show its
                // failed state at the list end.
                if (isLoadMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                allPullrefresh.onFinishFreshAndLoad();
            }
        });
    }

    private void inputNewData(RentAllReviewBean rentAllReviewBean, boolean isLoadMore) {
        // mlist is rebound to the returned page, so after a load-more it holds only that page, not
        // the whole list.
        mlist = rentAllReviewBean.getData().getList();
        int totalSize = rentAllReviewBean.getData().getTotal();
        if (!ListUtils.isEmpety(mlist)) {
            mPage++;
        }
        // Example with total 23: page 1 brings 10 rows (mPage 2, 10 < 23, complete), page 2 makes
        // 20 (mPage 3), and page 3 adds 3, so the size 23 reaches the total and load-more ends.
        if (isLoadMore) {
            adapter.addData(rentAllReviewBean.getData().getList());
        } else {
            adapter.setNewData(mlist);
        }
        //如果没有更多数据了,则禁用上拉加载更多功能
        if (adapter.getData().size() >= totalSize) {
            adapter.loadMoreEnd();
        } else if (!ListUtils.isEmpety(mlist)) {
            // Completes only for a non-empty page. An empty page below the total ends load-more.
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page in mPage, which inputNewData has already advanced past the last page
        // that arrived.
        getPageDate(false, true);

    }
}
