/*
 * Binds the fragment's map view from an inflated layout: the constructor looks up the required
 * view by id and assigns it to the target, and unbind later drops that field and the target
 * reference.
 */
package com.landaren.taltavia.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.maps.MapView;

public class MapboxFragment_ViewBinding implements Unbinder {
  private MapboxFragment target;

  @UiThread
  public MapboxFragment_ViewBinding(MapboxFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapbox_id, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapboxFragment target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
