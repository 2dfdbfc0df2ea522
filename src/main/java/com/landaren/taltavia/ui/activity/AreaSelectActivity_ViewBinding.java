/*
 * Binds the two RecyclerViews of AreaSelectActivity, the country list and the area list, by id
 * into the activity's fields, and clears them once in unbind().
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  @UiThread
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    // Looks the ids up under the window's decor view, so both lists must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target, View source) {
    this.target = target;

    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_country, "field 'countryRecyclerView'", RecyclerView.class);
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_area, "field 'areaRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectActivity target = this.target;
    // A second unbind() throws, because the cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecyclerView = null;
    target.areaRecyclerView = null;
  }
}
