/*
 * Assigns UserAnswerFragment's three view fields from its inflated layout by id, failing at once
 * when a view is missing or has the wrong type, and clears them again in unbind.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class UserAnswerFragment_ViewBinding implements Unbinder {
  private UserAnswerFragment target;

  @UiThread
  public UserAnswerFragment_ViewBinding(UserAnswerFragment target, View source) {
    this.target = target;

    // Each view is found by id and cast; if the lookup fails, the quoted field name appears in the
    // exception.
    target.answerRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'answerRecyclerView'", RecyclerView.class);
    target.answerPullrefresh = Utils.findRequiredViewAsType(source, R.id.hot_pullrefresh, "field 'answerPullrefresh'", XPullDownView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.no_result_layout, "field 'noResultLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAnswerFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerRecyclerView = null;
    target.answerPullrefresh = null;
    target.noResultLayout = null;
  }
}
