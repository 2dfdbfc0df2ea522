package com.taltavia.hoolihomereborn.base;

/**
 * A screen's presenter: BaseViewActivity calls onCreate after the screen is set up and onDestroy
 * before it is torn down.
 */
public abstract class BasePresenter {

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
