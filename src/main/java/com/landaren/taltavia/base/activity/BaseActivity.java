package com.landaren.taltavia.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.landaren.taltavia.util.ActivityCollector;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.StatusBarUtil;

/**
 * Base of every A screen. onCreate sets the layout from getContentView(), binds the ButterKnife
 * fields, calls setStatusBar() and then initViews(); subclasses (WindowActivity, TopBarActivity)
 * add their own setup after super.onCreate returns.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        ActivityCollector.addActivity(this);
        // getContentView may also set window flags, which must come before the content.
        setContentView(getContentView());
        ButterKnife.bind(this);
        setStatusBar();
        initViews();
    }

    /**
     * Layout of the screen.
     */
    protected abstract int getContentView();

    /**
     * Runs once in onCreate, with the views bound.
     */
    protected abstract void initViews();

    /**
     * Default: a white status bar with dark icons. Screens with their own look override it.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
    }

    /**
     * Shows the spinner loading dialog; does nothing while one is already showing.
     */
    public void showLoadingDialog() {
        if (canShowDialog()) {
            showDialog(DialogUtil.ShowDefaultProDialog(this));
        }
    }

    /**
     * Shows the animated loading dialog; does nothing while one is already showing.
     */
    public void showGifLoadingDialog() {
        if (canShowDialog()) {
            showDialog(DialogUtil.ShowGifProDialog(this));
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    private boolean canShowDialog() {
        return !isFinishing() && (mLoadingDialog == null || !mLoadingDialog.isShowing());
    }

    private void showDialog(Dialog dialog) {
        mLoadingDialog = dialog;
        mLoadingDialog.show();
    }

    /**
     * The bound views are not cleared here: several screens still use them after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
