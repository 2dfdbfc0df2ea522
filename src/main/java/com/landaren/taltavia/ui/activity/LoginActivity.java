/*
 * Runs a sign-in screen that accepts a phone number and password, or a WeChat authorization, sends
 * the credentials through AccountApi and, when the server returns account data, hands it to
 * logingFinish. A country picked in SearchCityActivity comes back through onActivityResult and
 * replaces mCountyId and mJpushCode. These two values then decide phone validation, the login
 * request and the push alias. logingFinish sends the login event, caches the account, sets the
 * JPush alias, posts a MineFragmentEvent and uploads the registration id, and that upload's
 * callback closes the activity. The caller's "login_from" extra decides what registration and SMS
 * login receive and what happens after a successful password login.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.AccountBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.im.event.MineFragmentEvent;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.push.JPushTagAliasOperatorHelper;
import com.landaren.taltavia.ui.fragment.AbroadPayFragment;
import com.landaren.taltavia.ui.fragment.AskAndAnswerFragment;
import com.landaren.taltavia.ui.fragment.LatestAskFragment;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.ClearableEditText;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.WindowView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class LoginActivity extends WindowActivity {
    /**
     * Butter Knife fills these fields from the layout returned by getContentView, and the
     * annotated onclick method receives clicks for every id it lists.
     */
    @BindView(R.id.login_back_img)
    ImageView mBackBtn;
    @BindView(R.id.login_right_title)
    TextView mTitleRightTxt;
    @BindView(R.id.login_country_txt)
    TextView mCountryTxt;
    @BindView(R.id.login_tel_et)
    ClearableEditText mTelEt;
    @BindView(R.id.login_pwd_et)
    ClearableEditText mPwdEt;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_forget_txt)
    TextView mForgetTxt;
    @BindView(R.id.login_sms_txt)
    TextView mSMSTxt;
    @BindView(R.id.login_onekey_txt)
    TextView mOneKeyLoginTxt;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_sina)
    ImageView loginSina;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @Nullable
    @BindView(R.id.activity_login_layout)
    WindowView activityLoginLayout;
    @BindView(R.id.img_pwd)
    ImageView imgPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;

    /**
     * Starts at "317" and is replaced by the id of the country picked in SearchCityActivity.
     * toLogin runs the mobile-number format check only while it still equals "317", and
     * sendToLogin sends it with the number.
     */
    private String mCountyId = "317";
    private String loginFrom;
    /**
     * Server error code that requestThirdLoging's error handler answers with the bind dialog,
     * which leads to registration or SMS login.
     */
    public static final int THIRD_FAIL = 10110028;
    /**
     * Prefix that setJpushAlias combines with the mobile number to build the push alias. A picked
     * country replaces it with its getJpushCode, and an empty value makes setJpushAlias skip the
     * alias.
     */
    private String mJpushCode = "86";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //使状态栏透明，内容占满全屏
        StatusBarUtil.setStatusBarTrans(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_login_act;
    }

    @Override
    protected void setStatusBar() {
        //设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.color_90000000));
    }

    @Override
    protected void initViews() {
        //获取上个页面传递过来的值
        loginFrom = getIntent().getStringExtra("login_from");
        // Both inputs report show as true or false through this callback, and the icon beside each
        // field switches between its on and off artwork to match.
        mTelEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean show) {
                if (show) {
                    imgPhone.setImageResource(R.mipmap.ic_phone_on);
                } else {
                    imgPhone.setImageResource(R.mipmap.ic_phone_off);
                }
            }
        });

        mPwdEt.setImgStatusChangeLisenter(new ClearableEditText.ImgStatusChangeLisenter() {
            @Override
            public void imgStatusChange(boolean bool) {
                if (bool) {
                    imgPwd.setImageResource(R.mipmap.ic_pass_on);
                } else {
                    imgPwd.setImageResource(R.mipmap.ic_pass_off);
                }
            }
        });
    }

    @OnClick({R.id.login_right_title, R.id.ll_country, R.id.login_forget_txt,
            R.id.login_back_img, R.id.login_btn, R.id.login_sms_txt, R.id.login_sina, R.id.login_qq, R.id.login_wx})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.login_right_title://注册
                // Forwards "login_from" for any caller that set it, but copies the page title and
                // URL only when that caller is AdWebViewActivity.
                Intent intent = new Intent(mContext, RegisterActivity.class);
                //上个页面如果是 AdWebViewActivity 则需要把页面标题和链接传过去
                if (loginFrom != null) {
                    intent.putExtra("login_from", loginFrom);
                    if (loginFrom.equals(AdWebViewActivity.class.getSimpleName())) {
                        intent.putExtra("mTitle",
                                getIntent().getStringExtra("mTitle"));
                        intent.putExtra("web_url",
                                getIntent().getStringExtra("web_url"));
                    }
                }
                startActivity(intent);
                break;
            case R.id.ll_country://国家选择
                // The request code 0x011 must match the check in onActivityResult, or the picked
                // country is ignored.
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 0x011);
                break;
            case R.id.login_back_img://返回键
                finish();
                break;
            case R.id.login_btn://登陆
                toLogin();
                break;
            case R.id.login_sms_txt://短信登陆
                // Always marks this activity as the origin under "from". Unlike the register
                // branch, "login_from", title and URL are copied only for an AdWebViewActivity
                // caller.
                Intent smsIntent = new Intent(mContext, LoginSMSActivity.class);
                smsIntent.putExtra("from", LoginActivity.class.getSimpleName());
                //上个页面如果是 AdWebViewActivity 则需要把页面标题和链接也传递过去
                if (loginFrom != null && loginFrom.equals(AdWebViewActivity.class.getSimpleName())) {
                    smsIntent.putExtra("login_from",
                            getIntent().getStringExtra("login_from"));
                    smsIntent.putExtra("mTitle",
                            getIntent().getStringExtra("mTitle"));
                    smsIntent.putExtra("web_url",
                            getIntent().getStringExtra("web_url"));
                }
                startActivity(smsIntent);
                break;
            case R.id.login_forget_txt://忘记密码
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.login_wx://微信

                // All three platforms share authListener, but only its WeChat branch goes on to
                // request a login.
                requestThirdMsg(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_sina://微博
                requestThirdMsg(mActivity, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.login_qq://QQ
                requestThirdMsg(mActivity, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    /**
     * 获取第三方用户信息进行登陆
     *
     * @param share_media 第三方平台
     */
    private void requestThirdMsg(Activity mActivity, SHARE_MEDIA share_media, final UMAuthListener authListener) {
        //如果已经授权当前平台，获得第三方用户信息
        if (UMShareAPI.get(mContext).isAuthorize(mActivity, share_media)) {
            // An authorized platform goes straight to the profile request. Otherwise doOauthVerify
            // runs first, and for WeChat its completion (action 0 in authListener) chains to
            // getPlatformInfo, so both routes end in the profile callback.
            UMShareAPI.get(mContext).getPlatformInfo(mActivity, share_media, authListener);
        } else {
            //第一次授权
            UMShareAPI.get(mContext).doOauthVerify(mActivity, share_media, authListener);
        }
    }

    /**
     * Field built with the activity and shared by every platform button. onStart shows the loading
     * dialog, and onComplete, onError and onCancel each dismiss it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showGifLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int loginType, Map<String, String> map) {
            //这里获得授权的信息以及第三方用户信息
            if (share_media == SHARE_MEDIA.WEIXIN) {
                switch (loginType) {
                    case 0:
                        //授权成功后获取用户信息
                        UMShareAPI.get(mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    //用户信息获取成功后 此处拿用户返回的信息去请求第三方登陆接口。
                    case 2:
                        if (map != null) {
                            // Sends the profile's "uid" with type "2". On a THIRD_FAIL error, both
                            // values are forwarded to registration or SMS login. A map without
                            // "uid" passes null on.
                            requestThirdLoging(map.get("uid"), "2");
                        }
                        break;

                    default:
                        break;
                }
            } else if (share_media == SHARE_MEDIA.QQ) {
            } else if (share_media == SHARE_MEDIA.SINA) {
            }
            // Runs for every platform and action, including right after the authorization step has
            // chained to getPlatformInfo.
            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissLoadingDialog();
        }
    };

    /**
     * 拿到第三方用户信息之后去请求第三方登陆接口。
     */
    private void requestThirdLoging(final String uid, final String type) {
        // Shows the gif loading dialog on begin and dismisses it in onFinish, whichever result
        // arrives.
        AccountApi.thirdLogin(uid, type, new SimpleOnHttpTaskListener<AccountBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AccountBean bean) {
                // The third-party path goes to logingFinish only when the server returns data.
                if (bean.getData() != null) {
                    logingFinish(bean);
                }
                return;
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(AccountBean bean) {
                // Only THIRD_FAIL opens a dialog. Enter opens RegisterActivity and cancel opens
                // LoginSMSActivity, and each gets the uid and type so the third-party account can
                // be linked there. Other error codes show nothing here.
                if (bean.getCode() == THIRD_FAIL) {//如果账号未注册，则先注册 10110028
                    DialogUtil.showTitleDialog(mContext, getString(R.string.umeng_bind_dialog_title),
                            getString(R.string.umeng_bind_dialog_content),
                            getString(R.string.umeng_bind_dialog_left_btn),
                            getString(R.string.umeng_bind_dialog_right_btn), new NorderenDialog.OnBtnClickListener() {
                                @Override
                                public void onEnter(Dialog dialog) {
                                    Intent intent = new Intent(mContext, RegisterActivity.class);
                                    intent.putExtra("schoolorcityType", type);
                                    intent.putExtra("user_id", uid);
                                    startActivity(intent);
                                }

                                //取消绑定账号
                                @Override
                                public void onCancle() {
                                    Intent intent = new Intent(mContext, LoginSMSActivity.class);
                                    intent.putExtra("schoolorcityType", type);
                                    intent.putExtra("user_id", uid);
                                    startActivity(intent);
                                }
                            });
                }
            }
        });
    }

    /**
     * 进行登陆的方法
     */
    private void toLogin() {
        // Both values are trimmed, so a field holding only spaces counts as empty. The checks
        // below run in order and only the first failure shows a toast. For example, an empty phone
        // with an empty password reports only the phone.
        String mPhoneNum = mTelEt.getText().toString().trim();
        String mPwd = mPwdEt.getText().toString().trim();
        if (!NetWorkUtil.hasMobileNet()) {

        }
        //账号
        else if (TextUtils.isEmpty(mPhoneNum)) {
            ToastUtil.showShort(getString(R.string.check_phoneNum_null));
        }
        //国内号码格式
        else if (!StringUtils.checkMobileNum(mPhoneNum) && mCountyId.equals("317")) {
            // Reached only while mCountyId is still "317". After another country is picked, any
            // non-empty number moves on to the password checks.
            ToastUtil.showShort(getString(R.string.check_phoneNum_real));
        }
        //密码
        else if (TextUtils.isEmpty(mPwd)) {
            ToastUtil.showShort(getString(R.string.check_pwd_null));
        }
        //密码规则
        else if (!StringUtils.checkPwd(mPwd)) {
            ToastUtil.showShort(getString(R.string.check_pwd_norm));
        }
        //通过的话，发送登陆请求
        else {
            // Sends the trimmed number and password with the current mCountyId.
            sendToLogin(mPhoneNum, mCountyId, mPwd);
        }
    }

    private void sendToLogin(final String phoneNum, String countyId, String pwd) {
        // Uses the plain loading dialog rather than the gif one, and onFinish dismisses it after
        // success or failure.
        AccountApi.phoneLogin(phoneNum, countyId, pwd, new SimpleOnHttpTaskListener<AccountBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AccountBean bean) {
                // Everything in this block needs account data in the response. The chain compares
                // "login_from" with simple class names, so a caller must pass exactly
                // getSimpleName(). For example, "RentListActivity" sets RESULT_OK. Whichever
                // branch matches, RESULT_OK is set again below before logingFinish.
                if (bean.getData() != null) {
                    if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(AbroadPayFragment.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    } else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(RentListActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    } else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(QuestionInfoActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    } else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(CommunityWebViewActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    } else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(QuestionInfoActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    }else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(AskAndAnswerFragment.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    }else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(ConsultantListActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    }else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(ConsultantInfoActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    }else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(UserInfoActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    }else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(LatestAskFragment.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    }else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(BuyHouseListActivity.class.getSimpleName())) {
                        setResult(RESULT_OK, new Intent());
                    } else if (getIntent() != null && getIntent().hasExtra("login_from") && getIntent().getStringExtra("login_from").equals(AdWebViewActivity.class.getSimpleName())) {
                        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                        // AdWebViewActivity in the task, so the user returns to the ad page with
                        // the forwarded title and URL.
                        startActivity(new Intent(mContext, AdWebViewActivity.class).
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).
                                putExtra("mTitle", getIntent().getStringExtra("mTitle")).
                                putExtra("web_url", getIntent().getStringExtra("web_url")));
                    }
                    setResult(RESULT_OK, new Intent());
                    logingFinish(bean);
                }
                // Shows the server message whether or not account data came back.
                ToastUtil.showShort(bean.getMsg());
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
     * 登录完成后需要去激活极光别名和本地注册别名
     */
    private void setJpushAlias(String phoneNum) {
        // With the default mJpushCode "86", the alias is StringUtils.linkString("86", mobile). A
        // country whose jpush code is empty leaves the alias unset.
        if (!TextUtils.isEmpty(mJpushCode)) {
            JPushTagAliasOperatorHelper.getInstance().setJpushAlias(mContext, StringUtils.linkString(mJpushCode, phoneNum));
        }
    }

    /**
     * 上传极光注册id后台，注册别名
     */

    private void saveRegistrationid(String regisrid, String uerId) {
        // The activity is closed from onFinish whatever the result, after onSuccess has already
        // called finish when the code is 0. Either way, closing follows the whole logingFinish
        // sequence.
        AccountApi.registrationId(regisrid, uerId, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (null != bean && 0 == bean.getCode()) {
                    finish();
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                LoginActivity.this.finish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 登录成功后 服务器传给客户端的数据对象  里面包含Yid和code
     *
     * @param bean
     */
    private void logingFinish(AccountBean bean) {
        //发送登录成功事件
        IMManager.sendLoginEvent(bean.getData().getYid(), bean.getData().getCode(), 1);
        //缓存账号信息
        SPCacheUtil.setAccount(bean.getData());
        //登录成功设置极光别名
        setJpushAlias(bean.getData().getMobile());
        //更改首页tab上的数据
        EventBus.getDefault().post(new MineFragmentEvent("event_request"));
        //设置registrationId
        setRegistrationId();
    }

    private void setRegistrationId() {
        // logingFinish calls this last, after SPCacheUtil.setAccount has stored the new account,
        // and SPCacheUtil.getId supplies the user id sent with the JPush registration id.
        String registrationId = JPushInterface.getRegistrationID(mContext);
        saveRegistrationid(registrationId, SPCacheUtil.getId());
    }

    /**
     * Acts only on request 0x011 with RESULT_OK and a "city_name" extra. That extra must be a
     * serialized SortCityBean.DataBean.ListBean, and other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //国家选择
        if (requestCode == 0x011 && resultCode == RESULT_OK && data.hasExtra("city_name")) {
            SortCityBean.DataBean.ListBean cityNameBean = (SortCityBean.DataBean.ListBean) data.
                    getSerializableExtra("city_name");
            if (cityNameBean != null) {
                // The id, label and jpush code are replaced together, so validation, the login
                // request and the alias all follow the same picked country.
                mCountyId = cityNameBean.getId();
                mCountryTxt.setText(cityNameBean.getName());
                mJpushCode = cityNameBean.getJpushCode();
            }

        }
    }
}
