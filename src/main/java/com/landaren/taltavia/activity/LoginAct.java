/*
 * Handles phone login with an SMS code. On open, it fetches the list of dialling codes for the
 * country picker. The send-code button requests an SMS for the typed number and, on success,
 * starts a countdown on that button. The login button requires the agreement checkbox, a phone
 * number and a code, and sends them with the currently selected dialling code. A successful login
 * saves the returned user info and closes the screen.
 */
package com.landaren.taltavia.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.norderen.library.base.activity.AbstractBaseAct;
import com.norderen.library.base.activity.AgreementWebView;
import com.norderen.library.bean.BaseBean;
import com.norderen.library.bean.LoginBean;
import com.norderen.library.bean.MobileFixBean;
import com.landaren.taltavia.R;

import api.ApiService;

import callback.ApiCallback;

import databinding.LoginBinding;

import java.util.List;

import utils.DialogUtils;
import utils.ListUtils;
import utils.SmsCountDownTimer;
import utils.StringUtils;
import utils.ToastUtils;
import utils.UserManager;

/**
 * 登录
 */
public class LoginAct extends AbstractBaseAct {
    private LoginBinding binding;
    //区号
    private String countryCode = "317";
    //手机区号列表
    private List<MobileFixBean.DataBean.ListBean> mobileFixList;
    //验证码计时器
    private SmsCountDownTimer countDownTimer;

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 发送手机验证码
     * @param view 视图
     */
    private void onSendCodeClick(View view) {
        String phone = binding.phoneEdit.getText().toString();
        // An empty number is rejected locally with a toast, so no request is made.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.please_input_phone_text));
            return;
        }
        requestSmsCode(phone, countryCode);
    }

    /**
     * 请求获取验证码
     * @param phone 手机号码
     * @param areaPhoneCode 区号
     */
    private void requestSmsCode(String phone, String areaPhoneCode) {
        ApiService.sendSmsCode(phone, areaPhoneCode, new ApiCallback<BaseBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The countdown starts only after the server accepts the request, not when the
                // button is tapped.
                countDownTimer = new SmsCountDownTimer(binding.sendCodeButton);
                countDownTimer.start();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 区号点击
     * @param view 视图
     */
    private void onCountryClick(View view) {
        if (!ListUtils.isEmpty(mobileFixList)) {
            // The dialog reports the selected code and its display name, which go to
            // setCountryCode.
            DialogUtils.showMobileFixDialog(context, getString(R.string.select_mobilefix_text), mobileFixList, (fixCode, fixName) -> setCountryCode(fixCode, fixName));
        }
    }

    private void setCountryCode(String areaAbbr, String areaName) {
        // Only the code is stored for requests. The label shows the name, for example "+ "
        // followed by the picked name.
        countryCode = areaAbbr;
        binding.countryCodeText.setText(StringUtils.concat("+ ", areaName));
    }

    /**
     * 使用协议
     * @param view 视图
     */
    private void showUserAgreement(View view) {
        AgreementWebView.start(context, getString(R.string.title_user_agreement_text), getString(R.string.user_agreement_url));
    }

    /**
     * 登录事件
     * @param view 视图
     */
    private void onLoginClick(View view) {
        // Checks run in order: agreement ticked, then phone non-empty, then code non-empty. Only
        // the first failing check shows a toast.
        if (binding.agreementCheckBox.isChecked()) {
            String telephone = binding.phoneEdit.getText().toString();
            String code = binding.codeEdit.getText().toString();
            if (StringUtils.isEmpty(telephone)) {
                ToastUtils.show(getString(R.string.please_input_phone_text));
            } else if (StringUtils.isEmpty(code)) {
                ToastUtils.show(getString(R.string.please_input_code_text));
            } else {
                login(telephone, code);
            }
        } else {
            ToastUtils.show("请勾选用户协议和隐私条款");
        }
    }

    /**
     * 登录
     * @param code 手机号
     * @param verifyCode 验证码
     */
    private void login(String code, String verifyCode) {
        // Sends the phone number, the SMS code and whichever dialling code is selected at this
        // moment.
        ApiService.login(code, verifyCode, countryCode, new ApiCallback<LoginBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(LoginBean bean) {
                LoginBean.DataBean data = bean.getData();
                // The screen closes only when the response carries both data and user info.
                // Otherwise it stays open with no message.
                if (data != null) {
                    LoginBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                    if (userInfo != null) {
                        UserManager.saveUserInfo(userInfo);
                        finish();
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 加载手机区号列表
     */
    private void loadMobileFixList() {
        ApiService.getMobileFixList(new ApiCallback<MobileFixBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(MobileFixBean result) {
                MobileFixBean.DataBean data = result.getData();
                if (data != null) {
                    mobileFixList = data.getList();
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = LoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.sendCodeButton.setOnClickListener(this::onSendCodeClick);
        binding.countryCodeText.setOnClickListener(this::onCountryClick);
        binding.agreementLink.setOnClickListener(this::showUserAgreement);
        binding.loginButton.setOnClickListener(this::onLoginClick);
        // Loading runs once per screen creation. If the fetch fails, the list stays null and
        // country selection remains disabled.
        loadMobileFixList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
