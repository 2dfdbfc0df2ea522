/*
 * Drives the login screen, where a user signs in either with account and password or through a
 * third-party platform authorized with UMShareAPI. Focus listeners and the text callback keep each
 * field's delete icon and the login button in step with the input. Both login paths send
 * RequestParamsUtil-encoded parameters through ApiClient on an io thread and handle replies on the
 * main thread. Each path ends in onLoginSuccess, which stores the user and posts BindEvent. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and its own BindEvent
 * subscriber finishes it, so a successful login closes the screen.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.mine.FindPasswordActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.model.AccountLoginResult;
import com.taltavia.hoolihomereborn.model.FirstThirdLoginResult;
import com.taltavia.hoolihomereborn.model.LoginResult;
import com.taltavia.hoolihomereborn.util.LoginHelper;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.StatusBarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountLoginActivity extends BaseActivity {

    /**
     * The map from the latest completed platform authorization, with an added "source" entry; set
     * in authListener.onComplete and read when the server answers or handed to the bind screen.
     */
    private Map<String, String> thirdInfo;

    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;

    @BindView(R.id.iv_password_delete)
    ImageView iv_password_delete;
    @BindView(R.id.iv_account_delete)
    ImageView iv_account_delete;

    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkMode(false);
        // On gaining focus the account delete icon appears only if the field already holds text;
        // losing focus hides it whatever the content.
        et_account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_account.getText().toString().length() > 0) {
                        iv_account_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_account_delete.setVisibility(View.GONE);
                }
            }
        });
        // Same rule for the password field and its delete icon.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_password.getText().toString().length() > 0) {
                        iv_password_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_password_delete.setVisibility(View.GONE);
                }
            }
        });
        // Checked shows the password as plain text by swapping the transformation method;
        // unchecked masks it again.
        cb_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                // Puts the caret back at the end of the text after the swap, so typing continues
                // after the last character.
                et_password.setSelection(et_password.getText().length());
            }
        });
        // The prompt is 10 characters long, so the two spans below cover indexes 8 to 10, the last
        // two characters, giving those words a red color and a click target.
        SpannableStringBuilder builder = new SpannableStringBuilder("还没有账号？马上注册");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor
                ("#FF523D"));
        builder.setSpan(foregroundColorSpan, builder.length() - 2, builder.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps inside the TextView.
        tv_sign.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new SignClickableSpan(), builder.length() - 2, builder.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sign.setText(builder);
        // Pairs with the unregister in onDestroy and lets onEventMainThread close this screen when
        // a BindEvent arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs after either field changes, with s being the changed text. The focused field's delete
     * icon follows whether s is empty. The login button is enabled only when both fields are
     * non-empty; for example, account "abc" with an empty password leaves it disabled.
     */
    @OnTextChanged(value = {R.id.et_account, R.id.et_password}, callback = OnTextChanged.Callback
            .AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence s) {
        int visibility = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        if (et_password.isFocused()) {
            iv_password_delete.setVisibility(visibility);
        }
        if (et_account.isFocused()) {
            iv_account_delete.setVisibility(visibility);
        }
        if (!TextUtils.isEmpty(et_account.getText()) && !TextUtils.isEmpty(et_password.getText())) {
            tv_login.setEnabled(true);
        } else {
            tv_login.setEnabled(false);
        }
    }

    /**
     * One handler for all listed views. The three platform icons start UMShareAPI authorization,
     * whose results arrive in authListener. The delete icons clear their field, which fires
     * afterTextChange and so disables the login button.
     */
    @OnClick({R.id.iv_back, R.id.iv_wechat, R.id.iv_sina, R.id.iv_facebook, R.id
            .iv_account_delete, R.id.iv_password_delete, R.id.tv_forget_password, R.id
            .tv_sms_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wechat:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_sina:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.iv_facebook:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, authListener);
                break;
            case R.id.iv_account_delete:
                et_account.setText("");
                break;
            case R.id.iv_password_delete:
                et_password.setText("");
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sms_login:
                startActivity(new Intent(this, SMSLoginActivity.class));
                break;
            case R.id.tv_login:
                login();
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading and sends the account text under the key "string" and the password under
     * "password", then reads an AccountLoginResult. Status 0 counts as success. Any other status
     * opens the dialog that steers the user to SMS login, and a thrown error shows an error toast.
     * hideLoading runs first on each path.
     */
    private void login() {
        showLoading();
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("string", et_account.getText().toString());
        params.put("password", et_password.getText().toString());
        ApiClient.getService().accountLogin(RequestParamsUtil.encode(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountLoginResult>() {
                    @Override
                    public void accept(AccountLoginResult accountLoginResult)
                            throws Exception {
                                hideLoading();
                                if (accountLoginResult.getStatus() == 0) {
                                    onLoginSuccess(accountLoginResult.getUserInfo());
                                } else {
                                    showLoginErrorDialog();
                                }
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
     * Non-cancelable dialog saying the password login failed and asking for SMS verification. Its
     * single action opens SMSLoginActivity and dismisses the dialog, leaving this activity open.
     */
    public void showLoginErrorDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("登录异常")
                .setMessage("登录密码异常，请通过短信验证码登录")
                .addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        startActivity(new Intent(AccountLoginActivity.this, SMSLoginActivity.class));
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    /**
     * Shared end of both login paths: keeps the user info in env, persists the login with
     * LoginHelper, then posts BindEvent, which this activity's own subscriber answers by
     * finishing.
     */
    private void onLoginSuccess(LoginResult loginResult) {
        env.keepUserInfo(loginResult);
        LoginHelper.saveLogin(this, loginResult);
        EventBus.getDefault().post(new BindEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, through which platform authorization returns to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the outcome of the platform authorizations started in onViewClicked. onStart shows
     * loading, while onError, onCancel and the server replies inside onComplete hide it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // Keeps the platform's map and adds the source code to it, so the bind screen and the
            // success branch read the source from the same map.
            thirdInfo = map;
            String openId = null;
            String source = null;
            // Third-party login source: 2 WeChat, 3 Sina, 4 Facebook
            if (platform == SHARE_MEDIA.WEIXIN) {
                source = "2";
                openId = map.get("openid");
            } else if (platform == SHARE_MEDIA.SINA) {
                source = "3";
            } else if (platform == SHARE_MEDIA.FACEBOOK) {
                source = "4";
            }
            thirdInfo.put("source", source);
            if (source != null) {
                Map<String, String> params = RequestParamsUtil.newParams();
                params.put("source", source);
                params.put("openId", openId);
                // unionId comes from the platform's "uid" entry for every platform.
                params.put("unionId", map.get("uid"));
                ApiClient.getService().thirdLogin(RequestParamsUtil.encode(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<FirstThirdLoginResult>() {
                            @Override
                            public void accept(FirstThirdLoginResult firstThirdLoginResult)
                                    throws Exception {
                                hideLoading();
                                // A bind value of 0 sends the full platform map to
                                // ThirdBindActivity as a Serializable extra; the cast needs the
                                // map instance to be Serializable. Any other value logs the user
                                // in directly.
                                if (firstThirdLoginResult.getBind() == 0) {
                                    Intent intent = new Intent(AccountLoginActivity.this,
                                            ThirdBindActivity.class);
                                    intent.putExtra("third_info", (Serializable) thirdInfo);
                                    startActivity(intent);
                                } else {
                                    // Records which platform was used before completing login;
                                    // updateEntry is given the field name "thirdSource".
                                    env.thirdSource = thirdInfo.get("source");
                                    env.updateEntry("thirdSource");
                                    onLoginSuccess(firstThirdLoginResult.getUserInfo());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                showErrorToast(throwable);
                            }
                        });
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            hideLoading();
            Toast.makeText(AccountLoginActivity.this, "授权失败", Toast.LENGTH_LONG).show();
            // After a failed authorization, deleteOauth removes this platform's stored
            // authorization; its listener ignores every callback.
            UMShareAPI.get(AccountLoginActivity.this).deleteOauth(AccountLoginActivity.this,
                    platform, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int i) {

                        }
                    });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            Toast.makeText(AccountLoginActivity.this, "取消授权", Toast.LENGTH_LONG).show();
            hideLoading();
        }
    };

    /**
     * Click target for the sign-up words; opens SignActivity.
     */
    class SignClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(AccountLoginActivity.this, SignActivity.class));
        }

        /**
         * Left empty so the ClickableSpan's default link color and underline are not applied, and
         * the red ForegroundColorSpan set in initView decides the look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so EventBus stops delivering events to this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread for any BindEvent posted while registered, including the one from
     * onLoginSuccess, and closes the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        finish();
    }
}
