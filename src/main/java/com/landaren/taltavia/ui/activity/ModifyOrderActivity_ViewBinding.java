/*
 * Looks up every view that ModifyOrderActivity uses inside a given root view, stores each in the
 * activity's fields, and sends taps on four of them to the activity's single onClick. The
 * constructor must run after the activity's layout is set: each lookup is required and throws when
 * the id is missing or the view has the wrong type. The four clickable views are also kept in this
 * object's own fields, so unbind can still remove their listeners after it has nulled the
 * activity's fields. unbind works once; a second call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ModifyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as the guard against a second call.
   */
  private ModifyOrderActivity target;

  /**
   * Kept only so unbind can remove the listener; the next three fields serve the same purpose for
   * their views.
   */
  private View namedClickView;

  private View phoneClickView;

  private View countryClickView;

  private View modifyConfirmView;

  @UiThread
  public ModifyOrderActivity_ViewBinding(ModifyOrderActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOrderActivity_ViewBinding(final ModifyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", TextView.class);
    target.surnameText = Utils.findRequiredViewAsType(source, R.id.surname_text, "field 'surnameText'", TextView.class);
    target.surnameContent = Utils.findRequiredViewAsType(source, R.id.surname_content, "field 'surnameContent'", TextView.class);
    target.namedTxt = Utils.findRequiredViewAsType(source, R.id.named_txt, "field 'namedTxt'", TextView.class);
    // One lookup serves both the field and the click listener, and its description names both uses
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.named_click_tv, "field 'namedClickTv' and method 'onClick'");
    target.namedClickTv = Utils.castView(view, R.id.named_click_tv, "field 'namedClickTv'", TextView.class);
    namedClickView = view;
    // ButterKnife's debouncing listener ignores a tap that comes right after another, which keeps
    // a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onClick, so the activity must tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_click_tv, "field 'phoneClickTv' and method 'onClick'");
    target.phoneClickTv = Utils.castView(view, R.id.phone_click_tv, "field 'phoneClickTv'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.country_txt, "field 'countryTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_click_tv, "field 'countryClickTv' and method 'onClick'");
    target.countryClickTv = Utils.castView(view, R.id.country_click_tv, "field 'countryClickTv'", TextView.class);
    countryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_confirm_btn, "field 'modifyConfirmBtn' and method 'onClick'");
    // The confirm button is only checked to be a TextView, so any TextView subclass in the layout
    // passes.
    target.modifyConfirmBtn = Utils.castView(view, R.id.modify_confirm_btn, "field 'modifyConfirmBtn'", TextView.class);
    modifyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a call that follows this one fails at
    // the guard above.
    this.target = null;

    target.nameText = null;
    target.nameContent = null;
    target.surnameText = null;
    target.surnameContent = null;
    target.namedTxt = null;
    target.namedClickTv = null;
    target.phoneTxt = null;
    target.phoneClickTv = null;
    target.phoneEdit = null;
    target.emailTxt = null;
    target.emailEdit = null;
    target.countryTxt = null;
    target.countryClickTv = null;
    target.modifyConfirmBtn = null;

    // Listeners are removed through this object's saved references, because the activity's
    // matching fields were nulled just above.
    namedClickView.setOnClickListener(null);
    namedClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    modifyConfirmView.setOnClickListener(null);
    modifyConfirmView = null;
  }
}
