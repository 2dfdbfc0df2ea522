/*
 * Shows a paged list from AccountApi.getCollectHouse, opens a detail screen chosen by each row's
 * cate, and removes rows. A child view of a row asks GeneralApi.cancelCollect to remove the row on
 * the server, and the row is dropped locally when that call succeeds. The field mPage is shared by
 * the refresh, first-load and load-more paths: it is reset to 1 on refresh and advanced after each
 * non-empty page. onActivityResult also removes a row when a result returns RESULT_OK with a
 * position.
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
import com.landaren.taltavia.adapter.CollectHouseAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.CollectHouseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.BuyHouseDetailActivity;
import com.landaren.taltavia.ui.activity.ProjectInfoAcitvity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.List;

public class CollectHouseFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullrefresh)
    XPullDownView xPullDownView;
    private CollectHouseAdapter mAdapter;
    /**
     * Number of the next page to request. It is reset to 1 on pull refresh and advanced only when
     * a page has rows.
     */
    private int mPage = 1;
    /**
     * These are the cate values that choose a detail screen in onItemClick. The same cate is also
     * sent to cancelCollect.
     */
    public static final String RENT_CATE = "1";
    public static final String BUY_CATE = "2";
    public static final String RENT_ROOM = "5";


    @Override
    protected int getContentView() {
        return R.layout.viewpage_fragment_layout;
    }

    @Override
    protected void loanData() {

    }

    @Override
    protected void initViews(View view) {
        xPullDownView.setHeader(new NorderenHeader());
        // A refresh restarts at page 1 without the loading dialog.
        xPullDownView.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requeseData(true, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CollectHouseAdapter(null);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each detail screen receives the item id as "HID" and the adapter position as
                // "position". A row whose cate is empty or unknown opens nothing.
                String hid=mAdapter.getData().get(position).getId();
                String cate=mAdapter.getData().get(position).getCate();
                if(!TextUtils.isEmpty(cate)){
                    if(cate.equals(BUY_CATE)){//购买
                        startActivity(new Intent(mActivity, BuyHouseDetailActivity.class)
                                .putExtra("position",position).putExtra("HID",hid));
                    }else if(cate.equals(RENT_CATE)){//租房
                        startActivity(new Intent(mActivity,ProjectInfoAcitvity.class)
                                .putExtra("position",position).putExtra("HID",hid));
                    }else if(cate.equals(RENT_ROOM)){//租jian
                        startActivity(new Intent(mActivity,RoomInfoActivity.class)
                                .putExtra("position",position).putExtra("HID",hid));
                    }
                }
            }
        });
        // A tap on a row's child view removes that entry through cancelCollcet, using the row's
        // cate and id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectHouseBean.DataBean.ListBean bean=mAdapter.getData().get(position);
                cancelCollcet(bean.getCate(),bean.getId(),position);
            }
        });

    }

    /**
     * The row is removed by the index captured at tap time. It is taken out of the adapter only
     * when the server reports success; otherwise the list is left as it was.
     */
    private void cancelCollcet(String cate, String hid, final int position) {
        GeneralApi.cancelCollect(cate, hid, new SimpleOnHttpTaskListener<BaseBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if(bean!=null && bean.checkSuccess()){

                    mAdapter.remove(position);
                }

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * This is the first load: the dialog is shown and, if the page has rows, they replace the
     * list.
     */
    @Override
    protected void lazyData() {
        requeseData(false, false);
    }

    /**
     * The flags work as in the other list: both false shows the dialog, and isLoadMore appends
     * instead of replacing.
     */
    public void requeseData(final boolean isRefresh, final boolean isLoadMore) {


        AccountApi.getCollectHouse(mPage, new SimpleOnHttpTaskListener<CollectHouseBean>() {

            @Override
            public void onBegin() {
                if (!isRefresh && !isLoadMore) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(CollectHouseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    List<CollectHouseBean.DataBean.ListBean> mList = bean.getData().getList();
                    // Rows are applied only when the page is non-empty. An empty page leaves both
                    // mPage and the shown rows unchanged, refresh included; the footer is still
                    // settled below.
                    if (!ListUtils.isEmpety(mList)) {
                        mPage++;
                        if (isLoadMore) {
                            mAdapter.addData(bean.getData().getList());
                        } else {
                            mAdapter.setNewData(mList);
                        }
                    }
                    // For example, with a total of 12 and 12 rows held, 12 >= 12 ends load-more.
                    // With 10 rows held, the footer stays ready for the next page.
                    if (mAdapter.getData().size() >= bean.getData().getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // A load-more that is still loading here was not settled by onSuccess, so the
                // footer shows its fail state.
                if (isLoadMore && mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
                // The pull view can be null once the view bindings have been cleared.
                if (xPullDownView != null) {
                    xPullDownView.onFinishFreshAndLoad();
                }

            }

        });


    }

    @Override
    public void onLoadMoreRequested() {
        requeseData(false, true);
    }
    /**
     * On RESULT_OK, the returned intent's "position" (0 if absent) is removed from the adapter
     * without refetching, so mPage is left as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", 0);
            mAdapter.remove(position);
        }
    }
}
