/*
 * Binds the rental list screen of RentListActivity: filter tabs with their arrow icons, the list,
 * a pull-down container and a no-network layout. Eight views forward their clicks to the one
 * onViewClicked(View), which must branch on the view it receives; these include the back image,
 * the map text and the whole no-network layout. Each clickable view is held in a private field, so
 * unbind can strip its listener after nulling the twelve activity fields. unbind works once, and a
 * second call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class RentListActivity_ViewBinding implements Unbinder {
  private RentListActivity target;

  /**
   * Held for unbind only; the other seven View fields below serve the same purpose.
   */
  private View viewMRentListSearchTV;

  private View viewMSortTV;

  private View viewMRoomTypeTV;

  private View viewMSectionTV;

  private View viewMMoreTV;

  private View viewNoneNetLayout;

  /**
   * Unlike the views above, the back image and the map text have no activity field, so these
   * references are the only ones to them.
   */
  private View viewMRentListBackImg;

  private View viewMRentListMapTV;

  @UiThread
  public RentListActivity_ViewBinding(RentListActivity target) {
    // Views are looked up under the window's decor view, so the content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentListActivity_ViewBinding(final RentListActivity target, View source) {
    this.target = target;

    View view;
    // If the search text is missing, findRequiredView throws with this description; castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.m_rent_list_searchTV, "field 'mRentListSearchTV' and method 'onViewClicked'");
    target.mRentListSearchTV = Utils.castView(view, R.id.m_rent_list_searchTV, "field 'mRentListSearchTV'", TextView.class);
    viewMRentListSearchTV = view;
    // Debounced listeners share one enable flag across all instances, so a second tap on any of
    // these tabs before the main thread runs the queued re-enable is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sortTV, "field 'mSortTV' and method 'onViewClicked'");
    target.mSortTV = Utils.castView(view, R.id.m_sortTV, "field 'mSortTV'", TextView.class);
    viewMSortTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_roomTypeTV, "field 'mRoomTypeTV' and method 'onViewClicked'");
    target.mRoomTypeTV = Utils.castView(view, R.id.m_roomTypeTV, "field 'mRoomTypeTV'", TextView.class);
    viewMRoomTypeTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sectionTV, "field 'mSectionTV' and method 'onViewClicked'");
    target.mSectionTV = Utils.castView(view, R.id.m_sectionTV, "field 'mSectionTV'", TextView.class);
    viewMSectionTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_moreTV, "field 'mMoreTV' and method 'onViewClicked'");
    target.mMoreTV = Utils.castView(view, R.id.m_moreTV, "field 'mMoreTV'", TextView.class);
    viewMMoreTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The no-network layout is both a field and a click target, so a tap anywhere on it reaches
    // onViewClicked with that layout as the argument.
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onViewClicked'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    viewNoneNetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRentListXpullDownView = Utils.findRequiredViewAsType(source, R.id.m_rent_list_XpullDownView, "field 'mRentListXpullDownView'", XPullDownView.class);
    // The four arrow images get fields only and no click handler.
    target.mRoomTypeImg = Utils.findRequiredViewAsType(source, R.id.m_roomTypeImg, "field 'mRoomTypeImg'", ImageView.class);
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.m_sortImg, "field 'mSortImg'", ImageView.class);
    target.mSectionImg = Utils.findRequiredViewAsType(source, R.id.m_section_img, "field 'mSectionImg'", ImageView.class);
    target.mMoreImg = Utils.findRequiredViewAsType(source, R.id.m_more_img, "field 'mMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_rent_list_backImg, "method 'onViewClicked'");
    viewMRentListBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rent_list_mapTV, "method 'onViewClicked'");
    viewMRentListMapTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method continue after target is cleared, and clearing target first
    // makes any repeat call throw.
    RentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRentListSearchTV = null;
    target.mSortTV = null;
    target.mRoomTypeTV = null;
    target.mSectionTV = null;
    target.mMoreTV = null;
    target.mRecyclerView = null;
    target.mNoneNetView = null;
    target.mRentListXpullDownView = null;
    target.mRoomTypeImg = null;
    target.mSortImg = null;
    target.mSectionImg = null;
    target.mMoreImg = null;

    // Each listener captures the activity, so removing the listeners before dropping the views
    // stops the views from pointing back at it.
    viewMRentListSearchTV.setOnClickListener(null);
    viewMRentListSearchTV = null;
    viewMSortTV.setOnClickListener(null);
    viewMSortTV = null;
    viewMRoomTypeTV.setOnClickListener(null);
    viewMRoomTypeTV = null;
    viewMSectionTV.setOnClickListener(null);
    viewMSectionTV = null;
    viewMMoreTV.setOnClickListener(null);
    viewMMoreTV = null;
    viewNoneNetLayout.setOnClickListener(null);
    viewNoneNetLayout = null;
    viewMRentListBackImg.setOnClickListener(null);
    viewMRentListBackImg = null;
    viewMRentListMapTV.setOnClickListener(null);
    viewMRentListMapTV = null;
  }
}
