/*
 * Connects SystemMsgFragment's annotated fields to views in its inflated layout and routes clicks
 * on the no-network layout to the fragment's onclick. unbind clears the fields and the click
 * listener.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  private View noneNetLayoutView;

  @UiThread
  public SystemMsgFragment_ViewBinding(final SystemMsgFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name appears in the message.
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullRefreshView'", XPullDownView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.system_msg_recyvler, "field 'mRecycleView'", RecyclerView.class);
    // The no-network view is both a field and a click target, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onclick'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    noneNetLayoutView = view;
    // The debouncing listener drops rapid repeat taps before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
    target.mRecycleView = null;
    target.mNoneNetView = null;

    // Removing the listener stops the view from holding the fragment.
    noneNetLayoutView.setOnClickListener(null);
    noneNetLayoutView = null;
  }
}
