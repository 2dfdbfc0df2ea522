/*
 * Binds a RelativeLayout, a title text, a RecyclerView and a pull-down refresh container into
 * PageActivity, and forwards clicks on the baocop view to onViewClicked() with no argument. unbind
 * nulls the four fields and detaches the listener, and it throws IllegalStateException if it runs
 * again.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  /**
   * Reference to the baocop view, kept only so unbind can clear its listener.
   */
  private View viewBaocop;

  @UiThread
  public PageActivity_ViewBinding(PageActivity target) {
    // Binding from the decor view covers the whole window, so this constructor must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageActivity_ViewBinding(final PageActivity target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.pullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'pullrefresh'", XPullDownView.class);
    // Throws IllegalStateException naming onViewClicked if the id is missing, because the click
    // binding is required.
    view = Utils.findRequiredView(source, R.id.baocop, "method 'onViewClicked'");
    viewBaocop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.tvTitle = null;
    target.listView = null;
    target.pullrefresh = null;

    viewBaocop.setOnClickListener(null);
    viewBaocop = null;
  }
}
