/*
 * Binds ChangePasswordSelectActivity's two row layouts and two text views by id, and sends clicks
 * on both rows to onViewClicked. unbind clears those fields and the rows' click listeners, and it
 * can run only once.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ChangePasswordSelectActivity_ViewBinding implements Unbinder {
  private ChangePasswordSelectActivity target;

  /**
   * The two row views are held here so that unbind can remove their click listeners after the
   * activity's fields have been nulled.
   */
  private View view2131231283;

  private View view2131231280;

  @UiThread
  public ChangePasswordSelectActivity_ViewBinding(ChangePasswordSelectActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordSelectActivity_ViewBinding(final ChangePasswordSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, so both rows and both text views must
    // exist.
    view = Utils.findRequiredView(source, R.id.rl_mobile_change, "field 'rl_mobile_change' and method 'onViewClicked'");
    target.rl_mobile_change = Utils.castView(view, R.id.rl_mobile_change, "field 'rl_mobile_change'", RelativeLayout.class);
    view2131231283 = view;
    // The click is debounced before it reaches onViewClicked, so a second tap that comes too
    // quickly is dropped instead of starting the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email_change, "field 'rl_email_change' and method 'onViewClicked'");
    target.rl_email_change = Utils.castView(view, R.id.rl_email_change, "field 'rl_email_change'", RelativeLayout.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordSelectActivity target = this.target;
    // A second unbind throws here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_mobile_change = null;
    target.rl_email_change = null;
    target.tv_phone_number = null;
    target.tv_email = null;

    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
  }
}
