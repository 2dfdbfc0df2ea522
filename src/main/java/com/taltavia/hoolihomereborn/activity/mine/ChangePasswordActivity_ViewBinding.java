/*
 * Connects ChangePasswordActivity's annotated fields and handlers to views in its layout, and
 * detaches them again. The constructor looks up each required view by id and assigns it to the
 * matching field. It forwards afterTextChanged from the password field to afterTextChange and
 * sends clicks on the delete icon, submit button and back arrow to onViewClicked. The views that
 * got listeners are kept in this class's own fields so that unbind can remove those listeners
 * after clearing the activity's fields. unbind can run only once.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChangePasswordActivity target;

  private View view2131230965;

  private TextWatcher view2131230965TextWatcher;

  private View view2131231093;

  private View view2131231557;

  private View view2131231071;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with that id, so a layout missing any of
    // these views fails here rather than later.
    target.rg_find_mode = Utils.findRequiredViewAsType(source, R.id.rg_find_mode, "field 'rg_find_mode'", RadioGroup.class);
    target.rb_mobile_find = Utils.findRequiredViewAsType(source, R.id.rb_mobile_find, "field 'rb_mobile_find'", RadioButton.class);
    target.rb_email_find = Utils.findRequiredViewAsType(source, R.id.rb_email_find, "field 'rb_email_find'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'afterTextChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    // The password field is kept along with its watcher so unbind can remove exactly this watcher.
    view2131230965 = view;
    // Only afterTextChanged forwards, passing the Editable on as a CharSequence; the other two
    // callbacks do nothing.
    view2131230965TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChange(Utils.castParam(s, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view2131230965TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_password_delete, "field 'iv_password_delete' and method 'onViewClicked'");
    target.iv_password_delete = Utils.castView(view, R.id.iv_password_delete, "field 'iv_password_delete'", ImageView.class);
    view2131231093 = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click that follows another too
    // closely, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    // The back arrow has no field on the activity; only this class keeps its view, so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231071 = view;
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
    ChangePasswordActivity target = this.target;
    // A second call throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then the watcher and the three click listeners are
    // removed from the views this class kept.
    target.rg_find_mode = null;
    target.rb_mobile_find = null;
    target.rb_email_find = null;
    target.et_password = null;
    target.iv_password_delete = null;
    target.tv_sure = null;
    target.cb_show_password = null;
    target.tv_contact = null;

    ((TextView) view2131230965).removeTextChangedListener(view2131230965TextWatcher);
    view2131230965TextWatcher = null;
    view2131230965 = null;

    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
