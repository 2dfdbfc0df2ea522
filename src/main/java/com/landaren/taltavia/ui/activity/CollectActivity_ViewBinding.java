/*
 * Binds the collection screen's tab layout, view pager and no-network layout into the activity,
 * and routes clicks on the no-network button to onclick with no argument. The button has no field
 * on the activity and is held here only so unbind can detach its listener.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.NoScrollViewPager;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View viewNoneNetBtn;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The pager must be a NoScrollViewPager in the layout, or the lookup throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.mNoneNetView = Utils.findRequiredViewAsType(source, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    // The description string appears in the error if none_net_btn is missing.
    view = Utils.findRequiredView(source, R.id.none_net_btn, "method 'onclick'");
    viewNoneNetBtn = view;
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
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw.
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.mNoneNetView = null;

    viewNoneNetBtn.setOnClickListener(null);
    viewNoneNetBtn = null;
  }
}
