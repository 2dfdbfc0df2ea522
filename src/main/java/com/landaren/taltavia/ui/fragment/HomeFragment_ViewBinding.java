/*
 * Wires the views of a home screen layout into a HomeFragment and removes that wiring again. The
 * constructor looks up each required view in the given root, casts it to the field's type and
 * stores it on the fragment. Eleven of those views also get a debouncing click listener that
 * passes the clicked view to the fragment's onViewClicked. unbind must run at most once, after
 * construction: it clears the fragment's fields, detaches every listener and drops the views this
 * object kept for that purpose.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.HomeBanner;
import com.landaren.taltavia.widget.ScrollViewPager;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null is also the
   * marker that the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Each of these view fields keeps a view that was given a click listener, so unbind can detach
   * it later; the constructor sets them and unbind nulls them.
   */
  private View view2131296779;

  private View view2131296798;

  private View view2131296780;

  private View view2131297955;

  private View view2131297934;

  private View view2131296804;

  private View view2131296775;

  private View view2131296791;

  private View view2131296800;

  private View view2131296794;

  private View view2131296785;

  /**
   * Must run on the UI thread, with source being the inflated root that holds every id below. A
   * missing id or a view of the wrong type makes the lookup throw rather than leave a field null,
   * so the layout and the fragment's fields have to change together.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mHomeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'mHomeScrollview'", NestedScrollView.class);
    target.mPullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullrefresh'", XPullDownView.class);
    target.mHomeBannerBottom = Utils.findRequiredViewAsType(source, R.id.home_banner_bottom, "field 'mHomeBannerBottom'", HomeBanner.class);
    target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewpager'", ScrollViewPager.class);
    target.bannerItemView = Utils.findRequiredView(source, R.id.banner_itemview, "field 'bannerItemView'");
    target.homeSearchItem = Utils.findRequiredView(source, R.id.home_search_item, "field 'homeSearchItem'");
    // One lookup serves both the field and the click listener, so the same instance is cast,
    // stored on the fragment, kept for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.home_city_TV, "field 'homeCityTV' and method 'onViewClicked'");
    target.homeCityTV = Utils.castView(view, R.id.home_city_TV, "field 'homeCityTV'", TextView.class);
    view2131296779 = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view, so
    // the fragment has to tell the sources apart by the view itself, for example by its id. The
    // debouncing base class ignores further clicks until it is re-enabled on the main thread, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_scan_img, "field 'homeScanImg' and method 'onViewClicked'");
    target.homeScanImg = Utils.castView(view, R.id.home_scan_img, "field 'homeScanImg'", ImageView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTopBanner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'homeTopBanner'", HomeBanner.class);
    target.homeAdRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_ad_recyclerView, "field 'homeAdRecyclerView'", RecyclerView.class);
    target.homeRentRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_rent_recyclerView, "field 'homeRentRecyclerView'", RecyclerView.class);
    target.homeBuyRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_buy_recyclerView, "field 'homeBuyRecyclerView'", RecyclerView.class);
    target.bannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'bannerlayout'", FrameLayout.class);
    target.homeLifeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_life_recyclerView, "field 'homeLifeRecyclerView'", RecyclerView.class);
    target.homeApartmentImg = Utils.findRequiredViewAsType(source, R.id.home_apartment_img, "field 'homeApartmentImg'", ImageView.class);
    target.homeMapImg = Utils.findRequiredViewAsType(source, R.id.home_map_img, "field 'homeMapImg'", ImageView.class);
    target.homeSchoolImg = Utils.findRequiredViewAsType(source, R.id.home_school_img, "field 'homeSchoolImg'", ImageView.class);
    target.homeOverseasImg = Utils.findRequiredViewAsType(source, R.id.home_overseas_img, "field 'homeOverseasImg'", ImageView.class);
    target.homeApartmentTV = Utils.findRequiredViewAsType(source, R.id.home_apartment_tv, "field 'homeApartmentTV'", TextView.class);
    target.homeMapTV = Utils.findRequiredViewAsType(source, R.id.home_map_tv, "field 'homeMapTV'", TextView.class);
    target.homeSchoolTV = Utils.findRequiredViewAsType(source, R.id.home_school_tv, "field 'homeSchoolTV'", TextView.class);
    target.homeOverseasTV = Utils.findRequiredViewAsType(source, R.id.home_overseas_tv, "field 'homeOverseasTV'", TextView.class);
    target.guessLiveLayout = Utils.findRequiredViewAsType(source, R.id.guess_live_layout, "field 'guessLiveLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_city_img, "field 'cityImg' and method 'onViewClicked'");
    target.cityImg = Utils.castView(view, R.id.home_city_img, "field 'cityImg'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tvRent' and method 'onViewClicked'");
    target.tvRent = Utils.castView(view, R.id.tv_rent, "field 'tvRent'", TextView.class);
    view2131297955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers from here on are bound only for clicks and have no field on the fragment, so
    // the stored view field is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.home_search_layout, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_apartment_layout, "method 'onViewClicked'");
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_map_layout, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_school_layout, "method 'onViewClicked'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_overseas_layout, "method 'onViewClicked'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_life_more_TV, "method 'onViewClicked'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was already nulled by the first; the
   * local copy keeps the fragment reachable while its fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds references into the view tree after
    // unbinding.
    target.mHomeScrollview = null;
    target.mPullrefresh = null;
    target.mHomeBannerBottom = null;
    target.mHomeViewpager = null;
    target.bannerItemView = null;
    target.homeSearchItem = null;
    target.homeCityTV = null;
    target.homeScanImg = null;
    target.homeTopBanner = null;
    target.homeAdRecyclerView = null;
    target.homeRentRecyclerView = null;
    target.homeBuyRecyclerView = null;
    target.bannerlayout = null;
    target.homeLifeRecyclerView = null;
    target.homeApartmentImg = null;
    target.homeMapImg = null;
    target.homeSchoolImg = null;
    target.homeOverseasImg = null;
    target.homeApartmentTV = null;
    target.homeMapTV = null;
    target.homeSchoolTV = null;
    target.homeOverseasTV = null;
    target.guessLiveLayout = null;
    target.cityImg = null;
    target.tvRent = null;
    target.tvBuy = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep its
    // anonymous listener, and through its captured target the fragment, reachable.
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
