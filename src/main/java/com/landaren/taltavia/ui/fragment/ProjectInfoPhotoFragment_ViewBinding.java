/*
 * Binds the photo fragment's views. The constructor finds the view pager and title text in the
 * source view and routes taps on the back button to target.onclick(); unbind() clears those
 * references and the listener. unbind() works only once, because a second call finds target null
 * and throws.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.PhoneViewPager;

public class ProjectInfoPhotoFragment_ViewBinding implements Unbinder {
  private ProjectInfoPhotoFragment target;

  /**
   * Kept so unbind() can remove the click listener that the constructor set.
   */
  private View viewProjectinfoPhotoBack;

  @UiThread
  public ProjectInfoPhotoFragment_ViewBinding(final ProjectInfoPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.project_info_fragmentViewPager, "field 'mViewPager'", PhoneViewPager.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.project_info_photoTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectinfo_photo_back, "method 'onclick'");
    viewProjectinfoPhotoBack = view;
    // The debouncing listener ignores repeated clicks that come too quickly, so one tap calls
    // onclick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInfoPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call fails the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mTitleTv = null;

    viewProjectinfoPhotoBack.setOnClickListener(null);
    viewProjectinfoPhotoBack = null;
  }
}
