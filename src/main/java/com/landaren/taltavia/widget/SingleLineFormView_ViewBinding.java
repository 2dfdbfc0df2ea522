/*
 * Looks up the child views of a SingleLineFormView by resource id and stores them in its fields,
 * and unbind clears them again. The one-argument constructor searches the target itself, while the
 * two-argument one searches any given source view. Each typed lookup goes through
 * Utils.findRequiredViewAsType, which fails when a view is missing or of the wrong type and names
 * the field in its message. unbind works once; a second call throws.
 */
package com.landaren.taltavia.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class SingleLineFormView_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards is what marks the bindings as cleared.
   */
  private SingleLineFormView target;

  @UiThread
  public SingleLineFormView_ViewBinding(SingleLineFormView target) {
    // Uses the target as its own source, so every id below must be found inside the form view's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public SingleLineFormView_ViewBinding(SingleLineFormView target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.single_form_parent, "field 'mRootView'", LinearLayout.class);
    target.mLeftEt = Utils.findRequiredViewAsType(source, R.id.formview_left_et, "field 'mLeftEt'", EditText.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.formview_left_text, "field 'mLeftTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.formview_right_text, "field 'mRightTv'", TextView.class);
    target.mImgTv = Utils.findRequiredViewAsType(source, R.id.formview_img_text, "field 'mImgTv'", TextView.class);
    target.mImgSecondTv = Utils.findRequiredViewAsType(source, R.id.formview_imgsecond_text, "field 'mImgSecondTv'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.formview_right_img, "field 'mRightImg'", ImageView.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.formview_left_img, "field 'mLeftImg'", ImageView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.formview_switch, "field 'mSwitch'", Switch.class);
    // Looked up as a plain View, so no type check applies to the bottom line.
    target.mBottomLine = Utils.findRequiredView(source, R.id.formview_bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLineFormView target = this.target;
    // The first unbind nulls the field, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding stops referring to the target even though
    // the fields are still being reset.
    this.target = null;

    target.mRootView = null;
    target.mLeftEt = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mImgTv = null;
    target.mImgSecondTv = null;
    target.mRightImg = null;
    target.mLeftImg = null;
    target.mSwitch = null;
    target.mBottomLine = null;
  }
}
