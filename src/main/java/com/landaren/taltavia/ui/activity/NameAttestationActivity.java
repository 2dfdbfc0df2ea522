/*
 * Collects a name and an ID number, sends them with the intent's order id to
 * OrderApi.nameAttested, and picks the next screen from the result and the intent_flag extra. When
 * the flag names the abroad order list or the abroad payment detail screen, success opens
 * StartPayActivity for a result and failure opens AuthErrorActivity with the follow-on order id.
 * Otherwise, success with pay_type 1 opens the deposit payment web page and failure passes
 * pay_type on to AuthErrorActivity. A loading dialog covers the request from onBegin to onFinish,
 * and an OK result from the payment screen is passed back and closes this screen.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.AbroadOrderListFragment;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

/**
 * Instructions ： 姓名认证页面
 */
public class NameAttestationActivity extends TopBarActivity {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.id_edit)
    EditText idEdit;
    /**
     * Both values are read once in initViews; intent_flag must be present, because its equals
     * method is called in both request callbacks.
     */
    private String getOrderId;
    private String getFlag;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.base_auth_text));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_name_attest_act;
    }

    @Override
    protected void initViews() {
        //订单ID
        getOrderId = getIntent().getStringExtra("order_id");
        getFlag = getIntent().getStringExtra("intent_flag");
    }

    @OnClick(R.id.confirm_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                // Both inputs are trimmed, so whitespace-only input counts as empty; the name is
                // checked first, so only one toast appears at a time.
                String idCard = idEdit.getText().toString().trim();
                String userName = nameEdit.getText().toString().trim();
                //判断姓名是否为空
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showShort(getString(R.string.please_input_auth_name_text));
                    return;
                }
                //判断身份证是否为空
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showShort(getString(R.string.please_input_auth_idcard_text));
                    return;
                }

                //请求认证接口
                toNameAttested(idCard, userName);
                break;
        }
    }

    /**
     * 真实姓名认证
     *
     * @param idCard   身份证号
     * @param userName 姓名
     */
    public void toNameAttested(final String idCard, final String userName) {
        // A null or unsuccessful bean on the success path does nothing beyond closing the dialog,
        // which leaves the form open for another try.
        OrderApi.nameAttested(idCard, userName, getOrderId, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    // The flag is compared with simple class names; any other value falls through
                    // to the pay_type branch.
                    if (getFlag.equals(AbroadOrderListFragment.class.getSimpleName()) || getFlag.equals(AbroadPayOrderDetailActivity.class.getSimpleName())) {
                        // Opened with request code 1, although onActivityResult below does not
                        // check the code.
                        startActivityForResult(new Intent(mContext, StartPayActivity.class)
                                .putExtra("order_id", getOrderId)
                                .putExtra("toNextOrderId", getIntent().getStringExtra("toNextOrderId")), 1);
                    } else {
                        // pay_type defaults to 0; only 1 leads anywhere, and any other value
                        // leaves this screen open.
                        int payType = getIntent().getIntExtra("pay_type", 0);
                        switch (payType) {
                            case 1:
                                //跳转支付保证金
                                payDeposit();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(BaseBean bean) {
                // The error bean is not read; the entered name and ID are forwarded so the error
                // screen receives them.
                if (getFlag.equals(AbroadOrderListFragment.class.getSimpleName()) || getFlag.equals(AbroadPayOrderDetailActivity.class.getSimpleName())) {
                    startActivity(new Intent(mContext, AuthErrorActivity.class)
                            .putExtra("name", userName)
                            .putExtra("id_card", idCard)
                            .putExtra("order_id", getOrderId)
                            .putExtra("intent_flag", getFlag)
                            .putExtra("toNextOrderId", getIntent().getStringExtra("toNextOrderId")));
                } else {
                    int payType = getIntent().getIntExtra("pay_type", 0);
                    // On this branch, toNextOrderId is not forwarded, but pay_type is.
                    startActivity(new Intent(mContext, AuthErrorActivity.class)
                            .putExtra("name", userName)
                            .putExtra("id_card", idCard)
                            .putExtra("order_id", getOrderId)
                            .putExtra("intent_flag", getFlag)
                            .putExtra("pay_type", payType));
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

        });
    }


    private void payDeposit() {
        Intent intent = new Intent(mContext, PayWebViewActivity.class);
        // The URL joins the landaren.api.base system property (with a built-in fallback base), the
        // payment path, the cached token and the order id as r_id; token "abc" and order "42" give
        // the base followed by "/index/pay-by-yee?token=abc&r_id=42".
        intent.putExtra("web_url", StringUtils.linkString(System.getProperty("landaren.api.base", "https://api.lodging.example"), "/index/pay-by-yee", "?", "token=", SPCacheUtil.getToken(), "&r_id=", getOrderId));
        intent.putExtra("mTitle", getString(R.string.pay_deposit_text));
        intent.putExtra("order_id", getOrderId);
        startActivity(intent);
        // Finishes so that going back from the payment page does not return to this form.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted; a result other than OK leaves the form open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
