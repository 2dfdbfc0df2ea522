/*
 * Fills HomeBuyFragment's RecyclerView field from the inflated view and clears it again on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class HomeBuyFragment_ViewBinding implements Unbinder {
  private HomeBuyFragment target;

  @UiThread
  public HomeBuyFragment_ViewBinding(HomeBuyFragment target, View source) {
    this.target = target;

    // Throws if no view with this id and type exists in source.
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_home_recyclerView, "field 'mHomeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBuyFragment target = this.target;
    // The target is cleared before the field, so a repeated unbind fails here rather than touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRecyclerView = null;
  }
}
