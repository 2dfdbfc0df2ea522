/*
 * After the activity is created, finds the view with base_window_view_id and exposes it to
 * subclasses as windowView, which stays null when there is no view.
 */
package com.norderen.library.base.fragment;

import android.os.Bundle;

import res.IdRes;

import com.norderen.library.widget.WindowView;

/**
 * 带有WindowView的类
 */
public abstract class AbstractWindowFm extends AbstractBaseFm {
    protected WindowView windowView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            windowView = getView().findViewById(IdRes.base_window_view_id);
        }
    }
}
