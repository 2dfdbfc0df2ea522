/*
 * Binds the order list and its pull-to-refresh container in an OrderListFragment layout to the
 * fragment's fields; unbind() nulls both and throws when called a second time.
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

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // The layout ids are recyclerView and pullrefresh while the fields are named differently; the
    // strings name the fields for error messages.
    target.mOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mOrderRecyclerview'", RecyclerView.class);
    target.mXPullDownView = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mXPullDownView'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A null target means unbind() already ran, so this throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecyclerview = null;
    target.mXPullDownView = null;
  }
}
