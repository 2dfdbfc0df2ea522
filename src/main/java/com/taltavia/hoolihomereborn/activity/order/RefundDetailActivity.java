/*
 * Shows the refunds for one payment order as a list and opens the flow screen for a tapped refund.
 * initData sends the order id from the launching intent's EXTRA_ID to getRefundList. It appends
 * the returned entries to refundItems and refreshes the adapter built in initRecyclerView. Tapping
 * an entry starts RefundFlowActivity with that entry's id. The adapter must exist before the
 * response arrives, since the success handler calls notifyDataSetChanged on it.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.RefundAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.RefundResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The list handed to the adapter. It starts empty and grows once per successful load.
     */
    private List<RefundResult.ListBean> refundItems = new ArrayList<>();
    private RefundAdapter adapter;

    /**
     * Intent extra key for the payment order id. The value is read with getStringExtra and sent as
     * payOrderId.
     */
    public static final String EXTRA_ID = "ID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("退款详情");
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("payOrderId",getIntent().getStringExtra(EXTRA_ID));
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch the list and adapter directly. Each path ends with hideLoading to pair with
        // the showLoading call above.
        ApiClient.getApi().getRefundList(RequestParamsUtil.buildRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<RefundResult>() {
                            @Override
                            public void accept(RefundResult refundResult)
                                    throws Exception {
                                // Entries are appended rather than replaced, so running initData a
                                // second time would show each entry twice.
                                refundItems.addAll(refundResult.getList());
                                adapter.notifyDataSetChanged();
                                hideLoading();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception {
                                // On failure the list stays as it was, and only an error toast is
                                // shown.
                                showErrorToast(throwable);
                                hideLoading();
                            }
                        });
    }

    private void initRecyclerView() {
        adapter = new RefundAdapter();
        adapter.setNewData(refundItems);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10,8,10,0,0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入退款详流水界面
                Intent intent = new Intent(RefundDetailActivity.this,RefundFlowActivity.class);
                // position comes from the adapter over refundItems, so it picks the same entry
                // here. That entry's id becomes the refundId that RefundFlowActivity requests.
                intent.putExtra(RefundFlowActivity.EXTRA_ID,refundItems.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }
}
