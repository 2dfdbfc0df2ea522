/*
 * Shows the user's orders in a paged RecyclerView with pull-to-refresh, load-more and an
 * empty-state view. requestData asks OrderApi.getOrderList for the page held in page. Its flags
 * choose between a first load with a loading dialog, a refresh that ends the pull header, and a
 * load-more that appends rows. setDataBean advances page only on a non-empty result and stops
 * load-more once the adapter holds the server's total. Item and button taps open detail,
 * reservation or scan screens, and their results either forward a scan code or reload from page 1.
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
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.OrderAdapter;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.OrderListBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.ApplyReserveActivity;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.ui.activity.ZXingToWebLoginActivity;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener  {

    private OrderAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mOrderRecyclerview;
    @BindView(R.id.pullrefresh)
    XPullDownView mXPullDownView;

    /**
     * One-based page number sent with the next request. It is reset to 1 before a full reload and
     * increased by setDataBean after each non-empty page.
     */
    private int page = 1;
    /**
     * Built by initEmptyView before the adapter is created, because setEmptyView needs it.
     */
    private View emptyView;

    @Override
    protected int getContentView() {

        return R.layout.viewpage_fragment_layout;
    }

    /**
     * Only wires the pull header. page is reset before the refresh request so the list is rebuilt
     * from the first page instead of continuing from the last one loaded.
     */
    @Override
    protected void loanData() {
        mXPullDownView.setHeader(new NorderenHeader());
        mXPullDownView.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(true,false);
            }
        });
    }

    /**
     * First fetch: the loading dialog is shown and the list is replaced.
     */
    @Override
    protected void lazyData() {
        requestData(false,false);
    }

    @Override
    protected void initViews(View view) {
        initEmptyView();
        mAdapter = new OrderAdapter(new ArrayList<>());
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mAdapter.setEmptyView(emptyView);
        mOrderRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mOrderRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mOrderRecyclerview);
        // BaseQuickAdapter keeps load-more off while the rows do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                // Request code 1: onActivityResult reloads from page 1 when the opened screen
                // returns RESULT_OK.
                intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                startActivityForResult(intent, 1);

            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field so that the scan result, which arrives later in onActivityResult
                // under request code 10, can be sent with this order's id. Statuses not listed in
                // the switch do nothing.
                mOrderId = mAdapter.getData().get(position).getId();
                String countyId = mAdapter.getData().get(position).getCountry_id();
                switch (mAdapter.getData().get(position).getOrder_status()){
                    case "20":
                        startActivityForResult(new Intent(mActivity, OrderDetailsActivity.class)
                                .putExtra("order_id", mAdapter.getData().get(position).getId()),1);
                        break;
                    case "60":
                        DialogUtil.showSingleDialog(mActivity,getString(R.string.www_landaren_com_text),null);
                        break;
                    //申请预约
                    case "40":
                        startActivityForResult(new Intent(mActivity, ApplyReserveActivity.class)
                                .putExtra("order_id", mOrderId).putExtra("country_id",countyId),1);
                        break;
                    case "90":
                        //跳扫码
                        Intent RentIntent = new Intent(mActivity, ZXingScanActivity.class);
                        // Request code 10 selects the scan branch in onActivityResult.
                        startActivityForResult(RentIntent, 10);

                        break;

                }
            }
        });
    }

    private void initEmptyView() {
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null);
        TextView emptyTitle = emptyView.findViewById(R.id.empty_title);
        TextView emptyContent = emptyView.findViewById(R.id.empty_content);
        Button emptyBtn = emptyView.findViewById(R.id.empty_button);
        emptyTitle.setText(R.string.no_rent_order_text);
        emptyContent.setText(R.string.go_try_service_text);
        emptyBtn.setText(R.string.i_want_rent_house_text);
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with menuId 0 from the empty state.
                startActivity(new Intent(mActivity, MainActivity.class).putExtra("menuId", 0));
            }
        });

    }

    /**
     * Called by the adapter when the footer is reached; page already points at the next page,
     * because setDataBean increased it.
     */
    @Override
    public void onLoadMoreRequested() {
        requestData(false,true);
    }

    private String mOrderId;

    /**
     * (false,false) is a first load or reload: the dialog is shown and the list replaced.
     * (true,false) is a pull refresh: no dialog, list replaced. (false,true) is load-more: no
     * dialog, rows appended. A null response, or one failing checkSuccess, leaves the list
     * untouched.
     */
    public void requestData(final boolean isRefresh, final boolean isLoad) {
        OrderApi.getOrderList(page, new SimpleOnHttpTaskListener<OrderListBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh && !isLoad){showGifLoadingDialog();}
            }

            @Override
            public void onSuccess(OrderListBean bean) {
                if (null != bean && bean.checkSuccess()) {
                    setDataBean(bean,isLoad);
                }
            }


            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // Only pull-to-refresh ends the pull header. Load-more is ended in setDataBean,
                // or marked failed here when no usable page arrived.
                if (isRefresh && mXPullDownView != null) {
                    mXPullDownView.onFinishFreshAndLoad();
                }
                if (isLoad && mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 设置数据
     * */
    private void setDataBean(OrderListBean bean,boolean isLoad) {
        // page moves forward only when rows came back, so an empty page is asked for again next
        // time instead of being skipped.
        List<OrderListBean.DataBean.ListBean> orderList = bean.getData().getList();
        if (!ListUtils.isEmpety(orderList)) {
            page++;
        }

        if (isLoad) {
            mAdapter.addData(orderList);
        } else {
            mAdapter.setNewData(orderList);
        }
        // Example with a total of 25 and pages of 10: the first load leaves 10 rows and page 2,
        // the first load-more 20 rows and page 3, and the second 25 rows. At that point 25 >= 25,
        // so loadMoreEnd stops further requests; below the total, loadMoreComplete lets the footer
        // ask for the next page.
        int totalSize = bean.getData().getTotal();
        if (mAdapter.getData().size() >= totalSize) {
            mAdapter.loadMoreEnd();

        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the scan started for status "90". A result_type of 1 forwards the
        // code with the stored order id and schoolorcityType "1"; other types are ignored. Any
        // other request code that returns RESULT_OK, such as 1 from the detail or reservation
        // screen, reloads the list from page 1 with the dialog.
        if (requestCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {
                        String resultZxing = bundle.getString("result_string");
                        Intent intent = new Intent(mActivity, ZXingToWebLoginActivity.class);
                        intent.putExtra("order_id", mOrderId);
                        intent.putExtra("code", resultZxing);
                        intent.putExtra("schoolorcityType", "1");
                        startActivity(intent);
                    } else if (bundle.getInt("result_type") == 2) {
                    }
                }
            }
        }else if (resultCode == Activity.RESULT_OK) {
            page = 1;
            requestData(false,false);
        }

    }
}
