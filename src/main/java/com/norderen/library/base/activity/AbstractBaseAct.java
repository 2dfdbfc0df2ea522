/*
 * Base activity that fixes the order of setup steps in onCreate: preInit, the content view, the
 * status bar, initLayoutViews, restoreState, initViews, and finally registration with
 * ActivityStack. Subclasses override these hooks instead of onCreate. It also reports page start
 * and end to PageTracker on resume and pause, hides the soft keyboard on an unhandled touch down,
 * and keeps at most one loading dialog through showLoading and hideLoading.
 */
package com.norderen.library.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import android.support.v7.app.AppCompatActivity;

import res.ColorRes;

import stats.PageTracker;

import utils.ActivityStack;
import utils.DialogUtils;
import utils.ResourceUtils;
import utils.StatusBarUtils;

public abstract class AbstractBaseAct extends AppCompatActivity {

    /**
     * Non-null only between a showLoading that created the dialog and the hideLoading that
     * dismissed it.
     */
    private Dialog loadingDialog;
    /*当前上下文*/
    protected Context context;

    /**
     * 进入页面之前的预处理
     */
    protected void preInit() {
    }

    /**
     * 解析布局文件
     */
    protected abstract View createContentView();

    /**
     * 初始化layout文件的组件
     */
    protected void initLayoutViews() {
    }

    /**
     * 恢复页面状态
     */
    protected void restoreState(Bundle savedInstanceState) {

    }

    /**
     * 初始化页面控件，包括绑定事件等操作
     */
    protected abstract void initViews();

    /**
     * 处理状态栏样式，可继承重写
     */
    protected void initStatusBar() {
        StatusBarUtils.setColorWithTextMode(this, ResourceUtils.getColor(ColorRes.base_color_white), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears window dimming, so the window draws without the dim effect behind it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 预处理
        preInit();
        // 视图
        if (createContentView() != null) {
            // createContentView runs a second time here, so the view that is set comes from the
            // second call; subclasses that store a binding in that method keep the second binding.
            setContentView(createContentView());
        }
        // Assigned only after preInit and createContentView have run, so those two hooks see
        // context as null and must not use it; every later hook can.
        this.context = this;
        //进入页面后的样式处理
        initStatusBar();
        // 特别的布局处理
        initLayoutViews();
        // 恢复页面
        restoreState(savedInstanceState);
        // 初始化控件
        initViews();
        // 进入页面后的特殊操作
        ActivityStack.add(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name is the simple class name, so activities with the same simple name in
        // different packages report as one page.
        PageTracker.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Activity.onTouchEvent only receives touches no view consumed, so this hides the keyboard
        // when the user presses on empty space while some view holds focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 展示加载框
     */
    protected void showLoading() {
        // Repeated calls do not stack dialogs: a second call while one exists does nothing. It
        // needs context, so it only works from onCreate onward.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(context);
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    protected void hideLoading() {
        // The reference is cleared only when the dialog is still showing. A dialog dismissed some
        // other way stays referenced, and showLoading then does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
