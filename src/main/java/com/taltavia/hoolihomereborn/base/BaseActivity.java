/*
 * Base activity that runs a fixed startup sequence in onCreate and gives subclasses shared helpers
 * for loading and error display. onCreate does library setup, applies a translucent light status
 * bar, optionally sets the layout and looks up Env. It then binds views and calls initView before
 * initData. The three error helpers map a Throwable to the same set of messages and differ only in
 * output: a toast, an inflated error view, or a StateLayout error. For an ApiException with code
 * 3, each helper also opens a re-login dialog that logs out through env. One loading dialog is
 * built lazily and reused by showLoading and hideLoading.
 */
package com.taltavia.hoolihomereborn.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.ActivityInitializer;
import com.landaren.hooliutil.exception.ApiException;
import com.landaren.hooliutil.widget.statelayout.StateLayout;
import com.taltavia.hoolihomereborn.LandarenApp;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.util.Env;
import retrofit2.HttpException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoading and reused afterwards; hideLoading checks it for null, so
     * it may be called before any showLoading.
     */
    private AlertDialog alertDialog;
    /**
     * Holds the animated loading drawable shown inside alertDialog; it is set together with
     * alertDialog, so it is non-null whenever alertDialog is.
     */
    private ImageView loadingView;

    /**
     * Filled from Env.getEnv() in onCreate only when a subclass has not already set it; the
     * re-login dialogs call logout on it.
     */
    protected Env env;

    /**
     * Called last in onCreate, after initView, so views are already bound when it runs.
     */
    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Returning -1 skips setContentView; ButterKnife.bind and both init calls still run
     * afterwards.
     */
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this, getApplication());
        // The status bar is made translucent and switched to light mode before the layout is set.
        QMUIStatusBarHelper.translucent(this, 0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
        if (env == null) {
            // finish() only schedules closing the activity; the rest of onCreate still runs, with
            // env left null.
            try {
                env = Env.getEnv();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                finish();
            }
        }
        // Binding comes after setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * The checks run in order and the first matching type wins. A SocketTimeoutException gives the
     * timeout toast, and an ApiException with code 1 shows its own message. Any other Throwable
     * gets the code=150 message. Toasts use the application context rather than this activity.
     */
    public void showErrorToast(Throwable throwable) {
        if (throwable instanceof JsonSyntaxException) {
            Toast.makeText(LandarenApp.getAppContext(), "未知错误，请稍候再试或联系客服，code=103", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof HttpException) {
            Toast.makeText(LandarenApp.getAppContext(), "未知错误，请稍候再试或联系客服，code=102", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(LandarenApp.getAppContext(), "请求超时,请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            Toast.makeText(LandarenApp.getAppContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else {
            // ApiException is examined only after the parsing and network cases, and its code
            // picks the result: 3 opens the re-login dialog, 1 shows the exception message, and
            // anything else gets code=104.
            if (throwable instanceof ApiException) {
                ApiException exception = (ApiException) throwable;
                if (exception.getCode() == 3) {
                    // The dialog ignores back and outside touches, so its button is the only way
                    // out. The button logs out through env and starts AccountLoginActivity, and
                    // this activity is not finished.
                    new QMUIDialog.MessageDialogBuilder(this).setTitle("登录已过期").setMessage("请重新登录").addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            //注销登录
                            env.logout();
                            Intent intent = new Intent(BaseActivity.this, AccountLoginActivity.class);
                            intent.setClass(BaseActivity.this, AccountLoginActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setCancelable(false).setCanceledOnTouchOutside(false).create().show();
                } else if (exception.getCode() == 1) {
                    Toast.makeText(LandarenApp.getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LandarenApp.getAppContext(), "未知错误，请稍候再试或联系客服，code=104", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(LandarenApp.getAppContext(), "未知错误，请稍候再试或联系客服，code=150", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inflates layout_error without attaching it, so the caller decides where to add it; parent
     * only supplies layout params. The listener goes on the whole view, not just the text. The
     * mapping matches showErrorToast, except that code 3 also sets the text while the dialog
     * opens.
     */
    public View createErrorView(Throwable throwable, ViewGroup parent, View.OnClickListener onClickListener) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, parent, false);
        view.setOnClickListener(onClickListener);

        TextView textView = view.findViewById(R.id.tv_description);

        if (throwable instanceof JsonSyntaxException) {
            textView.setText("未知错误，请稍候再试或联系客服，code=103");
        } else if (throwable instanceof HttpException) {
            textView.setText("未知错误，请稍候再试或联系客服，code=102");
        } else if (throwable instanceof SocketTimeoutException) {
            textView.setText("请求超时,请稍后重试");
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            textView.setText("网络连接不可用");
        } else {
            if (throwable instanceof ApiException) {
                ApiException exception = (ApiException) throwable;
                if (exception.getCode() == 3) {
                    new QMUIDialog.MessageDialogBuilder(this).setTitle("登录已过期").setMessage("请重新登录").addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            //注销登录
                            env.logout();
                            Intent intent = new Intent(BaseActivity.this, AccountLoginActivity.class);
                            intent.setClass(BaseActivity.this, AccountLoginActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setCancelable(false).setCanceledOnTouchOutside(false).create().show();
                    textView.setText("登录已过期");
                } else if (exception.getCode() == 1) {
                    textView.setText(throwable.getMessage());
                } else {
                    textView.setText("未知错误，请稍候再试或联系客服，code=104");
                }
            } else {
                textView.setText("未知错误，请稍候再试或联系客服，code=150");
            }
        }

        return view;
    }

    public Env getEnv() {
        return env;
    }

    @Override
    protected void onResume() {
        // Any orientation other than landscape, including unspecified, is replaced by portrait on
        // every resume, before super.onResume runs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    /**
     * Repeated calls reuse the same dialog and restart its frame animation; the cast expects
     * anim_landaren_loadding to be an AnimationDrawable.
     */
    public void showLoading() {
        if (alertDialog == null) {
            loadingView = new ImageView(this);
            loadingView.setImageResource(R.drawable.anim_landaren_loadding);
            // Not cancelable, so back does not close it; only hideLoading dismisses it.
            alertDialog = new AlertDialog.Builder(this, R.style.LandarenDialog).setView(loadingView).setCancelable(false).create();
        }
        alertDialog.show();
        AnimationDrawable anim = (AnimationDrawable) loadingView.getDrawable();
        anim.start();
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called or the dialog is already hidden, so extra
        // calls have no effect.
        if (alertDialog != null && alertDialog.isShowing()) {
            AnimationDrawable anim = (AnimationDrawable) loadingView.getDrawable();
            // Rewinds to the first frame before stopping, so the next showLoading starts the
            // animation from the beginning.
            anim.selectDrawable(0);
            anim.stop();
            alertDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(LandarenApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same mapping as showErrorToast, but the text goes to stateLayout.showError. For code 3 the
     * layout shows the expired-login text while the re-login dialog opens on top.
     */
    protected void showErrorState(Throwable throwable, StateLayout stateLayout) {
        if (throwable instanceof JsonSyntaxException) {
            stateLayout.showError("未知错误，请稍候再试或联系客服，code=103");
        } else if (throwable instanceof HttpException) {
            stateLayout.showError("未知错误，请稍候再试或联系客服，code=102");
        } else if (throwable instanceof SocketTimeoutException) {
            stateLayout.showError("请求超时,请稍后重试");
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            stateLayout.showError("网络连接不可用");
        } else {
            if (throwable instanceof ApiException) {
                ApiException exception = (ApiException) throwable;
                if (exception.getCode() == 3) {
                    new QMUIDialog.MessageDialogBuilder(this).setTitle("登录已过期").setMessage("请重新登录").addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            //注销登录
                            env.logout();
                            Intent intent = new Intent(BaseActivity.this, AccountLoginActivity.class);
                            intent.setClass(BaseActivity.this, AccountLoginActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setCancelable(false).setCanceledOnTouchOutside(false).create().show();
                    stateLayout.showError("登录已过期");
                } else if (exception.getCode() == 1) {
                    stateLayout.showError(throwable.getMessage());
                } else {
                    stateLayout.showError("未知错误，请稍候再试或联系客服，code=104");
                }
            } else {
                stateLayout.showError("未知错误，请稍候再试或联系客服，code=150");
            }
        }
    }
}
