/*
 * Connects MapSchoolAct's layout to its fields and to its single click handler, and releases those
 * links on teardown. After the map base binding runs, each view is found by id in source and cast
 * to its field type. Eight of them also get a debouncing listener forwarding to
 * target.onViewClicked, and a View field keeps each of those eight for cleanup. unbind clears the
 * activity fields, detaches and drops the eight listeners, then calls the base unbind, and it
 * throws if called a second time.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.MapboxBaseActivity_ViewBinding;

/**
 * A non-null target marks a live binding; unbind nulls it first so a repeated unbind is detected.
 */
public class MapSchoolAct_ViewBinding extends MapboxBaseActivity_ViewBinding {
  private MapSchoolAct target;

  /**
   * These eight View fields hold exactly the views that got a click listener, so unbind can still
   * reach them after the activity fields are cleared.
   */
  private View mRentListBackImgView;

  private View mRentListSearchTVView;

  private View mSortTVView;

  private View mRoomTypeTVView;

  private View mSectionTVView;

  private View mMoreTVView;

  private View mNoneNetLayoutView;

  private View mapSchoolApartmentLayoutView;

  /**
   * Searches the whole decor view, so the activity must have set its content before this binding
   * is built, or a required id is missing and binding throws.
   */
  @UiThread
  public MapSchoolAct_ViewBinding(MapSchoolAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSchoolAct_ViewBinding(final MapSchoolAct target, View source) {
    // The base binding attaches its map views first; this class then adds the list screen's
    // header, filters and school panel.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view that is not an ImageView makes binding throw, with a message naming
    // field 'mRentListBackImg', instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.m_rent_list_backImg, "field 'mRentListBackImg' and method 'onViewClicked'");
    target.mRentListBackImg = Utils.castView(view, R.id.m_rent_list_backImg, "field 'mRentListBackImg'", ImageView.class);
    mRentListBackImgView = view;
    // Debounced so a rapid second tap before the main thread resets the listener is dropped; like
    // every listener here it calls onViewClicked, which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rent_list_searchTV, "field 'mRentListSearchTV' and method 'onViewClicked'");
    target.mRentListSearchTV = Utils.castView(view, R.id.m_rent_list_searchTV, "field 'mRentListSearchTV'", TextView.class);
    mRentListSearchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRentListMapTV is bound without a listener, so unlike its neighbours it takes no tap through
    // this binding.
    target.mRentListMapTV = Utils.findRequiredViewAsType(source, R.id.m_rent_list_mapTV, "field 'mRentListMapTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_sortTV, "field 'mSortTV' and method 'onViewClicked'");
    target.mSortTV = Utils.castView(view, R.id.m_sortTV, "field 'mSortTV'", TextView.class);
    mSortTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_roomTypeTV, "field 'mRoomTypeTV' and method 'onViewClicked'");
    target.mRoomTypeTV = Utils.castView(view, R.id.m_roomTypeTV, "field 'mRoomTypeTV'", TextView.class);
    mRoomTypeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sectionTV, "field 'mSectionTV' and method 'onViewClicked'");
    target.mSectionTV = Utils.castView(view, R.id.m_sectionTV, "field 'mSectionTV'", TextView.class);
    mSectionTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_moreTV, "field 'mMoreTV' and method 'onViewClicked'");
    target.mMoreTV = Utils.castView(view, R.id.m_moreTV, "field 'mMoreTV'", TextView.class);
    mMoreTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.m_sortImg, "field 'mSortImg'", ImageView.class);
    target.mRoomTypeImg = Utils.findRequiredViewAsType(source, R.id.m_roomTypeImg, "field 'mRoomTypeImg'", ImageView.class);
    target.mSectionImg = Utils.findRequiredViewAsType(source, R.id.m_section_img, "field 'mSectionImg'", ImageView.class);
    target.mMoreImg = Utils.findRequiredViewAsType(source, R.id.m_more_img, "field 'mMoreImg'", ImageView.class);
    // city_recyclerview is the same id MapFindHouseAct binds as cityRecyclerview; here it fills
    // mRecyclerView, so field names and ids differ between the two screens.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Unlike noneNetLayout on the find-house screen, this no-network layout forwards taps to
    // onViewClicked, and mNoneNetLayoutView keeps it for listener removal.
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onViewClicked'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    mNoneNetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapSchoolTitle = Utils.findRequiredViewAsType(source, R.id.map_school_title, "field 'mapSchoolTitle'", TextView.class);
    target.mapSchoolSubtitle = Utils.findRequiredViewAsType(source, R.id.map_school_subtitle, "field 'mapSchoolSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_school_apartment_layout, "field 'mapSchoolApartmentLayout' and method 'onViewClicked'");
    target.mapSchoolApartmentLayout = Utils.castView(view, R.id.map_school_apartment_layout, "field 'mapSchoolApartmentLayout'", RelativeLayout.class);
    mapSchoolApartmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The school list container is bound only as a field; no listener is attached to it.
    target.mapSchoolRecyclerviewLayout = Utils.findRequiredViewAsType(source, R.id.map_school_recyclerview_layout, "field 'mapSchoolRecyclerviewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapSchoolAct target = this.target;
    // A second unbind sees target already null and throws, so the same binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind returns, these activity fields are null, so activity code that runs afterwards
    // must not touch them.
    target.mRentListBackImg = null;
    target.mRentListSearchTV = null;
    target.mRentListMapTV = null;
    target.mSortTV = null;
    target.mRoomTypeTV = null;
    target.mSectionTV = null;
    target.mMoreTV = null;
    target.mSortImg = null;
    target.mRoomTypeImg = null;
    target.mSectionImg = null;
    target.mMoreImg = null;
    target.mRecyclerView = null;
    target.mNoneNetView = null;
    target.mapSchoolTitle = null;
    target.mapSchoolSubtitle = null;
    target.mapSchoolApartmentLayout = null;
    target.mapSchoolRecyclerviewLayout = null;

    // Listeners go before the references are dropped, because each anonymous listener holds the
    // activity through target and would keep it reachable from the views.
    mRentListBackImgView.setOnClickListener(null);
    mRentListBackImgView = null;
    mRentListSearchTVView.setOnClickListener(null);
    mRentListSearchTVView = null;
    mSortTVView.setOnClickListener(null);
    mSortTVView = null;
    mRoomTypeTVView.setOnClickListener(null);
    mRoomTypeTVView = null;
    mSectionTVView.setOnClickListener(null);
    mSectionTVView = null;
    mMoreTVView.setOnClickListener(null);
    mMoreTVView = null;
    mNoneNetLayoutView.setOnClickListener(null);
    mNoneNetLayoutView = null;
    mapSchoolApartmentLayoutView.setOnClickListener(null);
    mapSchoolApartmentLayoutView = null;

    // The base unbind runs last, the reverse of the constructor order, so the base releases its
    // own views after these are cleared.
    super.unbind();
  }
}
