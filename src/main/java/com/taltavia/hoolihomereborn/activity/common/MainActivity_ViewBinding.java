/*
 * Binds MainActivity's pager and tab bar fields to their layout views; unbind nulls them so the
 * activity stops holding the views.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Either lookup throws when the id is absent or the view has a different type, so a layout
    // missing these views fails at bind time.
    target.vp_home_container = Utils.findRequiredViewAsType(source, R.id.vp_home_container, "field 'vp_home_container'", ViewPager.class);
    target.tab_home_bottom = Utils.findRequiredViewAsType(source, R.id.tab_home_bottom, "field 'tab_home_bottom'", QMUITabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_home_container = null;
    target.tab_home_bottom = null;
  }
}
