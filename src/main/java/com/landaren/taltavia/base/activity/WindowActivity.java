/*
 * Finds the shared WindowView after BaseActivity's onCreate and gives subclasses calls that show
 * or hide its content, network-error and no-data views. onCreate looks up windowView and then
 * calls the initWindow hook, which does nothing unless a subclass overrides it.
 */
package com.landaren.taltavia.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.WindowView;

public abstract class WindowActivity extends BaseActivity {
    protected WindowView windowView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

        initWindow();
    }

    private void init() {
        windowView = findViewById(R.id.base_window_view_id);
    }

    protected void initWindow() {

    }

    /**
     * 显示内容视图
     */
    protected void showContentView() {
        // The check compares the exact class, so when the found view is a subclass of WindowView
        // this method and every show or hide method below do nothing.
        if (windowView.getClass() == WindowView.class) {
            windowView.showContentView();
        }
    }

    /**
     * 隐藏内容视图
     */
    protected void hideContentView() {
        if (windowView.getClass() == WindowView.class) {
            windowView.hideContentView();
        }
    }

    /**
     * 显示网络异常视图
     *
     * @param l 网络异常视图点击重试监听回调
     */
    protected void showNetworkExceptionView(WindowView.OnNetworkExceptionListener l) {
        if (windowView.getClass() == WindowView.class) {
            windowView.showNetworkExceptionView(l);
        }
    }

    /**
     * 隐藏网络异常视图
     */
    protected void hideNetworkExceptionView() {
        if (windowView.getClass() == WindowView.class) {
            windowView.hideNetworkExceptionView();
        }
    }

    /**
     * 显示无数据视图
     */
    protected void showNoDataView() {
        if (windowView.getClass() == WindowView.class) {
            windowView.showNoDataView();
        }
    }

    /**
     * 隐藏无数据视图
     */
    protected void hideNoDataView() {
        if (windowView.getClass() == WindowView.class) {
            windowView.hideNoDataView();
        }
    }
}
