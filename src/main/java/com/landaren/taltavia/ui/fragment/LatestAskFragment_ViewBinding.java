/*
 * Binds the question list and its pull-to-refresh container in a LatestAskFragment layout to the
 * fragment's fields; unbind() nulls both and throws if it is called twice.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class LatestAskFragment_ViewBinding implements Unbinder {
  private LatestAskFragment target;

  @UiThread
  public LatestAskFragment_ViewBinding(LatestAskFragment target, View source) {
    this.target = target;

    // These lookups throw when an id is missing or the view has another class, so initViews can
    // use the fields without null checks.
    target.latestRecyclerView = Utils.findRequiredViewAsType(source, R.id.latest_recyclerView, "field 'latestRecyclerView'", RecyclerView.class);
    target.latestPullrefresh = Utils.findRequiredViewAsType(source, R.id.latest_pullrefresh, "field 'latestPullrefresh'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestAskFragment target = this.target;
    // Clearing target before nulling fields makes any second unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latestRecyclerView = null;
    target.latestPullrefresh = null;
  }
}
