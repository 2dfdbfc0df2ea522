/*
 * Attaches HomeSearchActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the cancel text, the clear-history icon and the offline banner to
 * onViewClicked. The constructor that takes only the activity uses the window's decor view as the
 * source. unbind detaches everything and may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View viewCancelSearchTv;

  private View viewMClearHistory;

  private View viewNoneNetLayout;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the whole window so that every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so layout ids must stay in step with these fields.
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'mParentView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.askSearchEdit = Utils.findRequiredViewAsType(source, R.id.ask_search_edit, "field 'askSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'cancelSearchTv' and method 'onViewClicked'");
    target.cancelSearchTv = Utils.castView(view, R.id.cancel_search_tv, "field 'cancelSearchTv'", TextView.class);
    viewCancelSearchTv = view;
    // DebouncingOnClickListener ignores a click that comes right after another before forwarding;
    // the view is kept so its listener can be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_history, "field 'mClearHistory' and method 'onViewClicked'");
    target.mClearHistory = Utils.castView(view, R.id.m_clear_history, "field 'mClearHistory'", ImageView.class);
    viewMClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHistoryTagLayout = Utils.findRequiredViewAsType(source, R.id.m_history_tagLayout, "field 'mHistoryTagLayout'", TagFlowLayout.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.m_history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
    target.mSchoolTagLayout = Utils.findRequiredViewAsType(source, R.id.m_school_tagLayout, "field 'mSchoolTagLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onViewClicked'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    viewNoneNetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the references to the activity's views and,
    // through the listeners, to the activity.
    target.mParentView = null;
    target.mRecyclerView = null;
    target.askSearchEdit = null;
    target.cancelSearchTv = null;
    target.mClearHistory = null;
    target.mHistoryTagLayout = null;
    target.mHistoryLayout = null;
    target.mSchoolTagLayout = null;
    target.mNoneNetView = null;

    viewCancelSearchTv.setOnClickListener(null);
    viewCancelSearchTv = null;
    viewMClearHistory.setOnClickListener(null);
    viewMClearHistory = null;
    viewNoneNetLayout.setOnClickListener(null);
    viewNoneNetLayout = null;
  }
}
