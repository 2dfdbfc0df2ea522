/*
 * Connects a HouseFragment to its inflated layout. The constructor looks up each view by resource
 * id and stores nine of them in the fragment's fields. It routes clicks from nine views to the
 * fragment's single onViewClicked handler, which tells them apart by view id. Each clickable view
 * is also kept in a private field so unbind can later detach its listener. The constructor must
 * run once the layout exists and before the fragment reads those fields, and unbind undoes the
 * binding exactly once.
 */
package com.taltavia.hoolihomereborn.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.filter.FilterTextView;

public class HouseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private HouseFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners. The fragment's own
   * fields may point at the same views, but they are cleared separately.
   */
  private View tvHouseTypeView;

  private View tvRoomTypeView;

  private View tvRentView;

  private View tvMoreView;

  private View tvSortView;

  private View flFilterContainerView;

  private View ivDeleteView;

  private View btnSearchView;

  private View ivMapSearchView;

  /**
   * Runs on the UI thread because it reads and changes views. Any missing id makes the lookup
   * throw with the quoted description, so a layout without one of these views fails here rather
   * than at first use.
   */
  @UiThread
  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    // The recycler view is only assigned to the fragment and gets no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Lookup and type check are separate steps here. This lets the same untyped view both fill the
    // typed field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type' and method 'onViewClicked'");
    target.tv_house_type = Utils.castView(view, R.id.tv_house_type, "field 'tv_house_type'", FilterTextView.class);
    tvHouseTypeView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_type, "field 'tv_room_type' and method 'onViewClicked'");
    target.tv_room_type = Utils.castView(view, R.id.tv_room_type, "field 'tv_room_type'", FilterTextView.class);
    tvRoomTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tv_rent' and method 'onViewClicked'");
    target.tv_rent = Utils.castView(view, R.id.tv_rent, "field 'tv_rent'", FilterTextView.class);
    tvRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", FilterTextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", FilterTextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_filter_container, "field 'fl_filter_container' and method 'onViewClicked'");
    target.fl_filter_container = Utils.castView(view, R.id.fl_filter_container, "field 'fl_filter_container'", FrameLayout.class);
    flFilterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map search icon has no fragment field. It is looked up only to attach the listener and
    // is remembered just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onViewClicked'");
    ivMapSearchView = view;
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
    HouseFragment target = this.target;
    // A repeated call finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads any of these fields gets null.
    target.recyclerView = null;
    target.tv_house_type = null;
    target.tv_room_type = null;
    target.tv_rent = null;
    target.tv_more = null;
    target.tv_sort = null;
    target.fl_filter_container = null;
    target.iv_delete = null;
    target.btn_search = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners hold the
    // fragment, so leaving them attached keeps the views pointing at it.
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvRoomTypeView.setOnClickListener(null);
    tvRoomTypeView = null;
    tvRentView.setOnClickListener(null);
    tvRentView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    flFilterContainerView.setOnClickListener(null);
    flFilterContainerView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivMapSearchView.setOnClickListener(null);
    ivMapSearchView = null;
  }
}
