/*
 * Binds MyAskAndAnswerFragment's pull-down view and RecyclerView to its fields from a source view,
 * requiring both ids to exist with matching types. unbind clears both fields again.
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

public class MyAskAndAnswerFragment_ViewBinding implements Unbinder {
  private MyAskAndAnswerFragment target;

  @UiThread
  public MyAskAndAnswerFragment_ViewBinding(MyAskAndAnswerFragment target, View source) {
    this.target = target;

    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullRefreshView'", XPullDownView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskAndAnswerFragment target = this.target;
    // unbind may run once; a second call throws because target is already null, and afterwards
    // both fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
    target.mRecycleView = null;
  }
}
