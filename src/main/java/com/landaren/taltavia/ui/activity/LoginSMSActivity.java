/*
 * Drives a phone-number and SMS-code screen that either logs an existing account in or hands a new
 * number on to account creation. Tapping the code text runs getVerCode, whose reply starts a
 * countdown on that text and stores mUserStatus. Tapping the main button runs toLogin, which will
 * not go on while mUserStatus is still NEVER_SEND_CODE. The country row opens SearchCityActivity
 * for request 17, and onActivityResult replaces mCountyId and mJpushCode, which both requests and
 * the push alias read. The "from" extra picks the wording and the branch in toLogin, and the
 * "login_from" extra decides where a successful login leads.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.AccountBean;
import com.landaren.taltavia.bean.SmsBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.im.event.MineFragmentEvent;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.push.JPushTagAliasOperatorHelper;
import com.landaren.taltavia.util.CountDownUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.ClearableEditText;

import de.greenrobot.event.EventBus;

public class LoginSMSActivity extends WindowActivity {
    /**
     * -1 is set only on this screen until a code reply arrives; 0 and 1 are compared against
     * getUserStatus() from that reply.
     */
    public static final int NEVER_SEND_CODE = -1;
    public static final int HAS_NAME = 0;
    public static final int NO_HAS_NAME = 1;
    @BindView(R.id.loginsms_back_img)
    ImageView mBackBtn;
    @BindView(R.id.loginsms_title)
    TextView mTitleTxt;
    @BindView(R.id.loginsms_btn)
    Button mLoginBtn;
    @BindView(R.id.loginsms_vercode_txt)
    TextView mVerCodeTxt;
    @BindView(R.id.loginsms_country_txt)
    TextView mCountryTxt;
    @BindView(R.id.loginsms_tel_et)
    ClearableEditText mTelEt;
    @BindView(R.id.loginsms_vercode_et)
    ClearableEditText mVerCodeEt;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_judge)
    ImageView imgJudge;
    private CountDownTimer countDownTimer;
    private String mFrom;
    /**
     * Default country id. toLogin checks the number format only while this is still "317", so
     * picking any other country skips StringUtils.checkMobileNum.
     */
    private String mCountyId = "317";
    /**
     * Replaced by the selected country's jpush code; it is passed to CreateAccountActivity and
     * joined with the mobile number for the push alias.
     */
    private String mJpushCode = "86";
    private int mUserStatus = NEVER_SEND_CODE;//用户状态：-1，没发过验证码需触发发送事件；0，已存在账号；1，无账号；
    /**
     * Read from the "login_from" extra; the value AdWebViewActivity's simple name sends a
     * successful login back to that page instead of MainActivity.
     */
    private String loginFrom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTrans(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_login_sms_activity;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_90000000),0);
        loginFrom = getIntent().getStringExtra("login_from");
        mFrom = getIntent().getStringExtra("from");
        // Only a "from" extra equal to LoginActivity's simple name gets the login wording; any
        // other or absent value shows the verify wording and makes toLogin take its last branch.
        if (mFrom != null && LoginActivity.class.getSimpleName().equals(mFrom)) {
            mTitleTxt.setText(getString(R.string.login));
            mLoginBtn.setText(getString(R.string.login));
        } else {
            mTitleTxt.setText(getString(R.string.verify_telNum));
            mLoginBtn.setText(getString(R.string.verify));
        }
        // The boolean from ClearableEditText picks the on or off phone icon; the code field below
        // does the same for its own icon.
        mTelEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean b) {
                if (b){
                    imgPhone.setImageResource(R.mipmap.ic_phone_on);
                }else {
                    imgPhone.setImageResource(R.mipmap.ic_phone_off);
                }
            }
        });

        mVerCodeEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean b) {
                if (b){
                    imgJudge.setImageResource(R.mipmap.ic_pass_on);
                }else {
                    imgJudge.setImageResource(R.mipmap.ic_pass_off);
                }
            }
        });
    }

    @OnClick({R.id.loginsms_btn, R.id.loginsms_vercode_txt, R.id.ll_country, R.id.loginsms_back_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.loginsms_back_img:
                finish();
                break;
            case R.id.loginsms_btn:
                toLogin();
                break;
            case R.id.loginsms_vercode_txt:
                toSendSmsCode();
                break;
            case R.id.ll_country:
                // Request code 17 must match the check in onActivityResult, or the chosen country
                // is ignored.
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 17);
                break;
        }
    }

    //发送验证事件
    private void toSendSmsCode() {
        String phoneNum = mTelEt.getText().toString().trim();
        // With no network reported by NetWorkUtil.hasMobileNet(), the tap does nothing here.
        if (NetWorkUtil.hasMobileNet()) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.showShort(getString(R.string.check_phoneNum_null));
            } else {
                // A request goes out only while the code text is clickable, so a tap at any other
                // time sends nothing.
                if (mVerCodeTxt.isClickable()){
                    getVerCode(phoneNum);
                }
            }
        }
    }

    private void getVerCode(String num) {
        AccountApi.getSmsCode(mCountyId, num, new SimpleOnHttpTaskListener<SmsBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(SmsBean bean) {
                if (bean != null){
                    // The countdown starts only on a successful reply, but the server message is
                    // shown either way.
                    if (bean.checkSuccess()){
                        countDownTimer = new CountDownUtil(mVerCodeTxt);
                        countDownTimer.start();
                        if (bean.getData() != null){
                            // If the reply carries no data, mUserStatus keeps its old value, which
                            // after a first attempt is still -1, so toLogin keeps asking for a
                            // code.
                            mUserStatus = bean.getData().getUserStatus();
                        }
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

    //判别是登录还是没有账号的情况下验证
    private void toLogin() {
        String phoneNum = mTelEt.getText().toString().trim();
        String verCode = mVerCodeEt.getText().toString().trim();
        if (NetWorkUtil.hasMobileNet()) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.showShort(getString(R.string.check_phoneNum_null));
            } else if (!StringUtils.checkMobileNum(phoneNum) && mCountyId.equals("317")) {
                ToastUtil.showShort(getString(R.string.check_phoneNum_real));
            } else if (TextUtils.isEmpty(verCode)) {
                ToastUtil.showShort(getString(R.string.check_verCode_null));
            } else if (mFrom != null && LoginActivity.class.getSimpleName().equals(mFrom)) {
                if (mUserStatus == NEVER_SEND_CODE) {
                    ToastUtil.showShort(getString(R.string.send_verCode_first));
                } else {
                    // A number with no account does not log in here: the number, code, area code
                    // and country id go to CreateAccountActivity, and this screen stays open.
                    if (mUserStatus == NO_HAS_NAME) {
                        Intent intent = new Intent(mContext, CreateAccountActivity.class);
                        intent.putExtra("from", LoginSMSActivity.class.getSimpleName());
                        intent.putExtra("mobile", phoneNum);//手机号码
                        intent.putExtra("code", verCode);//验证码
                        intent.putExtra("id", mJpushCode);//国家区号，用于拼接推送别名
                        intent.putExtra("country_id", mCountyId);//国家代号
                        // The ad page's title and URL are forwarded only when the login began
                        // there, so account creation can return to it.
                        if (loginFrom != null && loginFrom.equals(AdWebViewActivity.class.getSimpleName())){
                            intent.putExtra("login_from",loginFrom);
                            intent.putExtra("mTitle",getIntent().getStringExtra("mTitle"));
                            intent.putExtra("web_url",getIntent().getStringExtra("web_url"));
                        }
                        startActivity(intent);
                    } else if (mUserStatus == HAS_NAME) {
                        // An existing account logs in with empty openid and source values.
                        sendLogin(phoneNum,verCode,mCountyId,"","");
                    }
                }
            } else {
                // When this screen is used for verifying, both cases go straight to the login
                // request, with the "user_id" and "schoolorcityType" extras as openid and source.
                if (mUserStatus == NEVER_SEND_CODE) {
                    ToastUtil.showShort(getString(R.string.send_verCode_first));
                } else {
                    sendLogin(phoneNum,verCode,mCountyId,getIntent().getStringExtra("user_id"),getIntent().getStringExtra("schoolorcityType"));
                }
            }
        }
    }

    //请求登录
    private void sendLogin(String num, String verCode, String countyid,String id,String type) {
        // Builds the request for the "/user/sms-login" path; the last two arguments fill openid
        // and source.
        HttpParam httpParam = new HttpParam("/user/sms-login");
        httpParam.putParam("mobile",num);
        httpParam.putParam("code",verCode);
        httpParam.putParam("countryId",countyid);
        httpParam.putParam("openid",id);
        httpParam.putParam("source",type);
        AccountApi.smsLogin(httpParam, new SimpleOnHttpTaskListener<AccountBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AccountBean bean) {
                if (bean != null){
                    // Both a success flag and data are needed; otherwise only the server message
                    // is shown and the screen stays open.
                    if (bean.checkSuccess() && bean.getData() != null){
                        // When login started from the ad page, that page is reopened with
                        // CLEAR_TOP and its URL and title, and MainActivity is not started.
                        if (loginFrom != null && loginFrom.equals(AdWebViewActivity.class.getSimpleName())){
                            startActivity(new Intent(mContext,AdWebViewActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putExtra("web_url",getIntent().getStringExtra("web_url"))
                                    .putExtra("mTitle",getIntent().getStringExtra("mTitle")));
                        }
                        // The IM login, the cached account and the push alias all use values from
                        // the reply, not the typed number.
                        IMManager.sendLoginEvent(bean.getData().getYid(), bean.getData().getCode(), 1);
                        SPCacheUtil.setAccount(bean.getData());
                        setJpushAlias(bean.getData().getMobile());
                        // This is the opposite test to the one above, so exactly one of the ad
                        // page or MainActivity (with menuId 3) is started.
                        if (loginFrom == null || !loginFrom.equals(AdWebViewActivity.class.getSimpleName())){
                            startActivity(new Intent(mContext, MainActivity.class).putExtra("menuId", 3));
                        }
                        // Any EventBus subscriber to MineFragmentEvent gets "event_request" before
                        // this screen closes.
                        EventBus.getDefault().post(new MineFragmentEvent("event_request"));
                        finish();
                    }
                    // Shown for success and failure alike, after finish() on success.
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

    //获取国家地址code
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The "city_name" extra must hold a SortCityBean.DataBean.ListBean.
        if (requestCode == 17 && resultCode == RESULT_OK && data.hasExtra("city_name")) {
            SortCityBean.DataBean.ListBean country = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
            // A null extra leaves the current country id, name and jpush code unchanged.
            if (country != null) {
                mCountyId = country.getId();
                mCountryTxt.setText(country.getName());
                mJpushCode = country.getJpushCode();
            }
        }
    }

    //点击登录，在成功后，设置此用户的jpush服务的推送别名，即：区号+手机号码
    private void setJpushAlias(String num) {
        // With an empty area code no alias is set, though the login itself has already succeeded.
        if (!TextUtils.isEmpty(mJpushCode)) {
            JPushTagAliasOperatorHelper.getInstance().setJpushAlias(mContext, StringUtils.linkString(mJpushCode, num));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code reply; cancel stops its remaining
        // CountDownTimer callbacks once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
