/*
 * Binds the auth-error screen: nameTv and idcardTv are stored in the activity, and a click on the
 * title's right button calls onViewClicked with no argument. unbind clears both fields and that
 * listener.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AuthErrorActivity_ViewBinding implements Unbinder {
  private AuthErrorActivity target;

  private View viewBtnTitleRight;

  @UiThread
  public AuthErrorActivity_ViewBinding(AuthErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthErrorActivity_ViewBinding(final AuthErrorActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    // The right title button has no field on the activity; it is kept here only so its listener
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onViewClicked'");
    viewBtnTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthErrorActivity target = this.target;
    // Throws on a second call, as the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.idcardTv = null;

    viewBtnTitleRight.setOnClickListener(null);
    viewBtnTitleRight = null;
  }
}
