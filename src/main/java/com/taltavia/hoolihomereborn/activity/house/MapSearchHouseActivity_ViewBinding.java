/*
 * Connects MapSearchHouseActivity to its map-screen layout through ButterKnife. The constructor
 * finds the map view, house list, seek bar, range panels and buttons by id and assigns them to the
 * activity's fields. Four views, namely the find-house row, the mask, the change icon and back,
 * also get click listeners that all forward to target.onViewClicked(View), so that method tells
 * them apart by id. unbind strips those four listeners, nulls the activity's twelve bound fields,
 * and may run only once.
 */
package com.taltavia.hoolihomereborn.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MapSearchHouseActivity_ViewBinding implements Unbinder {
  private MapSearchHouseActivity target;

  /**
   * Only click-bound views are kept; views bound as fields alone need no cleanup beyond nulling
   * the activity's fields.
   */
  private View viewFindHouse;

  private View viewMask;

  private View viewChange;

  private View viewBack;

  @UiThread
  public MapSearchHouseActivity_ViewBinding(MapSearchHouseActivity target) {
    // The search root is the decor view, so this constructor is for use after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchHouseActivity_ViewBinding(final MapSearchHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.recycler_house = Utils.findRequiredViewAsType(source, R.id.recycler_house, "field 'recycler_house'", RecyclerView.class);
    // The layout id seek_bar is stored in the camel-case field seekBar; the description string
    // uses the field name, so errors point at the Java field.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tv_find'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_find_house, "field 'rl_find_house' and method 'onViewClicked'");
    target.rl_find_house = Utils.castView(view, R.id.rl_find_house, "field 'rl_find_house'", RelativeLayout.class);
    viewFindHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom_range = Utils.findRequiredViewAsType(source, R.id.ll_bottom_range, "field 'll_bottom_range'", LinearLayout.class);
    // The mask is bound both as a field and for clicks, so the activity can reach the view and
    // also receive its taps.
    view = Utils.findRequiredView(source, R.id.fl_mask, "field 'fl_mask' and method 'onViewClicked'");
    target.fl_mask = Utils.castView(view, R.id.fl_mask, "field 'fl_mask'", FrameLayout.class);
    viewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btn_house_count = Utils.findRequiredViewAsType(source, R.id.btn_house_count, "field 'btn_house_count'", QMUIRoundButton.class);
    target.iv_map_anchor = Utils.findRequiredViewAsType(source, R.id.iv_map_anchor, "field 'iv_map_anchor'", ImageView.class);
    target.ll_range = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'll_range'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onViewClicked'");
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_bottom is cast to RelativeLayout, not LinearLayout, so the layout element must be a
    // RelativeLayout or binding throws.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    // Back has no activity field; its only reference lives in viewBack for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    // As in the other bindings, the local copy plus the null check make a second unbind throw
    // instead of silently passing.
    MapSearchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recycler_house = null;
    target.seekBar = null;
    target.tv_find = null;
    target.rl_find_house = null;
    target.ll_bottom_range = null;
    target.fl_mask = null;
    target.btn_house_count = null;
    target.iv_map_anchor = null;
    target.ll_range = null;
    target.iv_change = null;
    target.ll_bottom = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop holding it.
    viewFindHouse.setOnClickListener(null);
    viewFindHouse = null;
    viewMask.setOnClickListener(null);
    viewMask = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
