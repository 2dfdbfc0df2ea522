/*
 * Loads the account-security record from the server and shows the masked phone, the email and its
 * verification state. It then sets the WeChat, QQ and Sina switches from the returned bind flags,
 * and only after that attaches their change listeners. Taps on the phone, email and password rows
 * open the matching screens; the email row picks its screen from emailState. Turning WeChat on
 * runs the social auth flow, whose user-info result is sent to the bind endpoint, and turning it
 * off after confirmation sends an unbind request. After loading, the isBind flags change only when
 * a bind request succeeds, and auth or request failures reset a switch to its flag.
 */
package com.landaren.taltavia.ui.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AccountSecurityBean;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.SingleLineFormView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 帐号安全
 */
public class AccountSecurityActivity extends TopBarActivity {
    @BindView(R.id.accountsecur_tel)
    SingleLineFormView accountsecurTel;
    @BindView(R.id.accountsecur_email)
    SingleLineFormView accountsecurEmail;
    @BindView(R.id.accountsecur_bind_txt)
    TextView accountsecurBindTxt;
    @BindView(R.id.accountsecur_bind_wx)
    SingleLineFormView accountsecurBindWx;
    @BindView(R.id.accountsecur_bind_qq)
    SingleLineFormView accountsecurBindQq;
    @BindView(R.id.accountsecur_bind_sina)
    SingleLineFormView accountsecurBindSina;
    @BindView(R.id.accountsecur_amend_pwd)
    SingleLineFormView accountsecurAmendPwd;
    /**
     * Filled in requestData's success callback and passed on as intent extras; they stay null if a
     * row is tapped before the load finishes.
     */
    private String phoneStr, emailStr;
    /**
     * Holds "1" for verified and "0" for unverified; onViewClicked and the email label read it.
     */
    private String emailState;//邮箱的验证状态
    /**
     * Last bind state known to the server, used by revertSwitchState to undo a switch whose auth
     * or request failed.
     */
    private boolean isBindWX, isBindQQ, isBindSina;
    public static final String ADD_TYPE = "1";
    public static final String DELETE_TYPE = "2";

    @Override
    protected int getContentView() {
        return R.layout.norderen_account_security_activity;
    }

    @Override
    protected void initViews() {
        // The load is asynchronous, so the switches keep their layout defaults and have no
        // listeners until onSuccess runs.
        requestData();
    }


    /**
     * Runs before switchListener attaches the listeners, so setting the switches here cannot start
     * a bind or unbind. Only the WeChat row swaps its icon at this point.
     */
    private void initUmengSwitchState(boolean isBindwx, boolean isBindqq, boolean isBindsina) {
        isBindWX = isBindwx;
        if (isBindWX) {
            accountsecurBindWx.setSwitchChecked(true);
            accountsecurBindWx.setLeftImg(R.drawable.norderen_bind_wx);
        } else {
            accountsecurBindWx.setSwitchChecked(false);
            accountsecurBindWx.setLeftImg(R.drawable.norderen_unbind_wx);
        }
        isBindQQ = isBindqq;
        if (isBindQQ) {
            accountsecurBindQq.setSwitchChecked(true);
        } else {
            accountsecurBindQq.setSwitchChecked(false);
        }
        isBindSina = isBindsina;
        if (isBindSina) {
            accountsecurBindSina.setSwitchChecked(true);
        } else {
            accountsecurBindSina.setSwitchChecked(false);
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.account_security_text));
    }

    @OnClick({
            R.id.accountsecur_tel, R.id.accountsecur_email, R.id.accountsecur_amend_pwd
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountsecur_tel://更换手机号
                startActivity(new Intent(mContext, UpdatePhoneActivity.class).putExtra("phone", phoneStr));
                break;
            case R.id.accountsecur_email://更换邮箱
                // A null or empty state does nothing. "1" opens the change-email screen, "0" opens
                // the verify screen, and any other value is ignored.
                if (!TextUtils.isEmpty(emailState)) {
                    if (emailState.equals("1")) {
                        startActivity(new Intent(mContext, UpdateEmailActivity.class).putExtra("email", emailStr));
                    } else if (emailState.equals("0")) {
                        startActivity(new Intent(mContext, BindEmailActivity.class).putExtra("email", emailStr));
                    }
                }
                break;
            case R.id.accountsecur_amend_pwd://修改密码
                startActivity(new Intent(mContext, UpdatePwdActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 开关监听
     */
    private void switchListener() {
        // Checked and unbound starts the auth flow. Unchecked and unbound only swaps the icon,
        // which covers the switch returning to off after a reverted bind. Unchecked and bound asks
        // for confirmation before unbinding.
        accountsecurBindWx.setOnSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    accountsecurBindWx.setLeftImg(R.drawable.norderen_bind_wx);
                    //这里做绑定微信的操作
                    if (!isBindWX) {
                        // Checked while already bound sends no request, so programmatically
                        // re-checking a bound switch only updates the icon.
                        requestThirdMsg(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                    }
                } else if (!isBindWX) {
                    accountsecurBindWx.setLeftImg(R.drawable.norderen_unbind_wx);
                } else {
                    DialogUtil.showNoTitleDialog(mContext, getString(R.string.makesure_unbind_weixin_text), new NorderenDialog.OnBtnClickListener() {
                        @Override
                        public void onEnter(Dialog dialog) {
                            accountsecurBindWx.setLeftImg(R.drawable.norderen_unbind_wx);
                            //这里做取消绑定微信的操作
                            if (isBindWX) {
                                // The empty uid, type "2" (wx) and is_open "2" (unbind) follow
                                // requestBindThirdUid's parameter codes.
                                requestBindThirdUid("", "2", "2", SHARE_MEDIA.WEIXIN);
                            }
                        }

                        @Override
                        public void onCancle() {
                            // Cancelling puts the switch back; isChecked is false in this branch,
                            // so it is set checked again.
                            accountsecurBindWx.setSwitchChecked(!isChecked);
                        }
                    });
                }
            }
        });

        // Only the icon changes on confirm; neither branch sends a request or reads isBindSina.
        accountsecurBindSina.setOnSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    accountsecurBindSina.setLeftImg(R.drawable.norderen_bind_sina);
                } else {
                    DialogUtil.showNoTitleDialog(mContext, getString(R.string.makesure_unbind_sina_text), new NorderenDialog.OnBtnClickListener() {
                        @Override
                        public void onEnter(Dialog dialog) {
                            accountsecurBindSina.setLeftImg(R.drawable.norderen_unbind_sina);
                        }

                        @Override
                        public void onCancle() {
                            accountsecurBindSina.setSwitchChecked(!isChecked);
                        }
                    });
                }
            }
        });

        // Same pattern as Sina: a confirm dialog on off, with only the icon updated and no
        // request.
        accountsecurBindQq.setOnSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    accountsecurBindQq.setLeftImg(R.drawable.norderen_bind_qq);
                } else {
                    DialogUtil.showNoTitleDialog(mContext, getString(R.string.makesure_unbind_qq_text), new NorderenDialog.OnBtnClickListener() {
                        @Override
                        public void onEnter(Dialog dialog) {
                            accountsecurBindQq.setLeftImg(R.drawable.norderen_unbind_qq);
                        }

                        @Override
                        public void onCancle() {
                            accountsecurBindQq.setSwitchChecked(!isChecked);
                        }
                    });
                }
            }
        });
    }

    private void requestData() {
        AccountApi.getAccountSecurity(new SimpleOnHttpTaskListener<AccountSecurityBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AccountSecurityBean bean) {
                // With null data nothing is shown and switchListener is never called, so the
                // switches stay inert.
                if (bean.getData() != null) {
                    AccountSecurityBean.DataBean data = bean.getData();
                    phoneStr = data.getMobile();
                    if (!TextUtils.isEmpty(phoneStr)) {
                        // The phone text is masked through StringUtils.getProtectedMobile before
                        // display; the raw number stays in phoneStr for the update screen.
                        accountsecurTel.setToRightOfImgTV(StringUtils.getProtectedMobile(phoneStr));
                    }
                    emailStr = data.getEmail();
                    if (!TextUtils.isEmpty(emailStr)) {
                        accountsecurEmail.setRightSecondText(emailStr);
                    }
                    emailState = data.getEmailStatus();//邮箱验证状态
                    // The verification label is shown only when an email exists, and only for the
                    // states "1" and "0".
                    if (!TextUtils.isEmpty(emailStr)) {
                        if (emailState.equals("1")) {//1为已验证
                            accountsecurEmail.setToRightOfImgTV(getString(R.string.verityed_text));
                        } else if (emailState.equals("0")) {//0为未验证
                            accountsecurEmail.setToRightOfImgTV(getString(R.string.no_verity_text));
                        }
                    }
                    //初始化友盟第三方
                    initUmengSwitchState(data.isbind_wx(), data.isbind_qq(), data.isbind_sina());
                    // Listeners are attached after initUmengSwitchState so the initial state does
                    // not fire them.
                    switchListener();
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sets the icon and the checked state together from isbind. For example, isbind false gives
     * the unbind icon and an unchecked switch.
     */
    private void setCancelSwitch(SingleLineFormView view, int bindImg, int unbindImg, boolean isbind) {
        if (isbind) {
            view.setLeftImg(bindImg);
        } else {
            view.setLeftImg(unbindImg);
        }
        view.setSwitchChecked(isbind);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the external login screen to UMShareAPI so that authListener
        // receives its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the OAuth step and the profile step, so onComplete tells them apart by the action
     * value.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showGifLoadingDialog();
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // After OAuth completes (action 0), the profile is requested with this same listener.
            // That request comes back here with action 2, and its uid goes to the bind request.
            // Callbacks for other platforms only close the loading dialog.
            if (platform == SHARE_MEDIA.WEIXIN) {
                switch (action) {
                    case 0:
                        UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);//获取用户资料
                        break;
                    case 2://请求了'用户信息'
                        if (data != null) {
                            // Type "2" means wx and is_open "1" means bind; platform is passed
                            // along so a failed request can revert this switch.
                            requestBindThirdUid(data.get("uid"), "2", "1", platform);
                        }
                        break;
                }
            }
            dismissLoadingDialog();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param i 行为序号
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            dismissLoadingDialog();
            // Restores the switch and icon to the last server-confirmed state.
            revertSwitchState(platform);
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param i 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            dismissLoadingDialog();
            revertSwitchState(platform);
        }
    };

    /**
     * If the platform is already authorized, OAuth is skipped and the profile is fetched directly;
     * its result arrives in onComplete as action 2.
     */
    private void requestThirdMsg(Activity mActivity, SHARE_MEDIA platform, UMAuthListener authListener) {
        if (UMShareAPI.get(mContext).isAuthorize(mActivity, platform)) {
            UMShareAPI.get(mContext).getPlatformInfo(mActivity, platform, authListener);//已授权，获取用户资料
        } else {
            UMShareAPI.get(mContext).doOauthVerify(mActivity, platform, authListener);
        }
    }

    /**
     * Platforms other than these three are ignored.
     */
    private void revertSwitchState(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            setCancelSwitch(accountsecurBindWx, R.drawable.norderen_bind_wx, R.drawable.norderen_unbind_wx, isBindWX);
        } else if (platform == SHARE_MEDIA.QQ) {
            setCancelSwitch(accountsecurBindQq, R.drawable.norderen_bind_qq, R.drawable.norderen_unbind_qq, isBindQQ);
        } else if (platform == SHARE_MEDIA.SINA) {
            setCancelSwitch(accountsecurBindSina, R.drawable.norderen_bind_sina, R.drawable.norderen_unbind_sina, isBindSina);
        }
    }

    /**
     * 绑定/解绑定第三方登陆
     *
     * @param uid       第三方登陆成功返回的uid
     * @param type      1为qq 2为wx 3为sina
     * @param is_open   1为绑定 2为解绑
     * @param platform  出错时用于恢复开关状态的平台
     */
    private void requestBindThirdUid(String uid, String type, String is_open, SHARE_MEDIA platform) {
        // On success the switch is left as the user set it and only the flag is updated. On an
        // error or failed response the switch is reverted to the flag.
        AccountApi.bindAndUnbindOpenId(uid, type, is_open, new OnHttpTaskListener<AccountSecurityBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AccountSecurityBean bean) {
                if (bean.getData() != null) {
                    AccountSecurityBean.DataBean data = bean.getData();
                    // The source value uses the same codes as type ("2" wx, "1" qq, "3" sina). The
                    // matching flag is toggled rather than set from is_open; for example, isBindWX
                    // false with source "2" becomes true after a bind.
                    if (data.getSource().equals("2")) {
                        if (isBindWX) {
                            isBindWX = false;
                        } else {
                            isBindWX = true;
                        }
                    } else if (data.getSource().equals("1")) {
                        if (isBindQQ) {
                            isBindQQ = false;
                        } else {
                            isBindQQ = true;
                        }
                    } else if (data.getSource().equals("3")) {
                        if (isBindSina) {
                            isBindSina = false;
                        } else {
                            isBindSina = true;
                        }
                    }
                }
            }

            @Override
            public void onError(AccountSecurityBean bean) {
                // An error body and an HTTP failure both undo the switch the user moved.
                revertSwitchState(platform);
            }

            @Override
            public void onFaild(int resposeCode) {
                revertSwitchState(platform);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }
}
