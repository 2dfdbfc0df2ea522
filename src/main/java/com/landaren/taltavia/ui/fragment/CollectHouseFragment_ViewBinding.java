/*
 * Binds the list and pull-to-refresh container of a CollectHouseFragment layout to its fields;
 * unbind() nulls both and throws if called a second time.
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

public class CollectHouseFragment_ViewBinding implements Unbinder {
  private CollectHouseFragment target;

  @UiThread
  public CollectHouseFragment_ViewBinding(CollectHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout id is pullrefresh but the field is xPullDownView; the string names the field so
    // error messages point to it.
    target.xPullDownView = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'xPullDownView'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHouseFragment target = this.target;
    // A null target means the bindings were already cleared, so this throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xPullDownView = null;
  }
}
