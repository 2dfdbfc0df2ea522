/*
 * Connects ValidateCodeActivity's layout views to its fields and sends clicks on the resend timer
 * and the back arrow to its onViewClicked. The constructor finds and casts each required view, and
 * unbind clears those fields and detaches both click listeners. unbind can succeed only once.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.RectEditText;

public class ValidateCodeActivity_ViewBinding implements Unbinder {
  private ValidateCodeActivity target;

  private View tvTimerView;

  private View ivBackView;

  @UiThread
  public ValidateCodeActivity_ViewBinding(ValidateCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateCodeActivity_ViewBinding(final ValidateCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_contact_information = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tv_contact_information'", TextView.class);
    target.rect_input = Utils.findRequiredViewAsType(source, R.id.rect_input, "field 'rect_input'", RectEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onViewClicked'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    tvTimerView = view;
    // Debounced, so rapid repeated taps on the timer do not each trigger a resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The back arrow has no field on the activity, so ivBackView is the only handle for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateCodeActivity target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contact_information = null;
    target.rect_input = null;
    target.tv_timer = null;
    target.tv_tip = null;

    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
