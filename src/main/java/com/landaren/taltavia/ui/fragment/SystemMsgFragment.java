/*
 * Shows the user's system messages as a paged list with pull-down refresh, load-more paging and a
 * mark-all-read action in the top bar. Refresh resets mPage to 1 and load-more raises it; both go
 * through loanData to requestData, which replaces the list on page 1, appends on later pages and
 * steps mPage back when a later page fails. Tapping a message sends a read request and opens the
 * order details screen. A successful read request sets the local state to "1" and redraws the
 * list.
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
import com.landaren.taltavia.adapter.SystemMsgAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.fragment.TopBarFragment;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.SystemMsgBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

import java.util.List;

/**
 * 系统消息
 */

public class SystemMsgFragment extends TopBarFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, XPullDownView.OnRefereshListener {

    @BindView(R.id.pullrefresh)
    XPullDownView mPullRefreshView;
    @BindView(R.id.system_msg_recyvler)
    RecyclerView mRecycleView;
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;//无网络
    private SystemMsgAdapter mAdapter;
    /**
     * Page to request next; 1 means replace the list and any higher value means append. It is
     * lowered again when a later page fails, so a retry asks for the same page.
     */
    private int mPage = 1;
    /**
     * Passed to requestData as isRefresh, where false makes onBegin show the loading dialog;
     * onFinish sets it true after any completed request, success or not.
     */
    private boolean mIsRefresh;//首次加载完成后为true，之后不再显示加载框
    /**
     * Inflated once in setEmptyView and reused on every later empty first page.
     */
    private View mEmptyView;

    /**
     * Page size sent with each list request; the API takes it as a string.
     */
    public static final String SIZE = "10";
    /**
     * Category sent with the mark-all-read request; the single-message read sends an empty
     * category instead.
     */
    public static final String SYS_MSG_ALL_READED = "1";

    @Override
    protected int getContentView() {
        return R.layout.fragment_system_msg;
    }

    @Override
    protected void initViews(View view) {
        mPullRefreshView.setHeader(new NorderenHeader());
        mPullRefreshView.setOnRefereshListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SystemMsgAdapter();
        mAdapter.setLoadMoreView(new NorderenFooterView());
        // Binding load-more to this RecyclerView makes scrolling to the footer call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The instanceof test also rejects null, so only message rows react. The read
                // request and the navigation start together, and the row's state changes only when
                // the request succeeds.
                if (adapter.getItem(position) != null && adapter.getItem(position) instanceof SystemMsgBean.DataBean.ListBean) {
                    SystemMsgBean.DataBean.ListBean bean = (SystemMsgBean.DataBean.ListBean) adapter.getItem(position);
                    requestMsgReaded(bean, "", false);
                    // CLEAR_TOP reuses an order details activity already in the task and finishes
                    // the activities above it.
                    startActivity(new Intent(mActivity, OrderDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("order_id", bean.getData_id()));
                }
            }
        });
        // Shows or hides the no-network banner once at setup; tapping the banner checks the
        // network again.
        setOffNetView();
    }

    /**
     * Marks messages read on the server. With an item, its id is sent and only that row becomes
     * "1". With a null item, an empty id and the category are sent, and isRefresh true makes
     * success mark every loaded row. A failure leaves local state unchanged.
     */
    private void requestMsgReaded(final SystemMsgBean.DataBean.ListBean item, String cate, final boolean isRefresh) {
        AccountApi.getMsgReaded(item != null ? item.getId() : "", cate, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (isRefresh) {//全部已读
                    if (mAdapter != null) {
                        List<SystemMsgBean.DataBean.ListBean> data = mAdapter.getData();
                        // Only rows already loaded into the adapter are changed here; pages not
                        // yet fetched are not touched.
                        for (SystemMsgBean.DataBean.ListBean dataBean : data) {
                            if (dataBean != null) {
                                dataBean.setState("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showLong(getString(R.string.all_read_text));
                } else {//点击已读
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

    @Override
    protected void loanData() {
        // mIsRefresh only decides whether the loading dialog appears; onRefresh or
        // onLoadMoreRequested has already set mPage.
        requestData(mIsRefresh);
    }

    private void requestData(final boolean isRefresh) {
        AccountApi.getMySystemMsg(mPage, SIZE, new SimpleOnHttpTaskListener<SystemMsgBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(SystemMsgBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess() && bean.getData() != null) {
                        List<SystemMsgBean.DataBean.ListBean> list = bean.getData().getList();
                        // Page 1, from the first load or a pull refresh, replaces every row, and
                        // an empty page 1 swaps in the empty view.
                        if (mPage == 1) {
                            mAdapter.setNewData(list);
                            if (list.isEmpty()) {
                                setEmptyView();
                            }
                        } else {
                            mAdapter.addData(list);
                        }
                        // Re-arms the footer so the adapter can ask for the next page.
                        mAdapter.loadMoreComplete();
                        // Example: with a total of 23 and pages of 10 the list grows to 10, 20,
                        // then 23 rows. Only after the third page is 23 >= 23, so load-more then
                        // stops.
                        if (mAdapter.getData().size() >= bean.getData().getTotal()) {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(SystemMsgBean bean) {
                // Undoes the increment from onLoadMoreRequested so a footer retry requests the
                // same page; a failed page 1 keeps the old list.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                if (mPage > 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Set even after a failure, so after the first request the dialog appears only for
                // the no-network retry.
                mIsRefresh = true;
                mPullRefreshView.onFinishFreshAndLoad();
                dismissLoadingDialog();
            }
        });
    }

    @OnClick(R.id.none_net_layout)
    public void onclick() {
        // A tap has effect only when a mobile network is reported; it then hides the banner and
        // reloads the current mPage with the dialog.
        if (NetWorkUtil.hasMobileNet()) {//重新加载
            setOffNetView();
            requestData(false);
        }
    }

    private void setEmptyView() {
        if (mEmptyView == null) {
            // Inflated without a parent because the adapter attaches it as its empty view.
            mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.norderen_empty_layout, null);
            mEmptyView.findViewById(R.id.empty_view_img).setVisibility(View.GONE);
            TextView emptyTv = mEmptyView.findViewById(R.id.empty_view_tv);
            emptyTv.setText(getString(R.string.msg_center_none_sysmsg));
        }
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    protected void initTitleBar() {
        setTitle(getString(R.string.system_msg));
        showLeftItemView(true);
        addRightItemView(getString(R.string.all_read_text), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                // A null item with category "1" turns this into the mark-all-read request.
                requestMsgReaded(null, SYS_MSG_ALL_READED, true);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; requestData lowers it again if this page fails.
        mPage++;
        loanData();
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so onSuccess replaces the list instead of appending.
        mPage = 1;
        loanData();
    }

    /**
     * 无网络时设置view
     */
    private void setOffNetView() {
        // The banner depends only on NetWorkUtil.hasMobileNet and is visible exactly when that
        // returns false.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }
}
