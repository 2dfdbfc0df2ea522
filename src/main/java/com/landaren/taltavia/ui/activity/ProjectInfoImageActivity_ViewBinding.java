/*
 * Finds the root container, the tab bar and the menu layout of ProjectInfoImageActivity by id and
 * stores them in its fields; unbind nulls them again and may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.landaren.taltavia.R;

public class ProjectInfoImageActivity_ViewBinding implements Unbinder {
  private ProjectInfoImageActivity target;

  /**
   * Looks up views in the window's decor view, so the layout must already be set.
   */
  @UiThread
  public ProjectInfoImageActivity_ViewBinding(ProjectInfoImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectInfoImageActivity_ViewBinding(ProjectInfoImageActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.projectImg_RootView, "field 'mRootView'", FrameLayout.class);
    target.mTabMenu = Utils.findRequiredViewAsType(source, R.id.project_info_imagefragment_tab, "field 'mTabMenu'", CommonTabLayout.class);
    target.mMenuParent = Utils.findRequiredViewAsType(source, R.id.project_info_imagefragment_Ll, "field 'mMenuParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInfoImageActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTabMenu = null;
    target.mMenuParent = null;
  }
}
