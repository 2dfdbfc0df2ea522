/*
 * Pay-on-behalf screen with a searchable item list from AbroadPayApi, a banner for the signed-in
 * user's pending orders, and a top-bar service button. The list first shows entries from
 * getInitList; pull-to-refresh reloads them, and the keyboard search action replaces them with
 * search results. Tapping an item copies its fields into members, then either opens
 * FillAFormActivity or first sends a guest to LoginActivity for result with request code 1. After
 * a successful login, onActivityResult opens the form from those saved members.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.AbroadSearchAdapter;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AbroadPayPendingBean;
import com.landaren.taltavia.bean.AbroadPaySearchBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.AbroadPayFragment;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

/**
 * 代付
 */

public class LandarenPayActivity extends TopBarActivity {
    @BindView(R.id.order_count_ll)
    RelativeLayout orderCountLl;
    @BindView(R.id.abroad_pay_edit)
    EditText abroadPayEdit;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.pending_order)
    TextView pendingOrder;
    @BindView(R.id.abroad_pay_refresh_xpulldown)
    XPullDownView refreshXpulldown;
    @BindView(R.id.they_are_searching)
    TextView theyAreSearching;
    private int orderNum = 0;
    private AbroadSearchAdapter mAdapter;
    /**
     * These six members hold the last tapped item. They must survive the login round trip because
     * onActivityResult builds the form Intent from them.
     */
    private String mCompanyName;
    private String mHouseName;
    private String mLandlordId;
    private int mType;
    private String mHid;
    private String mCurrencyText;

    @Override
    protected void initTopBar() {
        setTitle(getResources().getString(R.string.abroad_pay_landaren_pay_title));
        showLeftItemView(true);
        // Guests are sent to login without a result, so nothing resumes afterwards. Signed-in
        // users get the customer-service chat.
        addRightItemView(R.drawable.svg_icon_service, getResources().getString(R.string.base_service_text), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                String title = getString(R.string.customService_title);
                if (!SPCacheUtil.isAccountLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    UnicornManager.consultService(mActivity, null, title, null);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_abroad_pay_fragment;
    }

    @Override
    protected void initViews() {
        setEditListener();
        refreshXpulldown.setHeader(new NorderenHeader());
        refreshXpulldown.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-checks login, which hides the banner after a sign-out. It then
                // reloads the list with isRefresh true, so the pull header shows progress instead
                // of the dialog.
                if (SPCacheUtil.isAccountLogin()) {
                    getPendingOrderData();
                } else {
                    orderCountLl.setVisibility(View.GONE);
                }
                getInitList(true);
            }
        });
        searchRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter starts with no data. bindToRecyclerView must run before setEmptyView(layout
        // id) because the adapter inflates the empty layout against its bound RecyclerView.
        mAdapter = new AbroadSearchAdapter(null);
        searchRecyclerview.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(searchRecyclerview);
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each field is read from the adapter's current data at the tapped position. The
                // values therefore come from whichever list is showing, whether initial entries or
                // search results.
                mCompanyName = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getCompany_name();
                mHouseName = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getName();
                mLandlordId = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getLandlord_id();
                mType = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getType();
                mHid = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getId();
                mCurrencyText = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getCurrency_text();

                if (SPCacheUtil.isAccountLogin()) {
                    startToFormAct();
                } else {
                    // Request code 1 must match the check in onActivityResult, or the form will
                    // not open after login.
                    startLoginAct(AbroadPayFragment.class.getSimpleName(), 1);
                }
            }
        });

        // 首次加载个人未处理的订单数和搜索列表
        if (SPCacheUtil.isAccountLogin()) {
            getPendingOrderData();
        } else {
            orderCountLl.setVisibility(View.GONE);
        }
        // The first load passes false, so the loading dialog is shown.
        getInitList(false);
    }

    private void setEditListener() {
        abroadPayEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling. An empty key is still sent to the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = abroadPayEdit.getText().toString().trim();
                    getSearchDate(searchKey);
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    private void getPendingOrderData() {
        AbroadPayApi.getPendingOrder(new SimpleOnHttpTaskListener<AbroadPayPendingBean>() {
            @Override
            public void onSuccess(AbroadPayPendingBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    // A zero count hides the banner. Any other count shows it with a fixed message
                    // rather than the number. A null bean or a failed check leaves the banner as
                    // it was.
                    if (bean.getData().getNum() != 0) {
                        orderCountLl.setVisibility(View.VISIBLE);
                        orderNum = bean.getData().getNum();
                        pendingOrder.setText(getString(R.string.abroad_pay_top_msg));
                    } else {
                        orderCountLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getInitList(final boolean isRefresh) {
        AbroadPayApi.getInitList(new SimpleOnHttpTaskListener<AbroadPaySearchBean>() {
            @Override
            public void onBegin() {
                // Refreshes skip the dialog because the pull header already shows progress.
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(AbroadPaySearchBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        fillListData(bean);
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // The binding's unbind sets refreshXpulldown to null, so a response arriving after
                // that must not touch it.
                if (refreshXpulldown != null) {
                    refreshXpulldown.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void fillListData(AbroadPaySearchBean bean) {
        // An empty or missing list keeps whatever the adapter already shows, so a reload that
        // returns nothing does not clear the screen.
        if (!ListUtils.isEmpety(bean.getData().getList())) {
            theyAreSearching.setVisibility(View.VISIBLE);
            mAdapter.setNewData(bean.getData().getList());
        }
    }

    private void getSearchDate(String searchKey) {
        AbroadPayApi.getSearch(searchKey, new SimpleOnHttpTaskListener<AbroadPaySearchBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AbroadPaySearchBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    // Unlike fillListData, the search result replaces the list even when it is
                    // empty, which lets the empty layout appear. The "they are searching" label is
                    // hidden.
                    mAdapter.setNewData(bean.getData().getList());
                    theyAreSearching.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }


    @OnClick({R.id.enter_charge_process, R.id.order_count_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the charge-process page in AdWebViewActivity with a fixed title and URL.
            case R.id.enter_charge_process:
                // 进入收费流程
                Intent h5Intent = new Intent(mContext, AdWebViewActivity.class);
                h5Intent.putExtra("h5_title", getString(R.string.abroad_pay_charge_process_title));
                h5Intent.putExtra("web_url", "http://www.rentals.example/api-activity/pay");
                h5Intent.putExtra("is 666", false);
                startActivity(h5Intent);
                break;
            case R.id.order_count_ll:
                // 待处理订单数量
                startActivity(new Intent(mActivity, OrderListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started with code 1 resumes opening the form. A
        // cancelled login does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                startToFormAct();
            }
        }
    }

    private void startToFormAct() {
        // Passes the saved item fields; type goes as an int extra and the rest as strings.
        startActivity(new Intent(mActivity, FillAFormActivity.class)
                .putExtra("company_name", mCompanyName)
                .putExtra("landlord_id", mLandlordId)
                .putExtra("apart_name", mHouseName)
                .putExtra("type", mType)
                .putExtra("currency_text", mCurrencyText)
                .putExtra("HID", mHid));
    }

    private void startLoginAct(String intentVal, int requestCode) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // The caller's simple class name goes in "login_from". The one call here passes
        // AbroadPayFragment's name.
        intent.putExtra("login_from", intentVal);
        startActivityForResult(intent, requestCode);
    }
}
