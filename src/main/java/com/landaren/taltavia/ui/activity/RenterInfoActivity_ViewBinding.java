/*
 * Binds the renter info screen's five text views from the layout into the activity's fields and
 * clears them again in unbind; no click handling is attached.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class RenterInfoActivity_ViewBinding implements Unbinder {
  private RenterInfoActivity target;

  @UiThread
  public RenterInfoActivity_ViewBinding(RenterInfoActivity target) {
    // Lookups start from the window's decor view, so the activity's content layout must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenterInfoActivity_ViewBinding(RenterInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not a TextView, and
    // the error names the field.
    target.chineseNameContent = Utils.findRequiredViewAsType(source, R.id.chinese_name_content, "field 'chineseNameContent'", TextView.class);
    target.firstNameContent = Utils.findRequiredViewAsType(source, R.id.first_name_content, "field 'firstNameContent'", TextView.class);
    target.lastNameContent = Utils.findRequiredViewAsType(source, R.id.last_name_content, "field 'lastNameContent'", TextView.class);
    target.idCardContent = Utils.findRequiredViewAsType(source, R.id.id_card_content, "field 'idCardContent'", TextView.class);
    target.schoolNameContent = Utils.findRequiredViewAsType(source, R.id.school_name_content, "field 'schoolNameContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw IllegalStateException rather
    // than repeat the cleanup.
    RenterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chineseNameContent = null;
    target.firstNameContent = null;
    target.lastNameContent = null;
    target.idCardContent = null;
    target.schoolNameContent = null;
  }
}
