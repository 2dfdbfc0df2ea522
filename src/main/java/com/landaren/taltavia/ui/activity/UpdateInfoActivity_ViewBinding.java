/*
 * Butter Knife binding that looks up the activity's five views by id and assigns them to its
 * fields, then clears those fields in unbind. It holds the target between the two calls.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has another type.
    target.mUpdateNicknameLayout = Utils.findRequiredViewAsType(source, R.id.m_update_nickname_layout, "field 'mUpdateNicknameLayout'", LinearLayout.class);
    target.mUpdateNicknameEdit = Utils.findRequiredViewAsType(source, R.id.m_update_nickname_edit, "field 'mUpdateNicknameEdit'", EditText.class);
    target.mUpdateSignEdit = Utils.findRequiredViewAsType(source, R.id.m_update_sign_edit, "field 'mUpdateSignEdit'", EditText.class);
    target.mUpdateSignTv = Utils.findRequiredViewAsType(source, R.id.m_update_sign_tv, "field 'mUpdateSignTv'", TextView.class);
    target.mUpdateSignLayout = Utils.findRequiredViewAsType(source, R.id.m_update_sign_layout, "field 'mUpdateSignLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateNicknameLayout = null;
    target.mUpdateNicknameEdit = null;
    target.mUpdateSignEdit = null;
    target.mUpdateSignTv = null;
    target.mUpdateSignLayout = null;
  }
}
