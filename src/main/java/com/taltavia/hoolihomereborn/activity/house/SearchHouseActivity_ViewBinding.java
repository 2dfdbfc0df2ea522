/*
 * Finds the search field and result list by id in the activity's view tree and assigns them to its
 * fields. It also routes clicks on the back and map icons through a debouncing listener to
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. unbind
 * clears those fields and listeners and works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.taltavia.hoolihomereborn.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class SearchHouseActivity_ViewBinding implements Unbinder {
  private SearchHouseActivity target;

  /**
   * The two click-target views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View mapView;

  @UiThread
  public SearchHouseActivity_ViewBinding(SearchHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHouseActivity_ViewBinding(final SearchHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recycler_search = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recycler_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    mapView = view;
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
    SearchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.recycler_search = null;

    backView.setOnClickListener(null);
    backView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
