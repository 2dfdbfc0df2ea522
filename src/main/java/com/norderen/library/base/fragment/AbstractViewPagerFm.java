/*
 * Defers loading for pages in a pager until both the view exists and the page has been reported
 * visible, whichever of the two happens last. After each lazyLoad, pendingLoad is reset, so every
 * later visible report triggers another load. viewCreated is never cleared.
 */
package com.norderen.library.base.fragment;

import android.os.Bundle;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 继承AbstractBaseFm，主要用于处理ViewPager中Fragment的生命周期与内部控件
 */
public abstract class AbstractViewPagerFm extends AbstractBaseFm {

    private boolean viewCreated;
    /**
     * Set each time the page becomes visible, and cleared only after lazyLoad runs.
     */
    private boolean pendingLoad;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pendingLoad = true;
            tryLoad();
        }
    }

    private void tryLoad() {
        if (viewCreated && pendingLoad) {
            lazyLoad();
            pendingLoad = false;
        }
    }

    /**
     * Left empty so the base class's onActivityCreated loads nothing; lazyLoad takes its place.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();
}
