/*
 * Wires CouponListActivity's views from a root view. It looks up the enter text, the recycler view
 * and the pull-refresh layout and stores them in the activity's fields. Clicks on the enter text
 * and the back image go to the activity's onViewClicked through debouncing listeners. The two
 * clicked views are kept here so unbind can detach their listeners, and unbind works only once.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;
    private View viewTvEnter;
    private View viewImgBack;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
        target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        // Kept so unbind can remove this view's click listener after the activity field is
        // cleared.
        viewTvEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", QMUIPullRefreshLayout.class);
        // The back image is only a click source, so it is looked up without a cast and never
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEnter = null;
        target.recyclerView = null;
        target.pull_to_refresh = null;

        viewTvEnter.setOnClickListener(null);
        viewTvEnter = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
