/*
 * Verification-code screen: it shows where a code was sent, runs a resend countdown, and when the
 * code input reports a complete code it sends one of several requests chosen by operationType. All
 * inputs come from a bundle stored under USER_INFO in the starting intent. Successful logins and
 * registrations go through saveLoginResult, which posts a BindEvent that this activity also
 * receives and uses to finish itself. Bind and password-reset requests instead return RESULT_OK
 * and finish, and new-user verification opens NicknameActivity with the same bundle. EventBus
 * registration and the countdown start in initView and are undone in onDestroy.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.helper.CountDownHelper;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.LoginResult;
import com.taltavia.hoolihomereborn.util.LoginHelper;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.widget.RectEditText;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:   验证Activity
 */
public class ValidateCodeActivity extends BaseActivity {

    /**
     * Keys the caller uses inside the USER_INFO bundle; OPERATION_TYPE selects the request sent
     * once the code is complete.
     */
    public static final String VALIDATE_TYPE = "validate_type";
    public static final String OPERATION_TYPE = "operation_type";
    public static final String MOBILE = "mobile";
    public static final String MOBILE_PREFIX = "mobile_prefix";
    public static final String MOBILE_PREFIX_CODE = "mobile_prefix_code";
    public static final String EMAIL = "email";
    public static final String STATUS = "status";
    public static final String USER_INFO = "user_info";
    public static final String PASSWORD = "password";
    public static final String THIRD_INFO = "third_info";
    /**
     * Read from the bundle and sent back unchanged with every resend request.
     */
    private String status;
    /**
     * Values 0 to 10 each map to one request in onComplete; any other value makes a completed code
     * send nothing.
     */
    private int operationType;
    private String mobile;
    private String email;
    private String mobilePrefix;
    private String mobilePrefixCode;
    private String password;
    /**
     * Only read by operation types 5 and 6, which need the third-party profile values.
     */
    private Map<String, String> thirdInfo;

    @BindView(R.id.rect_input)
    RectEditText rect_input;
    @BindView(R.id.tv_contact_information)
    TextView tv_contact_information;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Started when the screen opens and again after each successful resend, and cancelled in
     * onDestroy.
     */
    private CountDownHelper countDown = new CountDownHelper();


    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needed for onEventMainThread; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The caller must supply this bundle; every field below is read from it.
        Bundle bundle = getIntent().getBundleExtra(USER_INFO);
        status = bundle.getString(STATUS);
        // 密码
        password = bundle.getString(PASSWORD);
        //操作类型
        operationType = bundle.getInt(OPERATION_TYPE);
        // VALIDATE_TYPE 0 means the code went to a phone; any other value is treated as email, and
        // only the matching contact fields are filled.
        if (bundle.getInt(VALIDATE_TYPE) == 0) {
            //手机
            mobile = bundle.getString(MOBILE);
            mobilePrefix = bundle.getString(MOBILE_PREFIX);
            mobilePrefixCode = bundle.getString(MOBILE_PREFIX_CODE);
            tv_tip.setText("验证码已发送至您的手机");
            //联系方式
            tv_contact_information.setText(mobilePrefix + " " + mobile);
        } else {
            //邮箱
            email = bundle.getString(EMAIL);
            tv_tip.setText("验证码已发送至您的邮箱");
            tv_contact_information.setText(email);
        }
        //第三方登录
        thirdInfo = (Map<String, String>) bundle.getSerializable(THIRD_INFO);
        // 初始化倒计时控件
        countDown.bindView(tv_timer);
        // Starts the countdown at once, since a code has already been sent when this screen opens.
        countDown.start();
        rect_input.setOnCompleteListener(new RectEditText.OnCompleteListener() {
            @Override
            public void onComplete(String result) {
                // Each request starts from RequestParamsUtil.newParams() plus the entered code;
                // the branch then adds either the phone pair (countryId, mobile) or email, and any
                // extra fields.
                Map<String, String> params = RequestParamsUtil.newParams();
                params.put("code", result);
                // For example, operationType 2 adds countryId, mobile and pwd to code and calls
                // loginByCode, while 4 adds the same phone pair plus source fields and calls
                // registerByMobile.
                if (operationType == 0) {
                    //手机新用户登录
                    params.put("countryId", mobilePrefixCode);
                    // Types 0 and 1 both use verifyMobileCode; the only difference is whether the
                    // phone pair or the email is sent.
                    params.put("mobile", mobile);
                    verifyMobileCode(params);
                } else if (operationType == 1) {
                    //邮箱新用户登录
                    params.put("email", email);
                    verifyMobileCode(params);
                } else if (operationType == 2) {
                    //手机老用户登录
                    params.put("countryId", mobilePrefixCode);
                    params.put("mobile", mobile);
                    params.put("pwd", password);
                    loginByCode(params);
                } else if (operationType == 3) {
                    //邮箱老用户登录
                    params.put("email", email);
                    params.put("pwd", password);
                    loginByCode(params);
                } else if (operationType == 4) {
                    //手机注册
                    params.put("countryId", mobilePrefixCode);
                    params.put("mobile", mobile);
                    params.put("registerSource", "android");
                    params.put("oneSource", "app");
                    params.put("twoSource", "android");
                    registerByMobile(params);
                } else if (operationType == 5) {
                    //手机第三方登录
                    params.put("mobile", mobile);
                    params.put("countryId", mobilePrefixCode);
                    params.put("registerSource", "android");
                    params.put("username", thirdInfo.get("name"));
                    params.put("headImg", thirdInfo.get("iconurl"));
                    params.put("source", thirdInfo.get("source"));
                    params.put("unionId", thirdInfo.get("uid"));
                    // openId is sent only when the third-party source is "2"; other sources send
                    // just unionId.
                    if (thirdInfo.get("source").equals("2")) {
                        params.put("openId", thirdInfo.get("openid"));
                    }
                    params.put("oneSource", "app");
                    params.put("twoSource", "android");
                    registerThirdParty(params);
                } else if (operationType == 6) {
                    //邮箱第三方登录
                    params.put("email", email);
                    params.put("registerSource", "android");
                    params.put("username", thirdInfo.get("name"));
                    params.put("headImg", thirdInfo.get("iconurl"));
                    params.put("source", thirdInfo.get("source"));
                    params.put("unionId", thirdInfo.get("uid"));
                    if (thirdInfo.get("source").equals("2")) {
                        params.put("openId", thirdInfo.get("openid"));
                    }
                    params.put("oneSource", "app");
                    params.put("twoSource", "android");
                    registerThirdParty(params);
                } else if (operationType == 7) {
                    //绑定手机
                    params.put("countryId", mobilePrefixCode);
                    params.put("mobile", mobile);
                    bindContact(params);
                } else if (operationType == 8) {
                    //绑定邮箱
                    params.put("email", email);
                    bindContact(params);
                } else if (operationType == 9) {
                    //重置手机密码
                    params.put("countryId", mobilePrefixCode);
                    params.put("mobile", mobile);
                    params.put("pwd", password);
                    resetPassword(params);
                } else if (operationType == 10) {
                    //重置邮箱密码
                    params.put("email", email);
                    params.put("pwd", password);
                    resetPassword(params);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_timer})
    public void onViewClicked(View view) {
        // The ids match the two click targets bound by the view-binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_timer:
                Map<String, String> params = RequestParamsUtil.newParams();
                // Reads the bundle again to choose phone or email, using the same VALIDATE_TYPE
                // rule as initView.
                Bundle bundle = getIntent().getBundleExtra(USER_INFO);
                if (bundle.getInt(VALIDATE_TYPE) == 0) {
                    //手机
                    params.put("countryId", mobilePrefixCode);
                    params.put("mobile", mobile);
                    params.put("status", status);
                } else {
                    //邮箱
                    params.put("email", email);
                    params.put("status", status);
                }
                // The countdown is restarted only if this request succeeds.
                resendCode(params);
                break;
        }
    }

    /**
     * 重发验证码
     */
    private void resendCode(Map<String, String> params) {
        // Each request runs on the IO scheduler and delivers its callbacks on the main thread,
        // because they touch views or finish the activity.
        ApiClient.getApi()
                .sendValidateCode(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement response) throws Exception {
                        countDown.start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the countdown is left as it is and no loading indicator is
                        // involved.
                        showErrorToast(throwable);
                    }
                });
    }


    /**
     * 验证手机验证码
     */
    private void verifyMobileCode(Map<String, String> params) {
        // Both the success and the error callback call hideLoading, so the indicator is always
        // dismissed after the response.
        showLoading();
        ApiClient.getApi()
                .checkValidateCode(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement response) throws Exception {
                        Intent intent = new Intent(ValidateCodeActivity.this, NicknameActivity.class);
                        // Forwards the whole incoming bundle so the next screen receives the same
                        // contact, type and third-party values; this activity stays open.
                        intent.putExtra(USER_INFO, getIntent().getBundleExtra(USER_INFO));
                        startActivity(intent);
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                        hideLoading();
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void loginByCode(Map<String, String> params) {
        showLoading();
        ApiClient.getApi()
                .codeLogin(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult response) throws Exception {
                        // saveLoginResult posts a BindEvent, and that event finishes this
                        // activity.
                        saveLoginResult(response);
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                        hideLoading();
                    }
                });
    }

    /**
     * 验证码注册
     */
    public void registerByMobile(Map<String, String> params) {
        showLoading();
        ApiClient.getApi()
                .mobileRegister(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult response) throws Exception {
                        hideLoading();
                        saveLoginResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                        hideLoading();
                    }
                });
    }

    /**
     * 第三方注册
     */
    public void registerThirdParty(Map<String, String> params) {
        showLoading();
        ApiClient.getApi()
                .thirdRegister(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult response) throws Exception {
                        hideLoading();
                        // The third-party source is saved to env and persisted through updateEntry
                        // before the login result is handled.
                        env.thirdSource = thirdInfo.get("source");
                        env.updateEntry("thirdSource");
                        saveLoginResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                    }
                });
    }

    /**
     * 重置密码
     */
    private void resetPassword(Map<String, String> params) {
        showLoading();
        // On success it returns RESULT_OK to the caller and closes; the LoginResult body is not
        // read.
        ApiClient.getApi()
                .codeLogin(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult response) throws Exception {
                        hideLoading();
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                        hideLoading();
                    }
                });
    }

    /**
     * 绑定联系方式
     */
    private void bindContact(Map<String, String> params) {
        // Unlike the other requests, this one shows no loading indicator; on failure the screen
        // stays open for another try.
        ApiClient.getApi()
                .bindAccount(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement response) throws Exception {
                        // Only types 7 and 8 call bindContact, so exactly one of these branches
                        // updates the locally stored contact before returning.
                        if (operationType == 7) {
                            //绑定手机号,保存最新的数据到本地
                            env.mobile = mobile;
                            env.mobilePrefixCode = mobilePrefixCode;
                            env.mobilePrefix = mobilePrefix;
                            // updateEntries is given the names of the three env fields that were
                            // just changed.
                            env.updateEntries(new String[]{"mobile", "mobilePrefixCode", "mobilePrefix"});
                        } else if (operationType == 8) {
                            //绑定邮箱，保存最新的数据到本地
                            env.email = email;
                            env.updateEntry("email");
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                    }
                });
    }

    /**
     * Stores the user info, runs the shared login handling, and then notifies other screens; this
     * activity is also a subscriber, so the post finishes it.
     */
    private void saveLoginResult(LoginResult result) {
        env.keepUserInfo(result);
        LoginHelper.handleLogin(this, result);
        // 通知相关页面
        EventBus.getDefault().post(new BindEvent());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is destroyed, so BindEvents stop reaching it, and stops
        // the countdown started in initView.
        EventBus.getDefault().unregister(this);
        countDown.cancel();
        super.onDestroy();
    }

    /**
     * Any BindEvent closes this screen on the main thread, including one posted by this activity's
     * own saveLoginResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        finish();
    }

}
