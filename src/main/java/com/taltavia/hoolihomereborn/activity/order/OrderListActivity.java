/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and opens
 * OrderDetailActivity with an order's id when a row is tapped. Every load goes through loadOrders,
 * which requests the current page (10 per page) on an io thread and merges the result into
 * orderList on the main thread. orderList is the list the adapter shows. The page field is shared
 * by refresh, load-more, the failure rollback and the EventBus handler, and a "OrderListChange"
 * string event reloads from page 1. initData starts the first load; onDestroy unregisters from
 * EventBus and disposes any request still running.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.OrderAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.OrderListResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pull_to_refresh;
    private OrderAdapter orderAdapter;
    /**
     * The same instance is handed to the adapter, so in-place changes here change what the adapter
     * shows.
     */
    private List<OrderListResult.ListBean> orderList = new ArrayList<>();
    /**
     * 1-based number of the page being requested. Refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Only the latest list request is kept; starting a new one disposes the previous, so an older
     * response is never applied.
     */
    private Disposable loadDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("订单列表");
        //注册事件
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        orderAdapter = new OrderAdapter();
        orderAdapter.setNewData(orderList);
        recyclerView.addItemDecoration(new SpaceItemDecoration(19, 14, 19, 19, 14));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this::onItemClick);
        pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int i) {

            }

            @Override
            public void onMoveRefreshView(int i) {

            }

            @Override
            public void onRefresh() {
                // Turns paging back on before restarting from page 1, since reaching the last page
                // earlier stopped it.
                orderAdapter.setEnableLoadMore(true);
                page = 1;
                loadOrders();
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, and the success handler appends whenever
                // the requested page is above 1.
                page++;
                loadOrders();
            }
        }, recyclerView);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // position indexes orderList directly, which matches the rows only because the adapter was
        // given this same list.
        intent.putExtra("ID", orderList.get(position).getId());
        startActivity(intent);
    }

    /**
     * 加载订单列表
     */
    private void loadOrders() {
        showLoading();
        Map<String, String> params = RequestParamsUtil.newParams();
        // Request page number plus a fixed page size of 10.
        params.put("page", page + "");
        params.put("limit", "10");
        // Captured at send time so both handlers act on the page this response belongs to, even if
        // page changes meanwhile.
        final int requestPage = page;
        if (loadDisposable != null) loadDisposable.dispose();
        loadDisposable = ApiClient.getService().getOrderList(RequestParamsUtil.build(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderListResult>() {
                    @Override
                    public void accept(OrderListResult orderListResult) throws Exception {
                        // Page 1 replaces the contents and later pages append. For example, after
                        // three pages (30 rows), a refresh leaves only the 10 rows of page 1.
                        if (requestPage == 1) {
                            orderList.clear();
                            orderList.addAll(orderListResult.getList());
                        } else {
                            orderList.addAll(orderListResult.getList());
                        }

                        // orderList is never reassigned, so in practice this branch runs when the
                        // list is empty.
                        if (orderList == null || orderList.size() == 0) {
                            // Points the adapter away from orderList and shows the empty layout,
                            // placed in the recycler view's parent.
                            orderAdapter.setNewData(null);
                            orderAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recyclerView.getParent());
                        } else {
                            // Disables the empty view so it cannot show over the rows.
                            orderAdapter.isUseEmpty(false);
                            orderAdapter.setNewData(orderList);
                        }

                        // The response's page value acts as the last page number. With requestPage
                        // 3 and a value of 3, loadMoreEnd stops further load-more requests.
                        if (requestPage >= orderListResult.getPages().getPage())
                            orderAdapter.loadMoreEnd();
                        pull_to_refresh.finishRefresh();
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        pull_to_refresh.finishRefresh();
                        // A failed later page rolls page back so the next scroll retries it. If
                        // page 4 fails, page becomes 3 and the next load-more asks for 4 again.
                        if (requestPage > 1) {
                            page = requestPage - 1;
                            orderAdapter.loadMoreFail();
                        }
                        showErrorToast(throwable);
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // page starts at 1, so the first load fetches the first page.
        loadOrders();
    }

    @OnClick({R.id.img_close})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        //注销总线
        EventBus.getDefault().unregister(this);
        // Disposing stops a late response from touching views after the activity is gone.
        if (loadDisposable != null) loadDisposable.dispose();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Reacts like a pull-to-refresh: paging is re-enabled and the list reloads from page 1.
        if (event.equals("OrderListChange")) {
            orderAdapter.setEnableLoadMore(true);
            page = 1;
            loadOrders();
        }
    }

}
