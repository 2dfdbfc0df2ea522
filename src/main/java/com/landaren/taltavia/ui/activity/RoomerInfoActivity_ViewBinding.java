/*
 * Connects the seven TextView fields of RoomerInfoActivity to views in its layout and later
 * releases them. Each binding is tied to one activity, and unbind may run at most once; after it
 * the activity's fields are null again, so any later read of them gets null.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class RoomerInfoActivity_ViewBinding implements Unbinder {
  private RoomerInfoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups below fail.
   */
  @UiThread
  public RoomerInfoActivity_ViewBinding(RoomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomerInfoActivity_ViewBinding(RoomerInfoActivity target, View source) {
    this.target = target;

    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", TextView.class);
    target.surnameText = Utils.findRequiredViewAsType(source, R.id.surname_text, "field 'surnameText'", TextView.class);
    target.surnameContent = Utils.findRequiredViewAsType(source, R.id.surname_content, "field 'surnameContent'", TextView.class);
    target.namedContent = Utils.findRequiredViewAsType(source, R.id.named_content, "field 'namedContent'", TextView.class);
    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", TextView.class);
    target.emailContent = Utils.findRequiredViewAsType(source, R.id.email_content, "field 'emailContent'", TextView.class);
    target.countryContent = Utils.findRequiredViewAsType(source, R.id.country_content, "field 'countryContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomerInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameContent = null;
    target.surnameText = null;
    target.surnameContent = null;
    target.namedContent = null;
    target.phoneContent = null;
    target.emailContent = null;
    target.countryContent = null;
  }
}
