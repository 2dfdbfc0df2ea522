/*
 * Wires BuildingListActivity's layout to its view fields and click handler using ButterKnife. The
 * constructor looks up each view by id under the given root, stores it in the activity's
 * package-visible fields, and routes clicks from ten views to the single
 * target.onViewClicked(View), which must tell them apart by id. Those ten views are also kept in
 * private fields so that unbind can detach their listeners. The expected order is to construct
 * once after the layout is set, then call unbind once; a second unbind throws, and after unbind
 * the activity's bound fields are null.
 */
package com.taltavia.hoolihomereborn.activity.house;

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
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  /**
   * Each click-bound view is remembered here rather than read back from the activity, because map
   * search and back have no activity field and unbind still needs them to clear listeners.
   */
  private View viewHouseType;

  private View viewRoomType;

  private View viewRent;

  private View viewMore;

  private View viewSort;

  private View viewFilterContainer;

  private View viewDelete;

  private View viewSearch;

  private View viewMapSearch;

  private View viewBack;

  /**
   * The decor view is the search root, so ids anywhere in the window's content are found; the
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingListActivity_ViewBinding(final BuildingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not a RecyclerView, so a layout mismatch shows up at bind time rather than as
    // a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click hook, and the description names both, so a
    // missing-id error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type' and method 'onViewClicked'");
    target.tv_house_type = Utils.castView(view, R.id.tv_house_type, "field 'tv_house_type'", FilterTextView.class);
    viewHouseType = view;
    // Every listener here forwards to the same onViewClicked, so a view added to this list also
    // needs its id handled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_type, "field 'tv_room_type' and method 'onViewClicked'");
    target.tv_room_type = Utils.castView(view, R.id.tv_room_type, "field 'tv_room_type'", FilterTextView.class);
    viewRoomType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tv_rent' and method 'onViewClicked'");
    target.tv_rent = Utils.castView(view, R.id.tv_rent, "field 'tv_rent'", FilterTextView.class);
    viewRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", FilterTextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", FilterTextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The filter container is clickable as well, so taps on it reach onViewClicked just like taps
    // on the filter tabs above.
    view = Utils.findRequiredView(source, R.id.fl_filter_container, "field 'fl_filter_container' and method 'onViewClicked'");
    target.fl_filter_container = Utils.castView(view, R.id.fl_filter_container, "field 'fl_filter_container'", FrameLayout.class);
    viewFilterContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pull_to_refresh is bound as a field only; it gets no click listener and so needs no private
    // view field.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", QMUIPullRefreshLayout.class);
    // Map search and back are bound for clicks only, with no activity field, so the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onViewClicked'");
    viewMapSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Reading target into a local before nulling the field lets the null check make a second
    // unbind fail with IllegalStateException.
    BuildingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be collected even if the activity
    // object lives on; code that reads these fields after unbind gets null.
    target.recyclerView = null;
    target.tv_house_type = null;
    target.tv_room_type = null;
    target.tv_rent = null;
    target.tv_more = null;
    target.tv_sort = null;
    target.fl_filter_container = null;
    target.iv_delete = null;
    target.btn_search = null;
    target.pull_to_refresh = null;

    // Listeners are removed before each reference is dropped, because each anonymous listener
    // holds the activity and the view would otherwise keep it reachable.
    viewHouseType.setOnClickListener(null);
    viewHouseType = null;
    viewRoomType.setOnClickListener(null);
    viewRoomType = null;
    viewRent.setOnClickListener(null);
    viewRent = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewFilterContainer.setOnClickListener(null);
    viewFilterContainer = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMapSearch.setOnClickListener(null);
    viewMapSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
