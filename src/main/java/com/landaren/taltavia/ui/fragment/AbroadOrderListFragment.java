/*
 * Shows a paged list of abroad payment orders inside a view pager, with pull-to-refresh, load-more
 * paging and an empty screen that leads to LandarenPayActivity. requestData() loads every page:
 * mPage holds the next page to fetch, the refresh paths reset it to 1, and each success replaces
 * or appends the adapter data and then sets the load-more state. Tapping a row opens the order
 * detail. Tapping a child view goes by status to the payment proof screen or the QR scanner, and
 * mOrderId remembers which order the scan belongs to.
 */
package com.landaren.taltavia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.AbroadOrderAdapter;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.AbroadOrderBean;
import com.landaren.taltavia.bean.CheckAuthBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.AbroadPayOrderDetailActivity;
import com.landaren.taltavia.ui.activity.LandarenPayActivity;
import com.landaren.taltavia.ui.activity.NameAttestationActivity;
import com.landaren.taltavia.ui.activity.PaymentProofActivity;
import com.landaren.taltavia.ui.activity.StartPayActivity;
import com.landaren.taltavia.ui.activity.ZXingToWebLoginActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

public class AbroadOrderListFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private AbroadOrderAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mOrderRecyclerview;
    @BindView(R.id.pullrefresh)
    XPullDownView xPullDownView;
    /**
     * Inflated in initViews() and handed to the adapter in loanData(), so initViews() has to run
     * first or the adapter gets a null empty view.
     */
    private View emptyView;
    /**
     * getId() of the last order whose child view was tapped; onActivityResult() reads it again
     * when the scanner returns.
     */
    private String mOrderId;
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page arrives.
     */
    private int mPage = 1;
    @Override
    protected void lazyData() {
        // With both flags false, this first load shows the full-screen loading dialog and replaces
        // the adapter data.
        requestData(false,false);
    }

    @Override
    protected int getContentView() {
        return R.layout.viewpage_fragment_layout;
    }

    @Override
    protected void loanData() {
        mOrderRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AbroadOrderAdapter(null);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mAdapter.setEmptyView(emptyView);
        mOrderRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,mOrderRecyclerview);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        //用于处理列表item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(mActivity, AbroadPayOrderDetailActivity.class)
                .putExtra("order_id",mAdapter.getData().get(position).getId()),1);
            }
        });

        //用于处理列表子view和子item的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //取得各种状态，用来判断
                String opareStatus = mAdapter.getData().get(position).getOperate_status();
                String orderStatus = mAdapter.getData().get(position).getOrder_status();
                String payStatus = mAdapter.getData().get(position).getPay_status();
                // Kept in a field, not only passed on, so the scan result handled in
                // onActivityResult() can be linked to this order.
                mOrderId = mAdapter.getData().get(position).getId();
                String orderNum = mAdapter.getData().get(position).getOrder_id();
                //可操作才有点击事件
                if (opareStatus.equals("0")){
                    startAct(orderStatus,payStatus,mOrderId,orderNum);
                }
            }
        });
    }

    private void startAct(String orderStatus ,String payStatus ,String orderId,String orderNum) {

        // Order status 10 opens the payment proof upload with request code 1. Status 20 opens the
        // scanner with request code 10, but only when payStatus is 1. Any other combination does
        // nothing.
        switch (orderStatus){
            case "10":
                //上传付款凭证
                startActivityForResult(new Intent(mActivity, PaymentProofActivity.class).putExtra("order_id",orderId)
                .putExtra("intent_flag",AbroadPayOrderDetailActivity.class.getSimpleName()),1);
                break;
            case "20":
                if (payStatus.equals("1")){
                    //扫描二维码
                    Intent intent = new Intent(mActivity,ZXingScanActivity.class);
                    startActivityForResult(intent,10);
                }
                break;
        }
    }

    @Override
    protected void initViews(View view) {
        initEmptyView();
        xPullDownView.setHeader(new NorderenHeader());
        xPullDownView.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from the first page and replaces the list; it uses
                // the pull header instead of the loading dialog.
                mPage =1 ;
                requestData(true,false);
            }
        });
    }

    private void initEmptyView() {
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout,null);
        TextView emptyTitle  = emptyView.findViewById(R.id.empty_title);
        TextView emptyContent = emptyView.findViewById(R.id.empty_content);
        Button emptyBtn = emptyView.findViewById(R.id.empty_button);
        emptyTitle.setText(R.string.no_abroad_order_text);
        emptyContent.setText(R.string.go_try_service_text);
        emptyBtn.setText(R.string.i_want_pay_fees_text);
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, LandarenPayActivity.class));
            }
        });
    }

    private void requestData(final boolean isRefresh, final boolean isLoadMore) {

        // Always asks for page mPage. The two flags only decide the loading UI and whether data is
        // replaced or appended.
        AbroadPayApi.abroadOrderList(mPage, new SimpleOnHttpTaskListener<AbroadOrderBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh && !isLoadMore){
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(AbroadOrderBean bean) {
                // A null bean, or one that fails checkSuccess(), leaves the data and the load-more
                // state untouched, and onFinish() handles the footer.
                if (bean != null && bean.checkSuccess()){
                    if(!ListUtils.isEmpety(bean.getData().getList())){
                        // Advancing only on a non-empty list keeps mPage on the same page when the
                        // server returns nothing.
                        mPage ++;
                    }
                    if (isLoadMore)
                        mAdapter.addData(bean.getData().getList());
                    else
                        mAdapter.setNewData(bean.getData().getList());
                    // Compares the items held with the server total. Example: with a total of 25,
                    // pages of 10 and 10 give 20 items, so loadMoreComplete() allows another
                    // request; a third page of 5 brings it to 25, and loadMoreEnd() stops further
                    // loading.
                    if (mAdapter.getData().size()>= bean.getData().getTotal())
                        mAdapter.loadMoreEnd();
                    else
                        mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                if (isRefresh)
                    xPullDownView.onFinishFreshAndLoad();
                // If a load-more request ends with the adapter still loading, onSuccess() never
                // set an end state, so the footer switches to its failed state.
                if (isLoadMore && mAdapter.isLoading())
                    mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this near the end of the list; it appends the page in mPage.
        requestData(false,true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 comes from the scanner. Result_type 1 carries the scanned text, which
        // goes to ZXingToWebLoginActivity with the remembered mOrderId and type "2".
        if (requestCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {
                        //扫描成功返回的内容
                        String resultZxing = bundle.getString("result_string");
                        Intent intent = new Intent(mActivity, ZXingToWebLoginActivity.class);
                        intent.putExtra("order_id",mOrderId);
                        intent.putExtra("code",resultZxing);
                        intent.putExtra("schoolorcityType","2");
                        startActivity(intent);
                    } else if (bundle.getInt("result_type") == 2) {

                    }
                }
            }
        }else if (resultCode == Activity.RESULT_OK){
            // Any other request code that returns RESULT_OK, such as code 1 from the detail or
            // proof screens, reloads the list from page 1 with the loading dialog.
            mPage = 1;
            requestData(false,false);
        }
    }
    private void checkAuthState(final String mOrderId, final String orderNum) {

        OrderApi.checkAuthState(mOrderId, new SimpleOnHttpTaskListener<CheckAuthBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();

            }

            @Override
            public void onSuccess(CheckAuthBean bean) {
                if (bean != null && bean.checkSuccess()){
                    if (bean.getData().getResult().equals("0")){
                        startActivityForResult(new Intent(mActivity, StartPayActivity.class)
                                .putExtra("order_id",mOrderId).putExtra("toNextOrderId",orderNum),1);
                    }else {
                        startActivityForResult(new Intent(mActivity,NameAttestationActivity.class).putExtra("order_id",mOrderId)
                                .putExtra("toNextOrderId",orderNum).putExtra("intent_flag", AbroadOrderListFragment.class.getSimpleName()),2);

                    }

                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

}
