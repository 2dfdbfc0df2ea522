/*
 * Binds the single RecyclerView of a HomeRentFragment page from its inflated view and clears it
 * again in unbind, which throws if it is called a second time.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class HomeRentFragment_ViewBinding implements Unbinder {
  private HomeRentFragment target;

  @UiThread
  public HomeRentFragment_ViewBinding(HomeRentFragment target, View source) {
    this.target = target;

    // The lookup throws instead of returning null when the layout lacks this id or the view is not
    // a RecyclerView.
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_home_recyclerView, "field 'mHomeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRecyclerView = null;
  }
}
