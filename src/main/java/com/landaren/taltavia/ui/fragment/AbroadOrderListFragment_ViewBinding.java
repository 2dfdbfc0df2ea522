/*
 * Binds AbroadOrderListFragment's RecyclerView and pull-down container to views under the given
 * root and clears those two fields in unbind(). The caller must supply the root view, because this
 * class has no constructor that finds it from a window.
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

public class AbroadOrderListFragment_ViewBinding implements Unbinder {
  private AbroadOrderListFragment target;

  @UiThread
  public AbroadOrderListFragment_ViewBinding(AbroadOrderListFragment target, View source) {
    this.target = target;

    target.mOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mOrderRecyclerview'", RecyclerView.class);
    target.xPullDownView = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'xPullDownView'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadOrderListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecyclerview = null;
    target.xPullDownView = null;
  }
}
