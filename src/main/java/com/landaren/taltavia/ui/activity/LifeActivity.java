/*
 * Lists overseas-life articles page by page, with pull-to-refresh and scroll-triggered loading of
 * more items, and opens the tapped article in a web view screen. initViews wires the pull-down
 * view and the paged adapter, then fetches the first page. Refresh, load-more and the first load
 * all go through getPageDate, which hands successful responses to inputNewData. The shared mPage
 * counter holds the next page to fetch: it grows only when a page returns items, and a refresh
 * resets it to 1. inputNewData also decides whether the adapter footer keeps offering more or
 * shows the end.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.AbroadLifeAdapter;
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

public class LifeActivity extends TopBarActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.project_recyclerview)
    RecyclerView projectRecyclerview;
    @BindView(R.id.pullrefresh)
    XPullDownView pullrefresh;
    @BindView(R.id.info_line)
    View infoLine;

    private List<StrategyMoreListBean.DataBean.ListBean> mList;
    private AbroadLifeAdapter mAdapter;
    /**
     * Next page number to request; starts at 1 and is advanced only after a non-empty page
     * arrives.
     */
    private int mPage = 1;
    PopupWindow classifyPop;
    int btnState = 0;
    TextView classifyField;
    RecyclerView classifyFieldGv;

    @Override
    protected void initTopBar() {
        setTitle("海外生活");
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
                // Pull-down reloads from the first page; isRefresh keeps the full-screen loading
                // dialog from showing over the pull header.
                mPage = 1;
                getPageDate(true, false);
            }
        });
        projectRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AbroadLifeAdapter(mList);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        projectRecyclerview.setAdapter(mAdapter);
        // The adapter gets the RecyclerView here so it can call onLoadMoreRequested as the list
        // scrolls near its end.
        mAdapter.setOnLoadMoreListener(this, projectRecyclerview);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each field is read from the adapter's current data, not mList, because mList is
                // replaced by the latest page on every response. The title is passed twice, once
                // as the screen title and once as h5_title.
                toInfoDetail(((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getH5_url(),
                        ((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getTitle(),
                        ((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getId(),
                        ((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getIs_collect(),
                        ((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getImg_url(),
                        ((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getContent(),
                        ((StrategyMoreListBean.DataBean.ListBean) mAdapter.getData().get(position)).getTitle());
            }
        });
        getPageDate(false,false);
    }

    public void toInfoDetail(String url, String title, String info_id, int is_collect, String img_url, String content,String h5_title) {
        Intent intent = new Intent(mActivity, CommunityWebViewActivity.class);
        intent.putExtra("to_type", "show_two");
        intent.putExtra("web_url", url);
        intent.putExtra("mTitle", title);
        intent.putExtra("imgs", img_url);
        intent.putExtra("content", content);
        intent.putExtra("info_id", info_id);
        intent.putExtra("is_collect", is_collect);
        intent.putExtra("h5_title",h5_title);
        // Request code 99 identifies this launch if a result is returned.
        startActivityForResult(intent, 99);
    }

    /**
     * The flags pick the UI behaviour: both false is the first load (loading dialog), isRefresh is
     * a pull-down, and isLoadMore is a footer request whose failures must be reported back to the
     * adapter.
     */
    private void getPageDate(final boolean isRefresh,final boolean isLoadMore) {
        // Requests page mPage with the fixed arguments "2" and "10".
        CommunityAPI.getStrategyMoreList("2",String.valueOf(mPage),"10", new SimpleOnHttpTaskListener<StrategyMoreListBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh && !isLoadMore) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(StrategyMoreListBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        inputNewData(bean,isLoadMore);
                    } else {
                        // A response that arrives but fails its own check only shows its message;
                        // the list and page counter stay as they were.
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(StrategyMoreListBean bean) {
                // Only a load-more needs resetting on failure, so the footer offers a retry
                // instead of staying stuck in its loading state.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Runs after every outcome, so both the dialog and the pull header are always
                // closed.
                dismissLoadingDialog();
                pullrefresh.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Merges one page into the adapter and sets the footer state. If total is 25 and each page
     * holds 10 items, pages bring the adapter to 10, 20 and then 25 items; the first two calls
     * keep load-more open and the third reaches 25 >= 25 and ends it.
     */
    private void inputNewData(StrategyMoreListBean bean,boolean isLoadMore) {
        int totalSize = bean.getData().getTotal();
        mList = bean.getData().getList();
        if (!ListUtils.isEmpety(mList)) {
            mPage++;
        }
        // A load-more appends; a first load or refresh replaces the list, but only when the new
        // page has items, so an empty reply leaves the shown items in place.
        if (isLoadMore) {
            mAdapter.addData(bean.getData().getList());
        } else {
            if (!ListUtils.isEmpety(mList)) {
                mAdapter.setNewData(mList);
            }
        }
        if (mAdapter.getData().size()>=totalSize){
            mAdapter.loadMoreEnd();
        } else {
            if (!ListUtils.isEmpety(mList)) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getPageDate(false,true);
    }

    /**
     * Builds a full-screen, non-focusable popup whose own content dismisses it on any touch.
     * Returning false lets the touch keep propagating after the dismissal.
     */
    private void initClassifyPop() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.norderen_classify_pop_layout, null);
        classifyPop = new PopupWindow(customView);
        classifyPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);// 设置取得窗口的宽
        classifyPop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);// 设置取得窗口的高
        classifyPop.setFocusable(false);
        classifyPop.setOutsideTouchable(true);
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (classifyPop != null && classifyPop.isShowing()) {
                    classifyPop.dismiss();
                }
                return false;
            }
        });
        classifyField = customView.findViewById(R.id.classify_field);
        classifyFieldGv = customView.findViewById(R.id.classify_field_gv);
    }
}
