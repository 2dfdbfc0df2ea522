/*
 * Connects MyCollectionActivity to its layout. Six views are looked up by id and assigned to the
 * activity's fields. Clicks on img_select, btn_del, tv_edit, img_back and tv_select are all routed
 * to onViewClicked, which switches on the view id. Each listener is a Butterknife
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. img_back and tv_select get a
 * listener but no field. References to all five clickable views are kept so that unbind can detach
 * their listeners.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View viewImgSelect;

  private View viewBtnDel;

  private View viewTvEdit;

  private View viewImgBack;

  private View viewTvSelect;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Without an explicit source view, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found first, then cast to the field's
    // type, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", QMUIRadiusImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", QMUIRoundButton.class);
    viewBtnDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field-only views are found and type-checked in one step.
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", QMUIPullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Method-only views are looked up just to attach the click listener; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    viewTvSelect = view;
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
    MyCollectionActivity target = this.target;
    // Clearing target first makes a second unbind call throw here, not run the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.btnDel = null;
    target.tvEdit = null;
    target.rlDel = null;
    target.pull_to_refresh = null;
    target.recyclerView = null;

    // Each listener is removed because the anonymous listeners hold the activity. The kept view
    // references are then nulled.
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
  }
}
