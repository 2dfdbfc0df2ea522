/*
 * Binds the NewHomeFragment layout: the list, the city text and icon, the pull-to-refresh
 * container and a title view, plus scan and search views bound only for clicks. Four views send
 * taps to the fragment's onViewClicked(View) through debounced listeners. Those four are kept here
 * so unbind() can remove their listeners after nulling the five fields; a second unbind() throws.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  private View viewHomeCityTV;

  private View viewHomeCityImg;

  private View viewHomeScanImg;

  private View viewTvSeach;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a RecyclerView, so the fragment can rely on the field
    // being set.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    // The city text and the city icon share one handler, so a tap on either reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_city_TV, "field 'homeCityTV' and method 'onViewClicked'");
    target.homeCityTV = Utils.castView(view, R.id.home_city_TV, "field 'homeCityTV'", TextView.class);
    viewHomeCityTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id; the description string names the field so a failure
    // message points to it.
    view = Utils.findRequiredView(source, R.id.home_city_img, "field 'cityImg' and method 'onViewClicked'");
    target.cityImg = Utils.castView(view, R.id.home_city_img, "field 'cityImg'", ImageView.class);
    viewHomeCityImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullrefresh'", XPullDownView.class);
    // Stored as a plain View, so no cast is made and any view with this id is accepted.
    target.titleSys = Utils.findRequiredView(source, R.id.title_sys, "field 'titleSys'");
    // The scan icon and the search text below have no fragment field; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.home_scan_img, "method 'onViewClicked'");
    viewHomeScanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seach, "method 'onViewClicked'");
    viewTvSeach = view;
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
    NewHomeFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.homeCityTV = null;
    target.cityImg = null;
    target.mPullrefresh = null;
    target.titleSys = null;

    // All four listeners are removed, including those on views the fragment never held, so no view
    // keeps the fragment reachable.
    viewHomeCityTV.setOnClickListener(null);
    viewHomeCityTV = null;
    viewHomeCityImg.setOnClickListener(null);
    viewHomeCityImg = null;
    viewHomeScanImg.setOnClickListener(null);
    viewHomeScanImg = null;
    viewTvSeach.setOnClickListener(null);
    viewTvSeach = null;
  }
}
