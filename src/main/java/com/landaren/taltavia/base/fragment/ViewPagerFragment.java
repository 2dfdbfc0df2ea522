package com.landaren.taltavia.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A page of a ViewPager that loads lazily: lazyData() runs once the page's view exists and the
 * page is shown, and again only after its view was rebuilt.
 */
public abstract class ViewPagerFragment extends BaseFragment {

    private boolean isViewReady;
    private boolean isLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        tryLazyData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyData();
    }

    private void tryLazyData() {
        if (isViewReady && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyData();
        }
    }

    /**
     * The first load of the page.
     */
    protected abstract void lazyData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewReady = false;
        isLoaded = false;
    }
}
