/*
 * Password reset screen: the user picks a country, requests an SMS code for a phone number, and
 * then submits the code with a new password. All clicks go through one handler that checks the
 * inputs in a fixed order and toasts only the first problem found. mCountyId is shared by both
 * requests and the phone-format check, and it is replaced by the country picker's result under
 * request code 17. isSendCode gates submission, and countDownTimer, created only after a
 * successful send, is cancelled in onDestroy. A successful reset logs out, opens the login screen
 * and finishes every collected activity.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.SmsBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ActivityCollector;
import com.landaren.taltavia.util.CountDownUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

public class ForgetPwdActivity extends WindowActivity {
    @BindView(R.id.forget_pwd_back_img)
    ImageView mBackBtn;
    @BindView(R.id.forget_pwd_title)
    TextView mTitleTxt;
    @BindView(R.id.forget_pwd_country_txt)
    TextView mCountryTxt;
    @BindView(R.id.forget_pwd_tel_et)
    EditText mTelEt;
    @BindView(R.id.forget_pwd_vercode_et)
    EditText mVerCodeEt;
    @BindView(R.id.forget_pwd_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.forget_pwd_vercode_txt)
    TextView mVerCodeTxt;
    @BindView(R.id.forget_pwd_btn)
    Button mLoginBtn;

    /**
     * Country id sent with both requests; the phone number's format is checked only while it still
     * equals "317".
     */
    private String mCountyId = "317";
    /**
     * Set once a code request goes out, even before any reply, and reset when that request fails
     * in transport.
     */
    private boolean isSendCode;
    /**
     * Stays null until a code request succeeds, hence the null check in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTrans(this);//设置状态栏颜色
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_forget_pwd_activity;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_90000000), 0);
    }

    @OnClick({R.id.forget_pwd_back_img, R.id.forget_pwd_ll_country, R.id.forget_pwd_vercode_txt, R.id.forget_pwd_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_back_img:
                finish();
                break;
            case R.id.forget_pwd_ll_country:
                // Request code 17 is the one onActivityResult matches to read the chosen country.
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 17);
                break;
            case R.id.forget_pwd_vercode_txt:
                String phoneNum = mTelEt.getText().toString().trim();
                // When NetWorkUtil.hasMobileNet() returns false the click is ignored with no
                // message, and the same holds for the submit branch.
                if (NetWorkUtil.hasMobileNet()) {
                    if (TextUtils.isEmpty(phoneNum)) {
                        ToastUtil.showShort(getString(R.string.check_phoneNum_null));
                        return;
                    }
                    // The clickable state of the code text decides whether a new request may go
                    // out.
                    if (mVerCodeTxt.isClickable()) {
                        getVerCode(phoneNum);
                        // Set right after the request is sent, whatever the server replies; a
                        // reply whose checkSuccess() is false leaves it true, and only onFaild
                        // clears it.
                        isSendCode = true;
                    }
                }
                break;
            case R.id.forget_pwd_btn:
                String code = mVerCodeEt.getText().toString().trim();
                String mobile = mTelEt.getText().toString().trim();
                String newPwd = mNewPwdEt.getText().toString().trim();
                if (NetWorkUtil.hasMobileNet()) {
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.showShort(getString(R.string.check_phoneNum_null));
                        return;
                    }
                    // With mCountyId "317" and a number that fails checkMobileNum, the submit
                    // stops here; for any other country id the format check is skipped entirely.
                    if (!StringUtils.checkMobileNum(mobile) && mCountyId.equals("317")) {
                        ToastUtil.showShort(getString(R.string.check_phoneNum_real));
                        return;
                    }
                    // Blocks submitting a code before one was requested on this screen; the checks
                    // then go on to code empty, password empty and password rule, in that order.
                    if (!isSendCode) {
                        ToastUtil.showShort(getString(R.string.send_verCode_first));
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showShort(getString(R.string.check_verCode_null));
                        return;
                    }
                    if (TextUtils.isEmpty(newPwd)) {
                        ToastUtil.showShort(getString(R.string.check_pwd_null));
                        return;
                    }
                    if (!StringUtils.checkPwd(newPwd)) {
                        ToastUtil.showShort(getString(R.string.check_pwd_norm));
                        return;
                    }
                    modifyPwd(mCountyId, code, mobile, newPwd);
                }
                break;
        }
    }

    private void getVerCode(String phoneNum) {
        AccountApi.getSmsCode(mCountyId, phoneNum, new SimpleOnHttpTaskListener<SmsBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(SmsBean bean) {
                // A null reply shows nothing; otherwise the server's message is toasted on both
                // outcomes, and the countdown starts only on success.
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        countDownTimer = new CountDownUtil(mVerCodeTxt);//验证码倒计时
                        countDownTimer.start();
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            // Transport failures ask the user to request a code again. The loading dialog is closed in onFinish.
            @Override
            public void onFaild(int resposeCode) {
                isSendCode = false;
                ToastUtil.showShort(getString(R.string.send_verCode_first));
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    private void modifyPwd(String countryId, String code, String mobile, String newPwd) {
        AccountApi.getForgetPwd(countryId, code, mobile, newPwd, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        // Clears the cached login before opening the login screen, then finishes
                        // all activities held by ActivityCollector and this one too, so the back
                        // stack holds only the login screen.
                        SPCacheUtil.logout();
                        startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
                        ActivityCollector.finishAll();
                        finish();
                    }
                    ToastUtil.showShort(bean.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK return from the picker that carries "city_name" changes the country; despite
        // the key, that extra holds a whole list entry, from which both the id and the display
        // name are taken.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data.hasExtra("city_name")) {
            SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
            if (cityBean != null) {
                // The new id is used by later code requests, by the reset request and by the "317"
                // format check.
                mCountyId = cityBean.getId();
                mCountryTxt.setText(cityBean.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking against the code text of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
