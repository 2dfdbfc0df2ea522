/*
 * Connects ConsultantListActivity's bound fields to the views found under a source view and routes
 * clicks on btn_ensure to the activity's onClick. Every lookup is required, so construction must
 * happen after the layout is set; unbind releases the references and the listener and may run only
 * once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class ConsultantListActivity_ViewBinding implements Unbinder {
  private ConsultantListActivity target;

  private View btnEnsureView;

  @UiThread
  public ConsultantListActivity_ViewBinding(ConsultantListActivity target) {
    // The activity's decor view serves as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantListActivity_ViewBinding(final ConsultantListActivity target, View source) {
    this.target = target;

    target.consultantListView = Utils.findRequiredViewAsType(source, R.id.consultant_listView, "field 'consultantListView'", RecyclerView.class);
    target.btnLine = Utils.findRequiredView(source, R.id.btn_line, "field 'btnLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", TextView.class);
    btnEnsureView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the confirm action does not run twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.consultantRefresh = Utils.findRequiredViewAsType(source, R.id.consultant_refresh, "field 'consultantRefresh'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultantListActivity target = this.target;
    // A second unbind fails with IllegalStateException because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultantListView = null;
    target.btnLine = null;
    target.btnEnsure = null;
    target.consultantRefresh = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
