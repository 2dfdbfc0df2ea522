/*
 * Binds the loading screen: the countdown text and image are stored in the activity and both send
 * clicks to onclick with the clicked view, while imgLog0 is stored without a listener. unbind
 * clears the three fields and both listeners and may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  /**
   * Kept so unbind can remove the listeners from the two countdown views.
   */
  private View viewLoadingCutdownTv;

  private View viewLoadingCutdownImg;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Root is the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loading_cutdownTv, "field 'mCutTv' and method 'onclick'");
    target.mCutTv = Utils.castView(view, R.id.loading_cutdownTv, "field 'mCutTv'", TextView.class);
    viewLoadingCutdownTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Text and image share onclick, which receives the view to tell them apart.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_cutdownImg, "field 'mCutImg' and method 'onclick'");
    target.mCutImg = Utils.castView(view, R.id.loading_cutdownImg, "field 'mCutImg'", ImageView.class);
    viewLoadingCutdownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // imgLog0 takes no clicks, so no view reference is kept for it here.
    target.imgLog0 = Utils.findRequiredViewAsType(source, R.id.img_log0, "field 'imgLog0'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCutTv = null;
    target.mCutImg = null;
    target.imgLog0 = null;

    viewLoadingCutdownTv.setOnClickListener(null);
    viewLoadingCutdownTv = null;
    viewLoadingCutdownImg.setOnClickListener(null);
    viewLoadingCutdownImg = null;
  }
}
