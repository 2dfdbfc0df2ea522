/*
 * Lists coupons page by page: all of the user's coupons when no order id is passed, or the coupons
 * for one order, from which a single coupon can be picked and returned. initView reads the order
 * id and wires pull-to-refresh, which goes back to page 1, and load-more, which moves to the next
 * page; loadCoupons then picks the endpoint by order id and replaces or extends the shared coupons
 * list. In order mode item taps toggle isSelect with at most one selected, and the confirm button
 * returns the choice to CostDetailActivity. loadCoupons uses the adapter created in initView.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.GouponAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.CouponsResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends BaseActivity {

    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pull_to_refresh;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private GouponAdapter couponAdapter;
    private List<CouponsResult.ListBean> coupons = new ArrayList<>();
    /**
     * Null or empty selects the user's-coupons mode throughout this class.
     */
    private String orderId = null;
    /**
     * Page numbers start at 1; only the refresh and load-more listeners and the failure rollback
     * change it.
     */
    private int pageIndex = 1;
    /**
     * CostDetailActivity uses this code and checks it in onActivityResult.
     */
    public static final int REQUEST_COUPON = 1003;
    public static final String EXTRA_COUPON_ID = "COUPON_ID";
    /**
     * Holds the display label, the currency symbol followed by the amount, not a number.
     */
    public static final String EXTRA_COUPON_ACOUNT = "COUPON_ACOUNT";
    public static final String EXTRA_ID = "ID";

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra(EXTRA_ID);

        initRecyclerView();
        pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which loadMoreEnd may have turned off after the last page.
                couponAdapter.setEnableLoadMore(true);
                pageIndex = 1;
                loadCoupons();
            }

            @Override
            public void onMoveTarget(int i) {

            }

            @Override
            public void onMoveRefreshView(int i) {

            }
        });
        couponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page moves ahead before the request; if it fails the error handler moves it
                // back.
                pageIndex++;
                loadCoupons();
            }
        }, recyclerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCoupons();
    }

    private void loadCoupons() {
        showLoading();
        Map<String, String> map = RequestParamsUtil.createParams();
        map.put("id", orderId);
        map.put("page", pageIndex + "");
        // Snapshot used to drop stale responses: if page 2 is still in flight when a refresh sets
        // pageIndex to 1, the page-2 result sees 2 != 1 and is ignored.
        final int requestedPage = pageIndex;
        if (TextUtils.isEmpty(orderId)) {
            couponAdapter.setEditMode(true);
            ApiClient.getUserApi().getMyCoupons(RequestParamsUtil.buildRequest(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CouponsResult>() {
                        @Override
                        public void accept(CouponsResult couponsResult) throws Exception {

                            // A response for a page other than the current one is outdated.
                            if (requestedPage != pageIndex)
                                return;
                            // Page 1 replaces the list; later pages append to it.
                            if (pageIndex == 1) {
                                coupons.clear();
                                coupons.addAll(couponsResult.getList());
                            } else {
                                coupons.addAll(couponsResult.getList());
                            }

                            // The list is never null, so only its size decides between data and
                            // the empty layout placed in the recycler's parent.
                            if (coupons != null && coupons.size() != 0) {
                                couponAdapter.isUseEmpty(false);
                                couponAdapter.setNewData(coupons);
                            } else {
                                couponAdapter.setNewData(null);
                                couponAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recyclerView.getParent());
                            }
                            // Load-more stops once pageIndex reaches the value from
                            // getPages().getPage(); with 3, it ends after page 3 loads.
                            if (pageIndex >= couponsResult.getPages().getPage())
                                couponAdapter.loadMoreEnd();
                            pull_to_refresh.finishRefresh();
                            hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorToast(throwable);
                            pull_to_refresh.finishRefresh();
                            // Rolling back means the next load-more asks for the failed page
                            // again; a failed page 1 only ends the refresh.
                            if (pageIndex > 1) {
                                pageIndex--;
                                couponAdapter.loadMoreFail();
                            }
                            hideLoading();
                        }
                    });
        } else {
            couponAdapter.setEditMode(false);
            // The confirm button appears only when coupons are listed for an order.
            tvEnter.setVisibility(View.VISIBLE);
            ApiClient.getUserApi().getOrderCoupons(RequestParamsUtil.buildRequest(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CouponsResult>() {
                        @Override
                        public void accept(CouponsResult couponsResult) throws Exception {
                            // Same stale check and page handling as the user's-coupons branch.
                            if (requestedPage != pageIndex)
                                return;
                            if (pageIndex == 1) {
                                coupons.clear();
                                coupons.addAll(couponsResult.getList());
                            } else {
                                coupons.addAll(couponsResult.getList());
                            }

                            if (coupons != null && coupons.size() != 0) {
                                couponAdapter.isUseEmpty(false);
                                couponAdapter.setNewData(coupons);
                            } else {
                                couponAdapter.setNewData(null);
                                couponAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recyclerView.getParent());
                            }
                            if (pageIndex >= couponsResult.getPages().getPage())
                                couponAdapter.loadMoreEnd();
                            pull_to_refresh.finishRefresh();
                            hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorToast(throwable);
                            pull_to_refresh.finishRefresh();
                            if (pageIndex > 1) {
                                pageIndex--;
                                couponAdapter.loadMoreFail();
                            }
                            hideLoading();
                        }
                    });
        }
    }

    private void initRecyclerView() {
        couponAdapter = new GouponAdapter();
        couponAdapter.setNewData(coupons);
        recyclerView.addItemDecoration(new SpaceItemDecoration(5, 0, 5, 0, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
        // Selecting is possible only in order mode; orderId is read in initView before this method
        // runs, so this check sees it.
        if (!TextUtils.isEmpty(orderId))
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every other item is deselected and the tapped one toggles, so at most one
                    // stays selected: with item 2 selected, tapping 2 leaves none and tapping 0
                    // leaves only 0.
                    for (int i = 0; i < coupons.size(); i++) {
                            if (i != position) {
                                coupons.get(i).isSelect = false;
                            } else {
                                coupons.get(position).isSelect = !coupons.get(position).isSelect;
                            }
                    }
                    couponAdapter.notifyDataSetChanged();
                }
            });
    }

    @OnClick({R.id.img_back, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closing without setResult yields a cancelled result, which CostDetailActivity
                // hands to super.
                finish();
                break;
            case R.id.tv_enter:
                // Reuses the launching intent, which carries only the order id, so with nothing
                // selected no coupon id is added and CostDetailActivity reads it as empty.
                Intent intent = getIntent();
                for (int i = 0; i < coupons.size(); i++) {
                    if (coupons.get(i).isSelect) {
                        intent.putExtra(EXTRA_COUPON_ID, coupons.get(i).getUserCounponId());
                        // The label joins symbol and amount as text, e.g. "$" and 5 give "$5".
                        intent.putExtra(EXTRA_COUPON_ACOUNT, coupons.get(i).getMoneySymbol() + coupons.get(i).getAmount());
                    }
                }
                // OK is returned even with no selection, which tells CostDetailActivity to clear
                // any earlier choice.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }
}
