/*
 * Shows a paged list of items from AccountApi.getCollectPsp and opens a detail screen for the item
 * that is tapped. The field mPage is shared by every request path: it is reset to 1 before a full
 * reload and advanced after each non-empty page. The first load (lazyData) and reloads after a
 * detail screen returns RESULT_OK show a loading dialog and replace the list. A pull refresh also
 * replaces the list, but without the dialog. Scrolling to the end appends the next page through
 * onLoadMoreRequested.
 */
package com.landaren.taltavia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CollectCommunityAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.CollectCommunityBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.CommunityWebViewActivity;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

import java.util.List;

public class CollectCommunityFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullrefresh)
    XPullDownView pullrefresh;
    private CollectCommunityAdapter mAdapter;
    /**
     * Number of the next page to request. Because it only advances when a non-empty page arrives,
     * an empty or unsuccessful response requests the same page again next time.
     */
    private int mPage = 1;

    //知识库
    public static final String COMMUNITY_CATE = "3";
    //问答
    public static final String ASK_CATE = "4";


    @Override
    protected int getContentView() {
        return R.layout.viewpage_fragment_layout;
    }

    /**
     * Nothing is loaded here; the first request is made from lazyData.
     */
    @Override
    protected void loanData() {

    }

    @Override
    protected void initViews(View view) {

        pullrefresh.setHeader(new NorderenHeader());
        // A pull refresh restarts at page 1 and passes isRefresh=true, so no loading dialog is
        // shown and the returned page replaces the list.
        pullrefresh.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData(true, false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no rows; requestData fills it through setNewData or addData.
        mAdapter = new CollectCommunityAdapter(null);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        recyclerView.setAdapter(mAdapter);
        // This is called after setAdapter and before disableLoadMoreIfNotFullPage, which checks
        // against the RecyclerView that this call hands to the adapter.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's cate chooses the screen. "3" opens the web view with url, title, id
                // and is_collect=1 under request code 99. "4" opens the question screen with qid
                // under request code 1. An empty or other cate does nothing.
                String cate=mAdapter.getData().get(position).getCate();
                if(!TextUtils.isEmpty(cate)){
                    if(cate.equals(COMMUNITY_CATE)){//知识库
                        Intent intent=new Intent(mActivity,CommunityWebViewActivity.class);
                        intent.putExtra("to_type", "show_two");
                        intent.putExtra("web_url", mAdapter.getData().get(position).getH5_url());
                        intent.putExtra("mTitle", mAdapter.getData().get(position).getH5_title());
                        intent.putExtra("info_id",mAdapter.getData().get(position).getId());
                        intent.putExtra("is_collect",1);
                        startActivityForResult(intent,99);

                    }else if(cate.equals(ASK_CATE)){//问答
                        startActivityForResult(new Intent(mActivity,QuestionInfoActivity.class)
                                .putExtra("qid",mAdapter.getData().get(position).getId()),1);

                    }

                }
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        requestData(false, true);
    }

    @Override
    protected void lazyData() {

        // This is the first load: both flags are false, so the dialog is shown and the result
        // replaces the list starting from mPage 1.
        requestData(false, false);

    }


    /**
     * The flags decide two things: whether the dialog is shown (only when both are false) and
     * whether rows are appended (isLoadMore) or replace the list. For example, with a total of 25
     * and 10 rows per page, pages 1 and 2 end in loadMoreComplete. Page 3 brings the count to 25
     * >= 25, so it ends in loadMoreEnd.
     */
    private void requestData(final boolean isRefresh, final boolean isLoadMore) {


        AccountApi.getCollectPsp(mPage,new SimpleOnHttpTaskListener<CollectCommunityBean>() {

            @Override
            public void onBegin() {
                if (!isRefresh && !isLoadMore) {
                    showGifLoadingDialog();
                }

            }

            @Override
            public void onSuccess(CollectCommunityBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    List<CollectCommunityBean.DataBean.ListSBean> mList = bean.getData().getList_s();
                    // An empty page leaves mPage unchanged.
                    if (!ListUtils.isEmpety(mList)) {
                        mPage++;
                    }
                    if (isLoadMore) {
                        mAdapter.addData(bean.getData().getList_s());
                    } else {
                        // The list is replaced even when mList is empty, so a reload that returns
                        // nothing shows the empty layout.
                        mAdapter.setNewData(mList);
                    }
                    // End of data is judged by the server's total against the rows now held, not
                    // by page size.
                    if (mAdapter.getData().size() >= bean.getData().getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }

            }

            @Override
            public void onFinish() {
                // This is also called for refresh and load-more requests that never showed the
                // dialog.
                dismissLoadingDialog();
                // If the adapter is still loading here, onSuccess did not settle the footer (for
                // example, an unsuccessful bean), so the footer is switched to its fail state.
                if (isLoadMore && mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
                // The pull view can be null once the view bindings have been cleared.
                if (pullrefresh != null) {
                    pullrefresh.onFinishFreshAndLoad();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a return from either detail screen (request 99 or 1)
        // reloads from page 1 with the dialog.
        if (resultCode == Activity.RESULT_OK) {
            mPage = 1;
            requestData(false, false);
        }
    }
}
