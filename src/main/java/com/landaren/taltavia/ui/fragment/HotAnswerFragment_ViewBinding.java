/*
 * Binds the RecyclerView and the pull-to-refresh view of a HotAnswerFragment from its inflated
 * view; if either is missing or of the wrong type, the lookup throws. unbind clears both fields
 * and detaches the fragment, and throws IllegalStateException if it is called again after that.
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

public class HotAnswerFragment_ViewBinding implements Unbinder {
  private HotAnswerFragment target;

  @UiThread
  public HotAnswerFragment_ViewBinding(HotAnswerFragment target, View source) {
    this.target = target;

    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    target.hotPullrefresh = Utils.findRequiredViewAsType(source, R.id.hot_pullrefresh, "field 'hotPullrefresh'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecyclerView = null;
    target.hotPullrefresh = null;
  }
}
