/*
 * Lists the flow entries of one refund. initData reads the refund id from the launching intent's
 * EXTRA_ID and sends it as refundId to getRefundFlow. It appends the returned entries to flowItems
 * and refreshes the adapter set up in initRecyclerView. Entries are for display only and have no
 * click handling. The close button finishes the screen.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.RefundFlowAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.RefundFlowResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 退款流水
 */
public class RefundFlowActivity extends BaseActivity{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Passed to the adapter in initRecyclerView. It grows once per successful load and is never
     * cleared.
     */
    private List<RefundFlowResult.ListBean> flowItems = new ArrayList<>();
    private RefundFlowAdapter adapter;

    /**
     * RefundDetailActivity fills this with the id of the refund entry that was tapped.
     */
    public static final String EXTRA_ID = "ID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_flow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        tv_title.setText("退款详流水");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        Map<String,String> params = RequestParamsUtil.newParams();
        params.put("refundId",getIntent().getStringExtra(EXTRA_ID));
        // Work runs on the io scheduler and callbacks run on the main thread. Both the success and
        // the failure path end with hideLoading to dismiss the indicator from showLoading.
        ApiClient.getApi().getRefundFlow(RequestParamsUtil.buildRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<RefundFlowResult>() {
                            @Override
                            public void accept(RefundFlowResult refundFlowResult)
                                    throws Exception {
                                // This depends on the adapter already being built, since the
                                // notify call would otherwise hit a null adapter.
                                flowItems.addAll(refundFlowResult.getList());
                                adapter.notifyDataSetChanged();
                                hideLoading();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception {
                                // Failure leaves flowItems unchanged and shows the error as a
                                // toast.
                                showErrorToast(throwable);
                                hideLoading();
                            }
                        });
    }

    private void initRecyclerView() {
        adapter = new RefundFlowAdapter();
        adapter.setNewData(flowItems);
        recyclerView.addItemDecoration(new SpaceItemDecoration(19,14,19,19,14));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        // Only img_close is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }
}
