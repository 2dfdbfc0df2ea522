/*
 * Wires MapFindHouseAct's layout to its fields and to one click handler, and undoes that wiring on
 * teardown. The two-argument constructor first lets the map base binding attach its own views. It
 * then finds each view by resource id in source and casts it into the matching activity field. Ten
 * tappable views also get a debouncing listener that forwards to target.onViewClicked, and a View
 * field here keeps each of them. unbind clears the activity fields, detaches and drops those ten
 * listeners, then hands off to the base unbind, and it may succeed only once per binding.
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
 * Holds the activity only between construction and unbind; a null target is how unbind recognises
 * a binding that was already released.
 */
public class MapFindHouseAct_ViewBinding extends MapboxBaseActivity_ViewBinding {
  private MapFindHouseAct target;

  /**
   * Each View field mirrors one tappable view also stored on the activity; it is kept here because
   * unbind nulls the activity fields before it removes the listeners, so it cannot read them back
   * from there.
   */
  private View mapFidnHouseBackView;

  private View mSortTVView;

  private View mRoomTypeTVView;

  private View mSectionTVView;

  private View mMoreTVView;

  private View mapSchoolApartmentLayoutView;

  private View mBuySortTVView;

  private View mBuyTotalPriceTVView;

  private View mBuyHouseTypeTVView;

  private View mBuyRoomNumTVView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set, or the required lookups throw.
   */
  @UiThread
  public MapFindHouseAct_ViewBinding(MapFindHouseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapFindHouseAct_ViewBinding(final MapFindHouseAct target, View source) {
    // Runs first so the base binding attaches its map views before this class binds the filter and
    // list views; the base keeps its own reference to the activity.
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception the library throws when the id is absent from
    // source, so a layout without map_fidn_house_back fails here at bind time rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.map_fidn_house_back, "field 'mapFidnHouseBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView; if the layout put, say, a TextView under
    // this id, binding throws naming field 'mapFidnHouseBack' instead of failing later with a
    // ClassCastException.
    target.mapFidnHouseBack = Utils.castView(view, R.id.map_fidn_house_back, "field 'mapFidnHouseBack'", ImageView.class);
    mapFidnHouseBackView = view;
    // The debouncing listener drops a second tap that arrives before its reset has run on the main
    // thread, so a quick double tap calls onViewClicked once; every tappable view below feeds that
    // same method, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Indicator images and status layouts are only found and assigned, with no listener, so none
    // of them needs a View field for cleanup.
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.m_sortImg, "field 'mSortImg'", ImageView.class);
    target.mRoomTypeImg = Utils.findRequiredViewAsType(source, R.id.m_roomTypeImg, "field 'mRoomTypeImg'", ImageView.class);
    target.mSectionImg = Utils.findRequiredViewAsType(source, R.id.m_section_img, "field 'mSectionImg'", ImageView.class);
    target.mMoreImg = Utils.findRequiredViewAsType(source, R.id.m_more_img, "field 'mMoreImg'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyViewImg = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyViewTv'", TextView.class);
    // noneNetLayout is bound without a listener, so this binding routes no taps from it.
    target.noneNetLayout = Utils.findRequiredViewAsType(source, R.id.none_net_layout, "field 'noneNetLayout'", LinearLayout.class);
    target.mapSchoolTitle = Utils.findRequiredViewAsType(source, R.id.map_school_title, "field 'mapSchoolTitle'", TextView.class);
    target.mapSchoolSubtitle = Utils.findRequiredViewAsType(source, R.id.map_school_subtitle, "field 'mapSchoolSubtitle'", TextView.class);
    // The apartment header is a RelativeLayout rather than a text view, but it follows the same
    // find, cast, store and listen steps and reaches the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.map_school_apartment_layout, "field 'mapSchoolApartmentLayout' and method 'onViewClicked'");
    target.mapSchoolApartmentLayout = Utils.castView(view, R.id.map_school_apartment_layout, "field 'mapSchoolApartmentLayout'", RelativeLayout.class);
    mapSchoolApartmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is set; this binding gives the list no adapter or layout manager.
    target.cityRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerview'", RecyclerView.class);
    target.mapSchoolRecyclerviewLayout = Utils.findRequiredViewAsType(source, R.id.map_school_recyclerview_layout, "field 'mapSchoolRecyclerviewLayout'", LinearLayout.class);
    // The four buy-side filter headers repeat the pattern of the rent-side headers above, each
    // keeping its View for listener removal and each sharing onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_buy_sortTV, "field 'mBuySortTV' and method 'onViewClicked'");
    target.mBuySortTV = Utils.castView(view, R.id.m_buy_sortTV, "field 'mBuySortTV'", TextView.class);
    mBuySortTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_totalPriceTV, "field 'mBuyTotalPriceTV' and method 'onViewClicked'");
    target.mBuyTotalPriceTV = Utils.castView(view, R.id.m_buy_totalPriceTV, "field 'mBuyTotalPriceTV'", TextView.class);
    mBuyTotalPriceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_houseTypeTV, "field 'mBuyHouseTypeTV' and method 'onViewClicked'");
    target.mBuyHouseTypeTV = Utils.castView(view, R.id.m_buy_houseTypeTV, "field 'mBuyHouseTypeTV'", TextView.class);
    mBuyHouseTypeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_roomNumTV, "field 'mBuyRoomNumTV' and method 'onViewClicked'");
    target.mBuyRoomNumTV = Utils.castView(view, R.id.m_buy_roomNumTV, "field 'mBuyRoomNumTV'", TextView.class);
    mBuyRoomNumTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the buy and the rent filter rows are bound at once; neither gets a listener, and
    // nothing here decides which one is visible.
    target.buyHouseFilterLayout = Utils.findRequiredViewAsType(source, R.id.buy_house_filter_layout, "field 'buyHouseFilterLayout'", LinearLayout.class);
    target.rentHouseFilterLayout = Utils.findRequiredViewAsType(source, R.id.rent_house_filter_layout, "field 'rentHouseFilterLayout'", LinearLayout.class);
    target.mBuySortImg = Utils.findRequiredViewAsType(source, R.id.m_buy_sortImg, "field 'mBuySortImg'", ImageView.class);
    target.mBuyTotalImg = Utils.findRequiredViewAsType(source, R.id.m_buy_total_img, "field 'mBuyTotalImg'", ImageView.class);
    target.mBuyTypeImg = Utils.findRequiredViewAsType(source, R.id.m_buy_type_img, "field 'mBuyTypeImg'", ImageView.class);
    target.mBuyRoomNumImg = Utils.findRequiredViewAsType(source, R.id.m_buy_roomNum_img, "field 'mBuyRoomNumImg'", ImageView.class);
  }

  /**
   * Releases every view reference and listener; calling it a second time throws
   * IllegalStateException instead of doing nothing.
   */
  @Override
  public void unbind() {
    MapFindHouseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a repeat call reports the binding as already cleared even
    // if a later step here throws.
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that runs
    // after unbind must not touch them.
    target.mapFidnHouseBack = null;
    target.mSortTV = null;
    target.mRoomTypeTV = null;
    target.mSectionTV = null;
    target.mMoreTV = null;
    target.mSortImg = null;
    target.mRoomTypeImg = null;
    target.mSectionImg = null;
    target.mMoreImg = null;
    target.emptyLayout = null;
    target.emptyViewImg = null;
    target.emptyViewTv = null;
    target.noneNetLayout = null;
    target.mapSchoolTitle = null;
    target.mapSchoolSubtitle = null;
    target.mapSchoolApartmentLayout = null;
    target.cityRecyclerview = null;
    target.mapSchoolRecyclerviewLayout = null;
    target.mBuySortTV = null;
    target.mBuyTotalPriceTV = null;
    target.mBuyHouseTypeTV = null;
    target.mBuyRoomNumTV = null;
    target.buyHouseFilterLayout = null;
    target.rentHouseFilterLayout = null;
    target.mBuySortImg = null;
    target.mBuyTotalImg = null;
    target.mBuyTypeImg = null;
    target.mBuyRoomNumImg = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity through target and would otherwise keep it reachable from a view that
    // outlives it.
    mapFidnHouseBackView.setOnClickListener(null);
    mapFidnHouseBackView = null;
    mSortTVView.setOnClickListener(null);
    mSortTVView = null;
    mRoomTypeTVView.setOnClickListener(null);
    mRoomTypeTVView = null;
    mSectionTVView.setOnClickListener(null);
    mSectionTVView = null;
    mMoreTVView.setOnClickListener(null);
    mMoreTVView = null;
    mapSchoolApartmentLayoutView.setOnClickListener(null);
    mapSchoolApartmentLayoutView = null;
    mBuySortTVView.setOnClickListener(null);
    mBuySortTVView = null;
    mBuyTotalPriceTVView.setOnClickListener(null);
    mBuyTotalPriceTVView = null;
    mBuyHouseTypeTVView.setOnClickListener(null);
    mBuyHouseTypeTVView = null;
    mBuyRoomNumTVView.setOnClickListener(null);
    mBuyRoomNumTVView = null;

    // The base unbind runs last, the mirror of the constructor where the base ran first, so the
    // base releases its own views after this class's are cleared.
    super.unbind();
  }
}
