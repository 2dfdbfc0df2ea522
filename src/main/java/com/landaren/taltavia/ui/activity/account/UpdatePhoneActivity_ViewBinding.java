/*
 * Binds the hint text, phone text and update button of an UpdatePhoneActivity layout to that
 * activity's fields and wires the button's tap to the activity. The view references are filled in
 * by the constructor and nulled by unbind(), which throws if it is called a second time.
 */
package com.landaren.taltavia.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View viewUpdatePhoneBtn;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the search root, so the ids have to be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.updatePhoneHintTxt = Utils.findRequiredViewAsType(source, R.id.update_phone_hint_txt, "field 'updatePhoneHintTxt'", TextView.class);
    target.updatePhoneTv = Utils.findRequiredViewAsType(source, R.id.update_phone_tv, "field 'updatePhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_phone_Btn, "field 'updatePhoneBtn' and method 'onViewClicked'");
    target.updatePhoneBtn = Utils.castView(view, R.id.update_phone_Btn, "field 'updatePhoneBtn'", Button.class);
    viewUpdatePhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings here, the handler takes no argument, so the clicked View is
        // discarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A null target means unbind() already ran; throwing makes a repeated call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatePhoneHintTxt = null;
    target.updatePhoneTv = null;
    target.updatePhoneBtn = null;

    // Removing the listener drops the view's reference to the activity captured by the anonymous
    // class.
    viewUpdatePhoneBtn.setOnClickListener(null);
    viewUpdatePhoneBtn = null;
  }
}
