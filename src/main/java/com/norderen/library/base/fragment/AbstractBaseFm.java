/*
 * Base fragment that builds its content view once and reuses it whenever the fragment's view is
 * recreated. It loads data once the host activity is created, reports page start and end to
 * PageTracker on resume and pause, and keeps at most one loading dialog. onAttach casts the
 * context to AbstractBaseAct, so every host activity must be of that type. Subclasses supply
 * createContentView and initView, which run together only once, and loadData.
 */
package com.norderen.library.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norderen.library.base.activity.AbstractBaseAct;

import stats.PageTracker;

import utils.DialogUtils;

/**
 * 所有Fragment的基类
 */
public abstract class AbstractBaseFm extends Fragment {
    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not an AbstractBaseAct.
     */
    protected AbstractBaseAct activity;
    /**
     * 加载框（只有一个，不能有多个）
     */
    private Dialog dialog;

    /**
     * Cached across onCreateView calls, so a view that is destroyed and recreated (for example on
     * the back stack) returns the same instance and keeps its state.
     */
    private View contentView = null;

    /**
     * 加载页面数据
     * （1）创建Fragment的Activity已调用onCreate
     * （2）Activity调用onViewStateRestored前
     */
    protected abstract void loadData();

    protected abstract View createContentView();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (AbstractBaseAct) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only on the first call, right after createContentView, so its setup is
        // never repeated on the cached view.
        if (contentView == null) {
            contentView = createContentView();
            initView();
        }
        // A View can have only one parent, and the cached view may still be attached to the old
        // container; detaching it first avoids an IllegalStateException when the framework adds it
        // again.
        ViewParent vp = contentView.getParent();
        if (vp != null) {
            ((ViewGroup) vp).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so views prepared in initView already exist when data arrives.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive its fragment.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Creates and shows a dialog only when none is held, so repeated calls keep a single loading
     * dialog.
     */
    protected void showDialog() {
        if (dialog == null) {
            dialog = DialogUtils.createLoadingDialog(activity);
            dialog.show();
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Dropping the reference lets the next showDialog build a fresh dialog.
            dialog = null;
        }
    }
}
