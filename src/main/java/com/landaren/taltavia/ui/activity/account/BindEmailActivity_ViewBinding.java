/*
 * Connects the views of a BindEmailActivity layout to that activity's fields and sends taps on the
 * verification-code text and the bind button to its onViewClicked(View). The one-argument
 * constructor searches the window's decor view; the two-argument one looks up each id under the
 * given root, casts it and stores it in the target. The two clickable views are also kept here, so
 * unbind() can clear the target's fields and then detach their listeners; unbind() may run once
 * only.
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

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener after the target's field has been
   * cleared.
   */
  private View viewSendVerityCodeTv;

  private View viewBindEmailBtn;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // The decor view is the root of the whole window, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    target.bindEmailTV = Utils.findRequiredViewAsType(source, R.id.bind_email_tv, "field 'bindEmailTV'", TextView.class);
    // Each description string ends up in the exception message ButterKnife throws when the id is
    // missing or the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.send_verity_code_tv, "field 'sendVerityCodeTv' and method 'onViewClicked'");
    target.sendVerityCodeTv = Utils.castView(view, R.id.send_verity_code_tv, "field 'sendVerityCodeTv'", TextView.class);
    viewSendVerityCodeTv = view;
    // The debouncing listener drops a second tap that arrives before the first one's re-enable has
    // run on the main thread; both bound views share the same handler, which tells them apart by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindEmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.bind_ems_code_edit, "field 'bindEmsCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_email_Btn, "field 'bindEmailBtn' and method 'onViewClicked'");
    target.bindEmailBtn = Utils.castView(view, R.id.bind_email_Btn, "field 'bindEmailBtn'", Button.class);
    viewBindEmailBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindEmailHintTxt = Utils.findRequiredViewAsType(source, R.id.bind_email_hint_txt, "field 'bindEmailHintTxt'", TextView.class);
    target.bindEmailUpdateTxt = Utils.findRequiredViewAsType(source, R.id.bind_email_update_txt, "field 'bindEmailUpdateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    // Clearing target before anything else means a second unbind() call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindEmailTV = null;
    target.sendVerityCodeTv = null;
    target.bindEmsCodeEdit = null;
    target.bindEmailBtn = null;
    target.bindEmailHintTxt = null;
    target.bindEmailUpdateTxt = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    viewSendVerityCodeTv.setOnClickListener(null);
    viewSendVerityCodeTv = null;
    viewBindEmailBtn.setOnClickListener(null);
    viewBindEmailBtn = null;
  }
}
