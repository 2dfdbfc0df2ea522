/*
 * Attaches the LifeActivity's bound views by looking them up by id in the given root (the window's
 * decor view by default) and clears them on unbind. A required view that is absent makes the
 * lookup fail at bind time.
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

public class LifeActivity_ViewBinding implements Unbinder {
  private LifeActivity target;

  @UiThread
  public LifeActivity_ViewBinding(LifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeActivity_ViewBinding(LifeActivity target, View source) {
    this.target = target;

    target.projectRecyclerview = Utils.findRequiredViewAsType(source, R.id.project_recyclerview, "field 'projectRecyclerview'", RecyclerView.class);
    target.pullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'pullrefresh'", XPullDownView.class);
    target.infoLine = Utils.findRequiredView(source, R.id.info_line, "field 'infoLine'");
  }

  /**
   * A second unbind throws, since target is nulled on the first call; the fields are cleared so
   * the binding holds no views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    LifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRecyclerview = null;
    target.pullrefresh = null;
    target.infoLine = null;
  }
}
