/*
 * Binds RentAllReviewActivity's list and pull-refresh views by id on creation and clears both
 * fields in unbind, which throws IllegalStateException if called a second time.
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

public class RentAllReviewActivity_ViewBinding implements Unbinder {
  private RentAllReviewActivity target;

  @UiThread
  public RentAllReviewActivity_ViewBinding(RentAllReviewActivity target) {
    // Searches from the window's decor view, so both ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentAllReviewActivity_ViewBinding(RentAllReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class.
    target.allReviewRecyclerview = Utils.findRequiredViewAsType(source, R.id.all_review_recyclerview, "field 'allReviewRecyclerview'", RecyclerView.class);
    target.allPullrefresh = Utils.findRequiredViewAsType(source, R.id.all_pullrefresh, "field 'allPullrefresh'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentAllReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allReviewRecyclerview = null;
    target.allPullrefresh = null;
  }
}
