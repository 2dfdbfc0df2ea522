/*
 * Ties a presenter to the activity lifecycle: its onCreate runs after initView and initData, and
 * its onDestroy runs before the activity's own. setPresenter must be called before those points.
 */
package com.taltavia.hoolihomereborn.base;

import android.os.Bundle;

public abstract class BaseViewActivity<T extends BasePresenter> extends BaseActivity {

    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }
}
