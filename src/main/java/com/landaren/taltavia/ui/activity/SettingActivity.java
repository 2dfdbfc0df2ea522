/*
 * Runs the settings screen: rows for account security, push notifications, cache size, language,
 * rating and a bottom button that either logs in or logs out. initViews fills the cache size and
 * sets both switches from stored state. onResume re-labels the bottom button each time the screen
 * returns, since login state can change while another screen is on top. All row taps go through
 * one click handler. Logging out passes through a confirmation dialog and then a server exit
 * request, and the local IM logout runs in that request's onFinish callback.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.account.AccountSecurityActivity;
import com.landaren.taltavia.util.CleanCacheUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.IntentUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.SingleLineFormView;
import com.netease.nim.uikit.eventbus.MainActivityEvent;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 设置界面
 *
 */

public class SettingActivity extends TopBarActivity {
    @BindView(R.id.setting_accountsecurity)
    SingleLineFormView mAccountSecurity;
    @BindView(R.id.setting_push)
    SingleLineFormView mPush;
    @BindView(R.id.setting_logout_tv)
    TextView mLogout;
    @BindView(R.id.setting_cache)
    SingleLineFormView mCache;
    @BindView(R.id.setting_language)
    SingleLineFormView mLanguageType;


    @Override
    protected int getContentView() {
        return R.layout.norderen_setting_activity;
    }

    @Override
    protected void initViews() {
        // Shows the current cache size on the cache row right away.
        initCacheData();
        // Sets up the language switch as well as the push switch.
        pushSwitch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so coming back from LoginActivity after a
        // successful login shows the exit label instead of the login label.
        if (SPCacheUtil.isAccountLogin()) {
            mLogout.setText(getString(R.string.set_exit));
        } else {
            mLogout.setText(getString(R.string.login));
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.set_title));
        showLeftItemView(true);
    }

    @OnClick({R.id.setting_about_us,
            R.id.setting_accountsecurity,
            R.id.setting_cache,
            R.id.setting_grade,
            R.id.setting_logout_tv,
            R.id.setting_push})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.setting_about_us:// 关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.setting_accountsecurity:// 账户安全
                // When logged out, this row opens the login screen instead of account security.
                if (SPCacheUtil.isAccountLogin()) {
                    startActivity(new Intent(this, AccountSecurityActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.setting_cache:// 缓存
                // Clears first and then re-reads the size, so the row shows the size left after
                // clearing.
                CleanCacheUtil.clearAllCache(mContext);
                initCacheData();
                // The Unicorn cache is cleared on its own thread, so the UI thread does not wait
                // for it. The size shown above is read before this finishes.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Unicorn.clearCache();
                    }
                }).start();
                break;

            case R.id.setting_grade:// 评分
                Intent intent = IntentUtils.getIntent(this);
                boolean judged = IntentUtils.judge(this, intent);
                // The rating intent is started only when IntentUtils.judge returns false.
                if (!judged)
                    startActivity(intent);
                break;

            case R.id.setting_logout_tv:// 退出  登录
                if (SPCacheUtil.isAccountLogin()) {
                    // A logged-in user must confirm in a dialog before the exit request is sent.
                    initExitDialog();
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            default:
                break;

        }
    }

    private void pushSwitch() {
        // The switch mirrors JPush's stopped state. It is set before the listener below is
        // attached, so this initial value does not call stopPush or resumePush.
        if (JPushInterface.isPushStopped(mContext)) {
            mPush.setSwitchChecked(false);
        } else {
            mPush.setSwitchChecked(true);
        }

        mPush.setOnSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(mContext);
                } else {
                    JPushInterface.stopPush(mContext);
                }
            }
        });

        // A checked switch means English and unchecked means Chinese. It is set before its
        // listener is attached for the same reason as the push switch.
        if (SPCacheUtil.getLanguageTypeIsZH()) {
            mLanguageType.setSwitchChecked(false);
        } else {
            mLanguageType.setSwitchChecked(true);
        }

        mLanguageType.setOnSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPCacheUtil.saveLanguageType("en");
                } else {
                    SPCacheUtil.saveLanguageType("zh");
                }
                // Applies the saved language, then relaunches MainActivity. NEW_TASK together with
                // CLEAR_TASK removes every activity already in the task, so all screens are
                // rebuilt in the new language. finish() closes this screen.
                SPCacheUtil.setLanguageType();
                Intent intent = new Intent(mContext, MainActivity.class);
                // 主要记得添加Flag值
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });


    }

    private void initExitDialog() {
        DialogUtil.showNoTitleDialog(mContext,
                getString(R.string.set_dialog_makeSure_exit), new NorderenDialog.OnBtnClickListener() {

                    @Override
                    public void onEnter(Dialog dialog) {
                        // Only the confirm button logs out; cancel does nothing.
                        logout();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
    }

    /**
     * 退出登录
     */
    private void logout() {
        AccountApi.exit(new SimpleOnHttpTaskListener<BaseBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean == null || !bean.checkSuccess()) {

                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                // The IM logout runs here rather than in onSuccess, so it does not depend on
                // bean.checkSuccess().
                dismissLoadingDialog();
                IMManager.onIMLogout(3, MainActivityEvent.LoseToken.SET_LOGOUT);
            }

        });
    }

    private void initCacheData() {
        // If reading the cache size throws, the exception is only printed and the row keeps its
        // previous text.
        try {
            mCache.setRightTV(CleanCacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
