/*
 * Binds RefundFlowActivity's list and title views and routes taps on the close button to
 * onViewClicked through a debouncing listener. unbind may run only once per binding. It nulls the
 * activity's fields, detaches the listener, and throws IllegalStateException on a repeated call.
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

public class RefundFlowActivity_ViewBinding implements Unbinder {
  private RefundFlowActivity target;

  private View viewClose;

  @UiThread
  public RefundFlowActivity_ViewBinding(RefundFlowActivity target) {
    // Uses the decor view as the lookup root, so the views can sit anywhere in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundFlowActivity_ViewBinding(final RefundFlowActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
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
    RefundFlowActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is rejected here before it reaches
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
