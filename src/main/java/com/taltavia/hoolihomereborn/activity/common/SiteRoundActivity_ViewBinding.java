/*
 * Binds the three views SiteRoundActivity uses to its fields by resource id, searching the
 * activity's decor view unless another root view is given, and clears those fields again on
 * unbind. A view missing from the layout or of the wrong type makes the lookup fail, with the
 * quoted field name in the error message.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.maps.MapView;

public class SiteRoundActivity_ViewBinding implements Unbinder {
  private SiteRoundActivity target;

  @UiThread
  public SiteRoundActivity_ViewBinding(SiteRoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteRoundActivity_ViewBinding(SiteRoundActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteRoundActivity target = this.target;
    // Unbinding is allowed once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tabLayout = null;
    target.img_back = null;
  }
}
