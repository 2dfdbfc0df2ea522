/*
 * Connects a SearchFragment to its layout. The constructor fills nine view fields by resource id
 * and sends clicks from the start and search views to the fragment's onViewClicked. Both clicked
 * views are kept so unbind can remove their listeners, and unbind runs once, nulling everything; a
 * second call throws.
 */
package com.taltavia.hoolihomereborn.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.widget.statelayout.StateLinearLayout;
import com.taltavia.hoolihomereborn.widget.RangeSeekBar;
import com.taltavia.hoolihomereborn.widget.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private SearchFragment target;

  private View tvStartFindView;

  private View btnSearchView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the layout lacks the id, so the fragment
    // never holds a null binding for these fields after construction.
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    target.range_seek_bar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'range_seek_bar'", RangeSeekBar.class);
    target.tag_rent_type = Utils.findRequiredViewAsType(source, R.id.tag_rent_type, "field 'tag_rent_type'", TagFlowLayout.class);
    target.tv_bed_room = Utils.findRequiredViewAsType(source, R.id.tv_bed_room, "field 'tv_bed_room'", TextView.class);
    target.tag_bedroom_type = Utils.findRequiredViewAsType(source, R.id.tag_bedroom_type, "field 'tag_bedroom_type'", TagFlowLayout.class);
    target.tv_bathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathroom, "field 'tv_bathroom'", TextView.class);
    target.tag_bathroom_type = Utils.findRequiredViewAsType(source, R.id.tag_bathroom_type, "field 'tag_bathroom_type'", TagFlowLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_find, "field 'tv_start_find' and method 'onViewClicked'");
    target.tv_start_find = Utils.castView(view, R.id.tv_start_find, "field 'tv_start_find'", TextView.class);
    tvStartFindView = view;
    // The debouncing listener ignores taps until the main thread re-enables it, so one quick
    // double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search button is looked up only for its listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_range = null;
    target.range_seek_bar = null;
    target.tag_rent_type = null;
    target.tv_bed_room = null;
    target.tag_bedroom_type = null;
    target.tv_bathroom = null;
    target.tag_bathroom_type = null;
    target.ll_state = null;
    target.tv_start_find = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener holds.
    tvStartFindView.setOnClickListener(null);
    tvStartFindView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
