/*
 * Binds RoomFacilityActivity's recycler view from the given root view and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class RoomFacilityActivity_ViewBinding implements Unbinder {
  private RoomFacilityActivity target;

  @UiThread
  public RoomFacilityActivity_ViewBinding(RoomFacilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomFacilityActivity_ViewBinding(RoomFacilityActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_facility_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFacilityActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
