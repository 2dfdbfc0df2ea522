/*
 * Shows a pay screen with a searchable list of payees and a banner that appears when the user has
 * pending orders. On creation and on pull-to-refresh it loads the pending-order count (only when
 * logged in) and an initial list. The keyboard's search action replaces that list with results for
 * the typed key. Tapping an item copies its fields into member fields, then opens the form screen,
 * either directly or after a login that reports back through onActivityResult. The cached count in
 * orderNum lets the banner be re-shown without a network call when the fragment becomes visible
 * again.
 */
package com.landaren.taltavia.ui.fragment;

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
import com.landaren.taltavia.base.fragment.TopBarFragment;
import com.landaren.taltavia.bean.AbroadPayPendingBean;
import com.landaren.taltavia.bean.AbroadPaySearchBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.ChargeProcessActivity;
import com.landaren.taltavia.ui.activity.FillAFormActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.OrderListActivity;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

public class AbroadPayFragment extends TopBarFragment {
    @BindView(R.id.pending_order)
    TextView pendingOrder;
    @BindView(R.id.order_count_ll)
    RelativeLayout orderCountLl;
    @BindView(R.id.abroad_pay_edit)
    EditText abroadPayEdit;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.abroad_pay_refresh_xpulldown)
    XPullDownView refreshXpulldown;
    @BindView(R.id.they_are_searching)
    TextView theyAreSearching;
    private AbroadSearchAdapter mAdapter;
    private String mCompanyName;
    private String mLandlordId;
    private int    mType;
    private String mHouseName;
    private String mHid;
    private String mCurrencyText;
    private int    orderNum = 0;

    /**
     * Hides the back item. The right service item sends a logged-out user to a plain login screen
     * with no result expected, so nothing resumes after that login; a logged-in user gets the
     * consultation screen with the custom-service title.
     */
    @Override
    protected void initTitleBar() {
        setTitle(getResources().getString(R.string.abroad_pay_landaren_pay_title));
        showLeftItemView(false);
        addRightItemView(R.drawable.svg_icon_service, getResources().getString(R.string.base_service_text),
                new TopBarView.OnTopBarItemClickListener() {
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
    protected void loanData() {

    }

    @Override
    protected void initViews(View view) {
        setEditListener();
        refreshXpulldown.setHeader(new NorderenHeader());
        // A refresh passes true to getInitList so no loading dialog stacks on the pull header;
        // getInitList's onFinish stops the header animation.
        refreshXpulldown.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                if (SPCacheUtil.isAccountLogin()) {
                    getPendingOrderData();
                } else {
                    orderCountLl.setVisibility(View.GONE);
                }
                getInitList(true);
            }
        });
        searchRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with no data and must be bound to the RecyclerView before
        // setEmptyView, so the empty layout has a parent to inflate into.
        mAdapter = new AbroadSearchAdapter(null);
        searchRecyclerview.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(searchRecyclerview);
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's fields are kept in members because, for a logged-out user,
                // they are needed only after the login screen returns, when startToFormAct reads
                // them.
                mCompanyName = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getCompany_name();
                mHouseName = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getName();
                mLandlordId = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getLandlord_id();
                mType = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getType();
                mHid = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getId();
                mCurrencyText = ((AbroadPaySearchBean.DataBean.ListBean) mAdapter.getData().get(position)).getCurrency_text();
                if (SPCacheUtil.isAccountLogin()) {
                    startToFormAct();
                } else {
                    // Request code 1 is the only code onActivityResult acts on.
                    startLoginAct(AbroadPayFragment.class.getSimpleName(), 1);
                }
            }
        });
        // The first load passes false, so a loading dialog covers the initial list fetch.
        if (SPCacheUtil.isAccountLogin()) {
            getPendingOrderData();
        } else {
            orderCountLl.setVisibility(View.GONE);
        }
        getInitList(false);
    }

    private void setEditListener() {
        abroadPayEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Any other action returns false so the
                // default handling still runs. A key that is empty after trimming is still sent.
                boolean isDo = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = abroadPayEdit.getText().toString().trim();
                    getSearchDate(searchKey);
                    isDo = true;
                }
                return isDo;
            }
        });

    }

    private void getPendingOrderData() {
        AbroadPayApi.getPendingOrder(new SimpleOnHttpTaskListener<AbroadPayPendingBean>() {

            @Override
            public void onSuccess(AbroadPayPendingBean bean) {
                // orderCountLl is checked because the binding's unbind nulls the views, and a
                // response can arrive after that.
                if (bean != null && bean.checkSuccess() && orderCountLl != null) {
                    // A non-zero count shows the banner with a fixed message, not the number, and
                    // stores the count for onHiddenChanged. Zero hides the banner and resets the
                    // count, so the banner stays hidden on the next show.
                    if (bean.getData().getNum() != 0) {
                        orderCountLl.setVisibility(View.VISIBLE);
                        orderNum = bean.getData().getNum();
                        pendingOrder.setText(getString(R.string.abroad_pay_top_msg));
                    } else {
                        orderCountLl.setVisibility(View.GONE);
                        orderNum = 0;
                    }
                }
            }
        });
    }

    /**
     * isRefresh only decides whether a loading dialog is shown. A refresh relies on the pull
     * header instead.
     */
    private void getInitList(final boolean isRefresh) {
        AbroadPayApi.getInitList(new SimpleOnHttpTaskListener<AbroadPaySearchBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(AbroadPaySearchBean bean) {
                // theyAreSearching stands in as the check that the views are still bound. A
                // response that fails checkSuccess shows the server's message as a toast.
                if (bean != null && theyAreSearching != null) {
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
                // Runs after success or failure, so the dialog and the pull header are always
                // released. Dismissing is called even when a refresh showed no dialog.
                dismissLoadingDialog();
                if (refreshXpulldown != null) {
                    refreshXpulldown.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void fillListData(AbroadPaySearchBean bean) {
        // An empty initial list leaves the current adapter data and header visibility as they
        // were. A non-empty list shows the header above it.
        if (!ListUtils.isEmpety(bean.getData().getList())) {
            theyAreSearching.setVisibility(View.VISIBLE);
            mAdapter.setNewData(bean.getData().getList());
        }
    }

    /**
     * Unlike the initial list, search results replace the data even when empty, which lets the
     * adapter's empty view appear. Hiding the header marks the list as search results.
     */
    private void getSearchDate(final String searchKey) {
        AbroadPayApi.getSearch(searchKey, new SimpleOnHttpTaskListener<AbroadPaySearchBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AbroadPaySearchBean bean) {
                if (bean != null && bean.checkSuccess() && theyAreSearching != null) {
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

    /**
     * Both ids are wired to this method by the view binding.
     */
    @OnClick({R.id.order_count_ll, R.id.enter_charge_process})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_count_ll:
                startActivity(new Intent(mActivity, OrderListActivity.class));
                break;
            case R.id.enter_charge_process:
                startActivity(new Intent(mActivity, ChargeProcessActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login started from an item tap (request code 1) continues to the form,
        // using the fields cached at tap time.
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == 1) {
                startToFormAct();
            }
        }
    }

    private void startToFormAct() {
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
        // login_from tells the login screen which fragment started it.
        intent.putExtra("login_from", intentVal);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && orderCountLl != null) {
            if (SPCacheUtil.isAccountLogin() && orderNum > 0) {
                orderCountLl.setVisibility(View.VISIBLE);
            } else {
                orderCountLl.setVisibility(View.GONE);
            }
        }
    }
}
