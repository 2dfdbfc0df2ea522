/*
 * Binds the feedback screen's two text fields from the view tree into the activity and clears them
 * again in unbind; unbind may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AdviceFeedbackActivity_ViewBinding implements Unbinder {
  private AdviceFeedbackActivity target;

  @UiThread
  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not an EditText makes Utils throw an error naming the field.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.adviceback_content_et, "field 'mContentEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.adviceback_address_et, "field 'mAddressEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mAddressEt = null;
  }
}
