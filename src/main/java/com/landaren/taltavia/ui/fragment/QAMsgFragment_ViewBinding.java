/*
 * Binds QAMsgFragment's views for Butter Knife. The constructor looks up the three views in the
 * given root, stores them in the fragment's fields and routes clicks on the no-network layout to
 * the fragment's onclick. unbind clears those fields and the listener, and it may run only once.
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

public class QAMsgFragment_ViewBinding implements Unbinder {
  private QAMsgFragment target;

  /**
   * Keeps the no-network layout so that unbind can remove its click listener.
   */
  private View view2131297336;

  @UiThread
  public QAMsgFragment_ViewBinding(final QAMsgFragment target, View source) {
    this.target = target;

    View view;
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullRefreshView'", XPullDownView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.qa_msg_recyvler, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onclick'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    view2131297336 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so rapid taps call onclick once.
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
    QAMsgFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
    target.mRecycleView = null;
    target.mNoneNetView = null;

    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
