/*
 * Confirms a scanned QR-code login so an order can be paid on a web page. It reads the order id,
 * the scanned code and an optional order type from the intent. The button sends them through
 * OrderApi.getZXingLogin, and finishes on success. It toasts the server message for any non-null
 * result. Without network or login it opens LoginActivity instead.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;

/**
 * @desc 二维码页面
 */

public class ZXingToWebLoginActivity extends TopBarActivity {

    private String mOrderId;
    private String mZxingCode;
    /**
     * Default order type "3"; only replaced when the intent carries "schoolorcityType".
     */
    private String mOrderType = "3";

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.zxing_login_pay));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zxing_to_web_login_layout;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("order_id");
            mZxingCode = getIntent().getStringExtra("code");
            if (getIntent().hasExtra("schoolorcityType")) {
                mOrderType = getIntent().getStringExtra("schoolorcityType");
            }
        }
    }

    @OnClick(R.id.zxing_login_btn)
    public void onclick() {
        // Uses & on booleans, so both checks are evaluated; if either is false the login screen
        // opens.
        if (NetWorkUtil.hasMobileNet() & SPCacheUtil.isAccountLogin()) {
            // A missing scanned code shows a toast and sends no request.
            if (!TextUtils.isEmpty(mZxingCode)) {
                goToWeb();
            } else {
                ToastUtil.showShort(getString(R.string.zxing_lose_login));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * @desc 去电脑页支付账单
     */
    private void goToWeb() {
        OrderApi.getZXingLogin(mOrderId, mOrderType, mZxingCode, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                // The message is toasted for both successful and unsuccessful results; only
                // success finishes the screen.
                if (result != null) {
                    if (result.checkSuccess()) {
                        finish();
                    }
                    ToastUtil.showShort(result.getMsg());
                }
            }


            // Empty override: HTTP failures show no message from this listener.
            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }
}
