/*
 * Finds the area-code list and index bar in ChooseAreaCodeActivity's layout and assigns them to
 * its fields; unbind clears them and may be called only once.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.IndexBar;

public class ChooseAreaCodeActivity_ViewBinding implements Unbinder {
  private ChooseAreaCodeActivity target;

  @UiThread
  public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target, View source) {
    this.target = target;

    target.recycler_area_code = Utils.findRequiredViewAsType(source, R.id.recycler_area_code, "field 'recycler_area_code'", RecyclerView.class);
    target.index_bar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'index_bar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaCodeActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_area_code = null;
    target.index_bar = null;
  }
}
