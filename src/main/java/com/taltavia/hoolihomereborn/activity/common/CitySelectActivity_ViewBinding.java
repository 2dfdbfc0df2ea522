/*
 * Binds CitySelectActivity to its layout. The two lists, the title and the index bar are assigned
 * to the activity's fields, and the close image gets a click handler that calls onViewClicked. The
 * close view is kept in closeView so unbind can detach that handler. unbind clears the fields and
 * refuses a second call.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.IndexBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Kept only so unbind can remove the click listener; img_close has no activity field.
   */
  private View closeView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view_country = Utils.findRequiredViewAsType(source, R.id.recycler_view_country, "field 'recycler_view_country'", RecyclerView.class);
    target.recycler_view_city = Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'recycler_view_city'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.index_bar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'index_bar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    // Debounced, so rapid taps call onViewClicked, and therefore finish, only once.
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
    CitySelectActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_country = null;
    target.recycler_view_city = null;
    target.tv_title = null;
    target.index_bar = null;

    // Detaching the listener drops its reference to the activity before the view reference is
    // released.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
