/*
 * Binds UpdateEmailActivity's five views by id from the window's decor view and routes clicks on
 * the send-code view and the update button to onViewClicked. Those two views are kept in fields so
 * unbind can remove their listeners. unbind throws if called twice, then nulls the activity's view
 * fields.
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

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  private UpdateEmailActivity target;

  /**
   * view2131297736 holds the send-code view and view2131297995 the update button; each is kept
   * only for unbind.
   */
  private View view2131297736;

  private View view2131297995;

  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEmailActivity_ViewBinding(final UpdateEmailActivity target, View source) {
    this.target = target;

    View view;
    target.bindEmailTxt = Utils.findRequiredViewAsType(source, R.id.bind_email_txt, "field 'bindEmailTxt'", TextView.class);
    target.udpateEmailEdit = Utils.findRequiredViewAsType(source, R.id.udpate_email_edit, "field 'udpateEmailEdit'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once and then cast,
    // using one lookup for both roles.
    view = Utils.findRequiredView(source, R.id.send_verity_code_tv, "field 'sendVerityCodeTv' and method 'onViewClicked'");
    target.sendVerityCodeTv = Utils.castView(view, R.id.send_verity_code_tv, "field 'sendVerityCodeTv'", TextView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateEmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.update_ems_code_edit, "field 'updateEmsCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_email_Btn, "field 'updateEmailBtn' and method 'onViewClicked'");
    target.updateEmailBtn = Utils.castView(view, R.id.update_email_Btn, "field 'updateEmailBtn'", Button.class);
    view2131297995 = view;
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
    UpdateEmailActivity target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindEmailTxt = null;
    target.udpateEmailEdit = null;
    target.sendVerityCodeTv = null;
    target.updateEmsCodeEdit = null;
    target.updateEmailBtn = null;

    // Removing the listeners before dropping the references stops these views from calling back
    // into the activity.
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
  }
}
