/*
 * Runs the first step of phone sign-up: the user enters a phone number, asks for an SMS code,
 * types the code and a password, accepts the agreement, and is then sent on to
 * CreateAccountActivity with everything entered. Asking for a code takes two requests in a row.
 * requestHasMobile checks the number with the server, and only when the reply id equals
 * CAN_REGISTER does getVerCode send the SMS and start the countdown on the code text. The country
 * picked in SearchCityActivity (request code 17) replaces mCountryId and mJpushCode, which then go
 * into both requests and the forwarded extras. Every click on this screen reaches the single
 * handler onclick.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.HasMobileBean;
import com.landaren.taltavia.bean.SmsBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.CountDownUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.ClearableEditText;

public class RegisterActivity extends WindowActivity {


    @BindView(R.id.register_title)
    TextView mTitleTxt;

    @BindView(R.id.register_back_img)
    ImageView mBackBtn;

    @BindView(R.id.register_country_txt)
    TextView mCountryTxt;

    @BindView(R.id.register_vercode_txt)
    TextView mVerCodeTxt;

    @BindView(R.id.register_tel_et)
    ClearableEditText mTelEt;

    @BindView(R.id.register_vercode_et)
    ClearableEditText mVerCodeEt;

    @BindView(R.id.register_btn)
    Button mRegisterBtn;

    @BindView(R.id.register_pwd_et)
    ClearableEditText mPwdEt;

    @BindView(R.id.register_cb)
    ImageView mCheckBox;

    @BindView(R.id.register_agreement_part1_txt)
    TextView mAgreementPartOne;

    @BindView(R.id.register_agreement_part2_txt)
    TextView mAgreementPartTwo;

    @BindView(R.id.img_phone)
    ImageView imgPhone;

    @BindView(R.id.img_judge)
    ImageView imgJudge;

    @BindView(R.id.img_pwd)
    ImageView imgPwd;

    /**
     * Countdown created after a successful SMS request; kept so onDestroy can cancel it while it
     * is still running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when the user taps the code text; the register button refuses to continue while it is
     * false.
     */
    private boolean isSendCode;
    //默认为国内
    private String mCountryId = "317";
    //默认国内极光推送代号是86
    private String mJpushCode = "86";

    /**
     * Reply id from hasMobile meaning the number may register; any other id, empty included, shows
     * the server's message instead of sending a code.
     */
    private static final String CAN_REGISTER = "-1"; //可以注册标记码
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //设置沉浸式顶栏，必须在setContentView()之前
        StatusBarUtil.setStatusBarTrans(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_register_activity;
    }

    @Override
    protected void initViews() {

        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_90000000),0);
        // 根据输入框状态切换图标
        mTelEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean b) {
                if (b) {
                    imgPhone.setImageResource(R.mipmap.ic_phone_on);
                } else {
                    imgPhone.setImageResource(R.mipmap.ic_phone_off);
                }
            }
        });

        mVerCodeEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean b) {
                if (b) {
                    imgJudge.setImageResource(R.mipmap.ic_judge_on);
                } else {
                    imgJudge.setImageResource(R.mipmap.ic_judge_off);
                }
            }
        });

        mPwdEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean b) {
                if (b) {
                    imgPwd.setImageResource(R.mipmap.ic_pass_on);
                } else {
                    imgPwd.setImageResource(R.mipmap.ic_pass_off);
                }
            }
        });
    }

    /**
     * 是否同意用户协议
     */
    private boolean isEnsure = false;

    /**
     * Dispatches by clicked view id; these six ids must match the click listeners attached in
     * RegisterActivity_ViewBinding.
     */
    @OnClick({R.id.register_btn, R.id.register_back_img, R.id.register_cb, R.id.register_vercode_txt, R.id.register_agreement_part2_txt,R.id.ll_country})
    public void onclick(View view) {
        switch (view.getId()) {
            // Opens the agreement in AdWebViewActivity; the page address is the system property
            // landaren.api.base, or a built-in default when it is unset, followed by a fixed
            // article path.
            case R.id.register_agreement_part2_txt:
                //让用户查看
                startActivity(new Intent(
                        this, AdWebViewActivity.class
                ).putExtra("mTitle", getString(R.string.pay_agreement_text))
                        .putExtra("web_url", System.getProperty("landaren.api.base", "https://m.rentals.example") + "/mine/article/2?type=1"));
                break;

            // Request code 17 is matched in onActivityResult, which reads the chosen country from
            // the result.
            case R.id.ll_country:
                //跳转到选择国家界面
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 17);
                break;
            //返回
            case R.id.register_back_img:
                finish();
                break;

            //获取验证码
            case R.id.register_vercode_txt:
                // Marked before sendCode runs; this flag is what the register button later checks
                // to decide that a code was requested.
                isSendCode = true;
                sendCode();
                break;

            //注册
            case R.id.register_btn:
                // All three inputs are trimmed, so spaces around the number, code or password are
                // dropped before checking and forwarding.
                String telNum = mTelEt.getText().toString().trim();
                String code = mVerCodeEt.getText().toString().trim();
                String password = mPwdEt.getText().toString().trim();
                //先判断网络
                if (NetWorkUtil.hasMobileNet()) {
                    // Checks run in a fixed order and stop at the first failure with a toast:
                    // empty number, number format, code requested, empty code, empty password,
                    // password rule, agreement accepted. Without a mobile network none of this
                    // runs and the click does nothing.
                    if (TextUtils.isEmpty(telNum)) {
                        ToastUtil.showShort(getString(R.string.check_phoneNum_null));
                        break;
                    }
                    //判断手机号的正则
                    if (!StringUtils.checkMobileNum(telNum) && mCountryId.equals("317")) {
                        ToastUtil.showShort(getString(R.string.check_phoneNum_real));
                        break;
                    }
                    if (!isSendCode) {
                        ToastUtil.showShort(getString(R.string.getVerCodePelase));
                        break;
                    }


                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showShort(getString(R.string.check_verCode_null));
                        break;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShort(getString(R.string.check_pwd_null));
                        break;
                    }
                    if (!StringUtils.checkPwd(password)) {
                        ToastUtil.showShort(getString(R.string.check_pwd_norm));
                        break;
                    }

                    if (!isEnsure) {
                        ToastUtil.showShort("请选择同意用户协议");
                        break;
                    }
                    //下一步是去创建账号页面
                    String loginFrom = getIntent().getStringExtra("login_from");
                    Intent intent = new Intent(mContext, CreateAccountActivity.class);
                    intent.putExtra("from", RegisterActivity.class.getSimpleName());
                    intent.putExtra("mobile", telNum);
                    intent.putExtra("code", code);
                    intent.putExtra("country_id", mCountryId);
                    intent.putExtra("login_from", loginFrom);
                    if (!TextUtils.isEmpty(loginFrom) && loginFrom.equals(AdWebViewActivity.class.getSimpleName())) {
                        intent.putExtra("mTitle", getIntent().getStringExtra("mTitle"));
                        intent.putExtra("web_url", getIntent().getStringExtra("web_url"));
                    }
                    intent.putExtra("password", password);
                    intent.putExtra("id", mJpushCode);//极光推送Id
                    intent.putExtra("schoolorcityType", getIntent().getStringExtra("schoolorcityType"));
                    intent.putExtra("user_id", getIntent().getStringExtra("user_id"));
                    startActivity(intent);
                }
                break;

            case R.id.register_cb:
                //切换是否同意用户协议
                isEnsure = isEnsure ? false : true;
                mCheckBox.setImageResource(isEnsure ? R.drawable.norderen_checkbox_checked :
                        R.drawable.norderen_checkbox_unchecked);
                break;
        }
    }

    /**
     * Reads the current number and stops with a toast when it is empty; requestHasMobile is called
     * only while mVerCodeTxt reports itself clickable. Without a mobile network nothing happens.
     */
    private void sendCode() {
        String phoneNum = mTelEt.getText().toString().trim();
        if (NetWorkUtil.hasMobileNet()) {
            //先判断手机号输入为空
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.showShort(getString(R.string.check_phoneNum_null));
                return;
            }
            if (mVerCodeTxt.isClickable()) {
                requestHasMobile(phoneNum); //判断手机号是否可注册
            }
        }
    }

    /**
     * 判断手机号是否可注册，可以则获取验证码
     *
     * @param phoneNum
     */
    private void requestHasMobile(final String phoneNum) {
        // Both requests use the same dialog pattern: onBegin shows the loading dialog and onFinish
        // dismisses it.
        AccountApi.hasMobile(mCountryId, phoneNum, new SimpleOnHttpTaskListener<HasMobileBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(HasMobileBean hasMobileBean) {
                // A null reply is ignored; a failed check toasts the top-level message, while a
                // successful check whose id is not CAN_REGISTER toasts the message inside the
                // data.
                if (hasMobileBean != null) {
                    if (hasMobileBean.checkSuccess() && hasMobileBean.getData() != null) {
                        //调用获取验证码
                        if (!TextUtils.isEmpty(hasMobileBean.getData().getId()) && hasMobileBean.getData().getId().equals(CAN_REGISTER)) {
                            getVerCode(phoneNum);
                        } else {
                            ToastUtil.showShort(hasMobileBean.getData().getMsg());
                        }
                    } else {
                        ToastUtil.showShort(hasMobileBean.getMsg());
                    }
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
     * 获取短信验证码，成功后开始倒计时
     *
     * @param phoneNum
     */
    private void getVerCode(String phoneNum) {
        AccountApi.getSmsCode(mCountryId, phoneNum, new SimpleOnHttpTaskListener<SmsBean>() {

            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(SmsBean smsBean) {
                if (smsBean != null) {
                    // The countdown starts only on success, but the server's message is toasted
                    // either way.
                    if (smsBean.checkSuccess()) {
                        countDownTimer = new CountDownUtil(mVerCodeTxt);
                        countDownTimer.start();
                    }
                    ToastUtil.showShort(smsBean.getMsg());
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

    //国际区号选择完毕后的国家名字
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the country picker that carries a city_name extra is used; that
        // extra holds a SortCityBean list item whose id, name and jpush code replace the current
        // country.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data.hasExtra("city_name")) {
            SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
            if (cityBean != null) {
                mCountryId = cityBean.getId();
                mCountryTxt.setText(cityBean.getName());
                mJpushCode = cityBean.getJpushCode();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer stays null until an SMS request has succeeded, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }
}
