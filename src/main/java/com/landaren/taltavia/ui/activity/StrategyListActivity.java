/*
 * Shows a paged list of strategy articles that supports pull-to-refresh and load-more. Each page
 * request asks CommunityAPI for ten items at the page number held in mPage. A pull resets mPage to
 * 1, and a load-more keeps the current value. inputNewData advances mPage only when a page returns
 * items, then replaces or appends the adapter's rows and decides whether more pages remain.
 * Tapping a row opens CommunityWebViewActivity with that item's fields.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.MoreStrategyAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.StrategyMoreListBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StrategyListActivity extends TopBarActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.project_recyclerview)
    RecyclerView projectRecyclerview;
    @BindView(R.id.pullrefresh)
    XPullDownView pullrefresh;
    @BindView(R.id.info_line)
    View infoLine;
    /**
     * Holds only the most recently received page, not the whole list. The adapter's own data holds
     * every row shown.
     */
    private List<StrategyMoreListBean.DataBean.ListBean> mList;
    private MoreStrategyAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and is reset to 1 on each pull-to-refresh.
     */
    private int mPage = 1;

    @Override
    protected void initTopBar() {
        setTitle("申请攻略");
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_info_base_act;
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        pullrefresh.setHeader(new NorderenHeader());
        pullrefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getPageDate(true, false);
            }
        });
        projectRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoreStrategyAdapter(mList);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        projectRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, projectRecyclerview);
        // Called before any data arrives, so a first page too short to fill the screen does not
        // trigger an immediate load-more.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's title is passed twice, once as the page title and once as h5_title.
                toInfoDetail(mAdapter.getData().get(position).getH5_url()
                        , mAdapter.getData().get(position).getTitle()
                        , mAdapter.getData().get(position).getId(), mAdapter.getData().get(position).getIs_collect()
                        ,  mAdapter.getData().get(position).getImg_url(), mAdapter.getData().get(position).getContent()
                , mAdapter.getData().get(position).getTitle());
            }
        });
        getPageDate(false, false);
    }

    /**
     * Packs the article's fields as extras and opens the web view with request code 99.
     */
    public void toInfoDetail(String url, String title, String info_id, int is_collect, String img_url, String content, String h5_title) {
        Intent intent = new Intent(mActivity, CommunityWebViewActivity.class);
        intent.putExtra("to_type", "show_two");
        intent.putExtra("web_url", url);
        intent.putExtra("mTitle", title);
        intent.putExtra("imgs", img_url);
        intent.putExtra("content", content);
        intent.putExtra("info_id", info_id);
        intent.putExtra("is_collect", is_collect);
        intent.putExtra("h5_title", h5_title);
        startActivityForResult(intent, 99);
    }

    private void getPageDate(final boolean isRefresh, final boolean isLoadMore) {
        CommunityAPI.getStrategyMoreList("1", String.valueOf(mPage), "10", new SimpleOnHttpTaskListener<StrategyMoreListBean>() {
            @Override
            public void onBegin() {
                // The full-screen loading dialog appears only for the first load. Refresh and
                // load-more rely on the pull header and the list footer instead.
                if (!isRefresh && !isLoadMore) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(StrategyMoreListBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        inputNewData(bean, isLoadMore);
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                // Only a failed load-more updates the footer. A failed first load or refresh just
                // ends the pull state in onFinish.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // pullrefresh may already be null if the response arrives after the views were
                // unbound.
                if (pullrefresh != null) {
                    pullrefresh.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * Example with total 25: first page 10 rows, mPage becomes 2, 10 < 25 so loadMoreComplete
     * runs. The second page appends to 20. The third appends 5, giving 25 ≥ 25, so loadMoreEnd
     * runs. On a refresh, an empty page leaves the current rows in place.
     */
    private void inputNewData(StrategyMoreListBean bean, boolean isLoadMore) {
        int totalSize = bean.getData().getTotal();
        mList = bean.getData().getList();
        if (!ListUtils.isEmpety(mList)) {
            mPage++;
        }
        if (isLoadMore) {
            mAdapter.addData(bean.getData().getList());
        } else {
            if (!ListUtils.isEmpety(mList)) {
                mAdapter.setNewData(mList);
            }
        }
        if (mAdapter.getData().size() >= totalSize) {
            mAdapter.loadMoreEnd();
        } else {
            if (!ListUtils.isEmpety(mList)) {
                mAdapter.loadMoreComplete();
            } else {
                // An empty page while still below the total also ends load-more, so the footer
                // does not keep requesting.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getPageDate(false, true);
    }

    /**
     * Fields for a classification popup that initClassifyPop builds.
     */
    RecyclerView  classifyFieldGv;
    TextView classifyField;
    PopupWindow classifyPop;
    int  btnState = 0;

    /**
     * Inflates the popup content and sizes it to the full screen. It also stores the popup's title
     * view and list view in the fields above.
     */
    private void initClassifyPop() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.norderen_classify_pop_layout, null);
        classifyPop = new PopupWindow(customView);
        classifyPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //设置为全屏
        classifyPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);  //设置为全屏
        classifyPop.setFocusable(false);  //无法获得焦点
        classifyPop.setOutsideTouchable(true);  //点击外部自动关闭
        // Any touch on the popup's content dismisses it. Returning false lets the same touch reach
        // the child views.
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (classifyPop!=null && classifyPop.isShowing()) {
                    classifyPop.dismiss();
                }
                return false;
            }
        });
        classifyField = customView.findViewById(R.id.classify_field);
        classifyFieldGv = customView.findViewById(R.id.classify_field_gv);
    }

}
