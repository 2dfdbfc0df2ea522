/*
 * Looks up each bound view from a root and assigns it to LandarenPayActivity's fields, throwing
 * with the field's description when no view of the expected type has that id. order_count_ll
 * serves both as the orderCountLl field and as a click source. enter_charge_process is fetched
 * only to attach its listener. Both views are kept so that unbind can detach their listeners after
 * nulling the six view fields.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

/**
 * Binds LandarenPayActivity's views and its two click targets to onViewClicked. unbind reverses this
 * once.
 */
public class LandarenPayActivity_ViewBinding implements Unbinder {
  private LandarenPayActivity target;

  private View view2131297348;

  private View view2131296695;

  @UiThread
  public LandarenPayActivity_ViewBinding(LandarenPayActivity target) {
    // Defaults the root to the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandarenPayActivity_ViewBinding(final LandarenPayActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then cast for the field, so the listener is
    // attached to the same instance.
    view = Utils.findRequiredView(source, R.id.order_count_ll, "field 'orderCountLl' and method 'onViewClicked'");
    target.orderCountLl = Utils.castView(view, R.id.order_count_ll, "field 'orderCountLl'", RelativeLayout.class);
    view2131297348 = view;
    // The debounced listener forwards to onViewClicked, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abroadPayEdit = Utils.findRequiredViewAsType(source, R.id.abroad_pay_edit, "field 'abroadPayEdit'", EditText.class);
    target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
    target.pendingOrder = Utils.findRequiredViewAsType(source, R.id.pending_order, "field 'pendingOrder'", TextView.class);
    target.refreshXpulldown = Utils.findRequiredViewAsType(source, R.id.abroad_pay_refresh_xpulldown, "field 'refreshXpulldown'", XPullDownView.class);
    target.theyAreSearching = Utils.findRequiredViewAsType(source, R.id.they_are_searching, "field 'theyAreSearching'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_charge_process, "method 'onViewClicked'");
    view2131296695 = view;
    // Shares the same handler as order_count_ll, so both taps go through one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandarenPayActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws before
    // touching the now-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCountLl = null;
    target.abroadPayEdit = null;
    target.searchRecyclerview = null;
    target.pendingOrder = null;
    target.refreshXpulldown = null;
    target.theyAreSearching = null;

    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
