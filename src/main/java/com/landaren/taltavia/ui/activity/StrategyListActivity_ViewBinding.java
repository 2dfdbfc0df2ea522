/*
 * Binds StrategyListActivity's three annotated fields to views in its layout and clears them again
 * on unbind. A missing or wrongly typed view fails during the constructor, before initViews uses
 * it.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class StrategyListActivity_ViewBinding implements Unbinder {
  private StrategyListActivity target;

  @UiThread
  public StrategyListActivity_ViewBinding(StrategyListActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyListActivity_ViewBinding(StrategyListActivity target, View source) {
    this.target = target;

    target.projectRecyclerview = Utils.findRequiredViewAsType(source, R.id.project_recyclerview, "field 'projectRecyclerview'", RecyclerView.class);
    target.pullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'pullrefresh'", XPullDownView.class);
    // infoLine is declared as a plain View, so no cast to a narrower type is needed.
    target.infoLine = Utils.findRequiredView(source, R.id.info_line, "field 'infoLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyListActivity target = this.target;
    // Guards against a second unbind call, which throws once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRecyclerview = null;
    target.pullrefresh = null;
    target.infoLine = null;
  }
}
