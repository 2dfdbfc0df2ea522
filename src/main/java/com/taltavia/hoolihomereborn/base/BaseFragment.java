package com.taltavia.hoolihomereborn.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landaren.hooliutil.widget.statelayout.StateLayout;
import com.taltavia.hoolihomereborn.util.Env;

/**
 * Base of the main tabs. The view is inflated from getLayoutId and bound; then the init hooks
 * run in the order initViews, initView, initEvents, initListener, initData. loadData runs the
 * first time the page is visible, and again on a later showing once a failed load cleared
 * isDataLoaded or loading. Loading indicators and error messages go through the hosting
 * BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** The user and city store; city is the same object under the name some tabs use. */
    protected Env userInfo;
    protected Env city;

    /** Set when loadData starts; a tab clears either one when its load failed. */
    protected boolean isDataLoaded;
    protected boolean loading;

    private Unbinder unbinder;
    private boolean viewReady;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void initViews() {
    }

    public void initView() {
    }

    public void initEvents() {
    }

    public void initListener() {
    }

    /** The page's first load; by default the filter data and then the list. */
    public void loadData() {
        loadFilterData();
        refresh();
    }

    public void loadFilterData() {
    }

    public void refresh() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            userInfo = Env.getEnv();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        city = userInfo;
        initViews();
        initView();
        initEvents();
        initListener();
        initData(savedInstanceState);
        viewReady = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewReady && getUserVisibleHint() && (!isDataLoaded || !loading)) {
            isDataLoaded = true;
            loading = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showLoading() {
        BaseActivity host = host();
        if (host != null) {
            host.showLoading();
        }
    }

    public void hideLoading() {
        BaseActivity host = host();
        if (host != null) {
            host.hideLoading();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showErrorToast(Throwable throwable) {
        BaseActivity host = host();
        if (host != null) {
            host.showErrorToast(throwable);
        }
    }

    /** Shows the failure in stateLayout, with the same messages as the error toast. */
    public void handleError(Throwable throwable, StateLayout stateLayout) {
        BaseActivity host = host();
        if (host != null) {
            host.showErrorState(throwable, stateLayout);
        } else {
            stateLayout.showError(throwable.getMessage());
        }
    }

    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }
}
