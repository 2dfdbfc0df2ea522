/*
 * Binds MapboxBaseActivity's mapView field to the view with id mapbox_id and sets it back to null
 * on unbind.
 */
package com.landaren.taltavia.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.maps.MapView;

public class MapboxBaseActivity_ViewBinding implements Unbinder {
  private MapboxBaseActivity target;

  @UiThread
  public MapboxBaseActivity_ViewBinding(MapboxBaseActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapboxBaseActivity_ViewBinding(MapboxBaseActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapbox_id, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapboxBaseActivity target = this.target;
    // Target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
