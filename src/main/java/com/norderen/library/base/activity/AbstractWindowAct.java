/*
 * Finds the WindowView by id and maps page states onto its enter, exit, pause and refresh calls:
 * initLoadingView enters, showContent exits, and hideContent enters and then pauses. Each call
 * acts only when the view's runtime class is exactly WindowView, so subclasses of WindowView are
 * left alone.
 */
package com.norderen.library.base.activity;

import android.os.Bundle;

import android.support.annotation.Nullable;

import res.IdRes;

import com.norderen.library.widget.WindowView;

public abstract class AbstractWindowAct extends AbstractBaseAct {

    protected WindowView windowView;

    @Override
    protected void initLayoutViews() {
        // Runs inside the base onCreate right after setContentView. If the layout lacks this id,
        // the field is null and every method below throws.
        windowView = this.findViewById(IdRes.base_window_view_id);
    }

    // 以下操作仅对 WindowView 本身生效，不处理其子类
    protected void onWindowEnter() {
        // An exact class comparison, not instanceof, so any subclass of WindowView skips every
        // state change.
        if (windowView.getClass() == WindowView.class) {
            windowView.enter();
        }
    }

    protected void onWindowExit() {
        if (windowView.getClass() == WindowView.class) {
            windowView.exit();
        }
    }

    protected void onWindowPause() {
        if (windowView.getClass() == WindowView.class) {
            windowView.pause();
        }
    }

    protected void refreshWindow() {
        if (windowView.getClass() == WindowView.class) {
            // A refresh first pauses and exits the current state, then asks the view to refresh.
            onWindowPause();
            onWindowExit();
            windowView.refresh();
        }
    }

    /**
     * Covers the content with the loading indicator until showContent.
     */
    protected void initLoadingView() {
        onWindowEnter();
    }

    protected void showContent() {
        onWindowExit();
    }

    /**
     * Hides the content, with no indicator, until showContent.
     */
    protected void hideContent() {
        onWindowEnter();
        onWindowPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
