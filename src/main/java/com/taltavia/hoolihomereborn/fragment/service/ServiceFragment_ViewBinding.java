/*
 * Fills ServiceFragment's tab layout and recycler view fields, and routes clicks on the phone,
 * message, submit and service views through debouncing listeners to onViewClicked. unbind reverses
 * all of this once and throws if called again.
 */
package com.taltavia.hoolihomereborn.fragment.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.landaren.taltavia.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a repeated call.
   */
  private ServiceFragment target;

  /**
   * These four references are used only by unbind, to remove the listeners set here.
   */
  private View viewImgPhone;

  private View viewImgMessage;

  private View viewTvSubmit;

  private View viewTvService;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description when the id is missing or its view has
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These four ids get no field; only the click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
    viewImgPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onViewClicked'");
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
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
    ServiceFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;

    // Removing each listener breaks the reference from the view back to the fragment held by the
    // anonymous listener.
    viewImgPhone.setOnClickListener(null);
    viewImgPhone = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
