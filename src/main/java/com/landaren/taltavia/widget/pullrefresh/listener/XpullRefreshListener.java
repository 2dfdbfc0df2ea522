/*
 * Implements both XPullDownView.OnFreshListener callbacks with empty bodies, so an instance does
 * nothing when refresh or load-more fires.
 */
package com.landaren.taltavia.widget.pullrefresh.listener;

import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class XpullRefreshListener implements XPullDownView.OnFreshListener{
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }
}
