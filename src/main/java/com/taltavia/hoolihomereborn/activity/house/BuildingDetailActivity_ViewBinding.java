/*
 * Binds the views of a building detail screen into fields of the activity and sends clicks on nine
 * views to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id inside a source view, stores or casts it into the matching activity field, and for
 * clickable views also keeps a private reference and attaches a debouncing listener. unbind must
 * run at most once after construction: it nulls the activity's fields, detaches every listener and
 * drops the kept references, and a second call throws.
 */
package com.taltavia.hoolihomereborn.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.ExpandableTextView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BuildingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private BuildingDetailActivity target;

  /**
   * Each of these private view references exists only so unbind can remove the click listener
   * later; four of them belong to views that have no field on the activity.
   */
  private View viewTvCollection;

  private View viewImgBack;

  private View viewImgShare;

  private View viewLinEquipment;

  private View viewTvSubmit;

  private View viewTvProductMore;

  private View viewTvAroundMore;

  private View viewTvServices;

  private View viewLlSite;

  @UiThread
  public BuildingDetailActivity_ViewBinding(BuildingDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingDetailActivity_ViewBinding(final BuildingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description only feeds that error message.
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_product, "field 'recyclerViewProduct'", RecyclerView.class);
    target.recycler_view_equipment = Utils.findRequiredViewAsType(source, R.id.recycler_view_equipment, "field 'recycler_view_equipment'", RecyclerView.class);
    target.qmuidemoFloatlayout = Utils.findRequiredViewAsType(source, R.id.qmuidemo_floatlayout, "field 'qmuidemoFloatlayout'", QMUIFloatLayout.class);
    target.recycler_view_service = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recycler_view_service'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    target.id_building_code = Utils.findRequiredViewAsType(source, R.id.id_building_code, "field 'id_building_code'", TextView.class);
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // listener, which is why the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onViewClicked'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    viewTvCollection = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a second click on any bound
    // view is dropped until the first has been posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler, so the activity must tell the views apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.tv_building_address = Utils.findRequiredViewAsType(source, R.id.tv_building_address, "field 'tv_building_address'", TextView.class);
    target.tv_page_site = Utils.findRequiredViewAsType(source, R.id.tv_page_site, "field 'tv_page_site'", QMUIRoundButton.class);
    // This id comes from another package's resource class rather than the app's own R, so the
    // layout must contain a view carrying that library id.
    target.top = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.top, "field 'top'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onViewClicked'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_tag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'img_tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_equipment, "field 'lin_equipment' and method 'onViewClicked'");
    target.lin_equipment = Utils.castView(view, R.id.lin_equipment, "field 'lin_equipment'", LinearLayout.class);
    viewLinEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only: no activity field receives this view, and the reference is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_product_more, "method 'onViewClicked'");
    viewTvProductMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_around_more, "method 'onViewClicked'");
    viewTvAroundMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services, "method 'onViewClicked'");
    viewTvServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click binding; together with the five above it, nine views end up sharing
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onViewClicked'");
    viewLlSite = view;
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
    BuildingDetailActivity target = this.target;
    // Guards against a double unbind; the first call has already nulled target, so a repeat is
    // reported instead of failing on the null references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, another call still reaches
    // the guard.
    this.target = null;

    // After this point any activity code that reads these fields gets null, so view access must
    // not continue past unbind.
    target.expandTextView = null;
    target.recyclerViewProduct = null;
    target.recycler_view_equipment = null;
    target.qmuidemoFloatlayout = null;
    target.recycler_view_service = null;
    target.viewPager = null;
    target.nestedScrollView = null;
    target.mapView = null;
    target.tv_building_name = null;
    target.id_building_code = null;
    target.tv_collection = null;
    target.tv_building_address = null;
    target.tv_page_site = null;
    target.top = null;
    target.img_back = null;
    target.img_share = null;
    target.img_tag = null;
    target.lin_equipment = null;
    target.tv_submit = null;

    // Each listener is an anonymous class that holds the activity, so detaching it before dropping
    // the reference stops the view from keeping the activity reachable.
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewLinEquipment.setOnClickListener(null);
    viewLinEquipment = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    // These four views were never stored on the activity, so this private reference is the only
    // way to reach and clear their listeners.
    viewTvProductMore.setOnClickListener(null);
    viewTvProductMore = null;
    viewTvAroundMore.setOnClickListener(null);
    viewTvAroundMore = null;
    viewTvServices.setOnClickListener(null);
    viewTvServices = null;
    viewLlSite.setOnClickListener(null);
    viewLlSite = null;
  }
}
