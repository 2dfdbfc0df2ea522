/*
 * Binds the views of a CommunitySearchActivity to its fields and sends clicks from four views to
 * its onClick(View), then undoes both in unbind. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. For each clickable view it also keeps a
 * private reference, so unbind can detach the listener later. unbind may run only once after
 * construction; a second call finds target already null and throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set back to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private CommunitySearchActivity target;

  /**
   * Clickable views are kept here apart from the activity fields, because two of them
   * (ask_search_clear_edit and img_del) have no field, and unbind still has to reach them to
   * remove their listeners.
   */
  private View cancelSearchTvView;

  private View askSearchHotGridViewView;

  private View askSearchClearEditView;

  private View imgDelView;

  @UiThread
  public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
    // Uses the window's decor view as the root, so every bound id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.askSearchEdit = Utils.findRequiredViewAsType(source, R.id.ask_search_edit, "field 'askSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'cancelSearchTv' and method 'onClick'");
    target.cancelSearchTv = Utils.castView(view, R.id.cancel_search_tv, "field 'cancelSearchTv'", TextView.class);
    cancelSearchTvView = view;
    // The debouncing listener filters out rapid repeat taps before the activity's onClick sees
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick(View) and pass the tapped view, so the activity
        // has to branch on the view's id.
        target.onClick(p0);
      }
    });
    target.askSearchHot = Utils.findRequiredViewAsType(source, R.id.ask_search_hot, "field 'askSearchHot'", TextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.ask_search_ll, "field 'mParentView'", LinearLayout.class);
    target.askSearchBar = Utils.findRequiredViewAsType(source, R.id.ask_search_bar, "field 'askSearchBar'", RelativeLayout.class);
    target.noResultTitle = Utils.findRequiredViewAsType(source, R.id.no_result_title, "field 'noResultTitle'", TextView.class);
    target.noResultRl = Utils.findRequiredViewAsType(source, R.id.no_result_rl, "field 'noResultRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ask_search_hot_gridView, "field 'mHotTagLayout' and method 'onClick'");
    target.mHotTagLayout = Utils.castView(view, R.id.ask_search_hot_gridView, "field 'mHotTagLayout'", TagFlowLayout.class);
    askSearchHotGridViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.askSearchHotGridViewHistory = Utils.findRequiredViewAsType(source, R.id.ask_search_hot_gridView_history, "field 'askSearchHotGridViewHistory'", TagFlowLayout.class);
    target.askSearchHistoryLl = Utils.findRequiredViewAsType(source, R.id.ask_search_history_ll, "field 'askSearchHistoryLl'", LinearLayout.class);
    // This view only gets a click handler; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ask_search_clear_edit, "method 'onClick'");
    askSearchClearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "method 'onClick'");
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the layout's views.
    target.askSearchEdit = null;
    target.cancelSearchTv = null;
    target.askSearchHot = null;
    target.mParentView = null;
    target.askSearchBar = null;
    target.noResultTitle = null;
    target.noResultRl = null;
    target.mHotTagLayout = null;
    target.mRecyclerView = null;
    target.askSearchHotGridViewHistory = null;
    target.askSearchHistoryLl = null;

    // Removing the listeners stops the views from calling back into an unbound activity; the
    // references are then dropped as well.
    cancelSearchTvView.setOnClickListener(null);
    cancelSearchTvView = null;
    askSearchHotGridViewView.setOnClickListener(null);
    askSearchHotGridViewView = null;
    askSearchClearEditView.setOnClickListener(null);
    askSearchClearEditView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
  }
}
