/*
 * Binds UpdatePwdActivity's three password inputs, submit button and hint text to their layout
 * views, and sends debounced button clicks to the activity's onclick(). The constructor fills the
 * activity's fields and attaches the click listener; unbind() later clears them and may run only
 * once.
 */
package com.landaren.taltavia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Searches the window's decor view, so the views can be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.updateOldPwdEdit = Utils.findRequiredViewAsType(source, R.id.update_old_pwd_edit, "field 'updateOldPwdEdit'", EditText.class);
    target.updateNewPwdEdit = Utils.findRequiredViewAsType(source, R.id.update_new_pwd_edit, "field 'updateNewPwdEdit'", EditText.class);
    target.updateAgainPwdEdit = Utils.findRequiredViewAsType(source, R.id.update_again_pwd_edit, "field 'updateAgainPwdEdit'", EditText.class);
    // The button is looked up once and used for both the field and the click listener; keeping it
    // in this.view lets unbind() detach that listener.
    View view = Utils.findRequiredView(source, R.id.udpate_pwd_Btn, "field 'udpatePwdBtn' and method 'onclick'");
    target.udpatePwdBtn = Utils.castView(view, R.id.udpate_pwd_Btn, "field 'udpatePwdBtn'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick();
      }
    });
    target.updatePwdHintTxt = Utils.findRequiredViewAsType(source, R.id.update_pwd_hint_txt, "field 'updatePwdHintTxt'", TextView.class);
  }

  private View view;

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind() call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateOldPwdEdit = null;
    target.updateNewPwdEdit = null;
    target.updateAgainPwdEdit = null;
    target.udpatePwdBtn = null;
    target.updatePwdHintTxt = null;

    view.setOnClickListener(null);
    view = null;
  }
}
