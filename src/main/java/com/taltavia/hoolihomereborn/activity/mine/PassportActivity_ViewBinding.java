/*
 * Connects PassportActivity's annotated fields and handlers to the views of a layout. The
 * constructor looks up each required view by id and assigns it to the activity. It also attaches
 * click listeners and text watchers that call back into onViewClicked and reallyTextChange. The
 * views that received listeners, and the watcher objects, are kept so unbind can detach exactly
 * what was attached. unbind then nulls the activity's fields and can succeed only once.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PassportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; unbind uses that null to detect a second call.
   */
  private PassportActivity target;

  private View passportDeleteView;

  private View passportFrameView;

  private TextWatcher nameTextWatcher;

  private View nameView;

  private TextWatcher numberTextWatcher;

  private View numberView;

  private View validateView;

  @UiThread
  public PassportActivity_ViewBinding(PassportActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassportActivity_ViewBinding(final PassportActivity target, View source) {
    this.target = target;

    View view;
    TextWatcher textWatcher;
    // findRequired* throws when the id is absent or the view has the wrong type, and the
    // description string names the field in that error.
    target.iv_passport = Utils.findRequiredViewAsType(source, R.id.iv_passport, "field 'iv_passport'", ImageView.class);
    target.tv_passport = Utils.findRequiredViewAsType(source, R.id.tv_passport, "field 'tv_passport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_passport_delete, "field 'iv_passport_delete' and method 'onViewClicked'");
    target.iv_passport_delete = Utils.castView(view, R.id.iv_passport_delete, "field 'iv_passport_delete'", ImageView.class);
    passportDeleteView = view;
    // The debouncing listener drops a quick repeat click, so a double tap does not start the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_passport, "field 'fl_passport' and method 'onViewClicked'");
    target.fl_passport = Utils.castView(view, R.id.fl_passport, "field 'fl_passport'", FrameLayout.class);
    passportFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'reallyTextChange'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    nameView = view;
    // Only onTextChanged forwards to the activity, matching the TEXT_CHANGED callback requested on
    // reallyTextChange; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.reallyTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // The watcher is kept because removeTextChangedListener needs this same instance in unbind.
    nameTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.et_number, "field 'et_number' and method 'reallyTextChange'");
    target.et_number = Utils.castView(view, R.id.et_number, "field 'et_number'", EditText.class);
    numberView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.reallyTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    numberTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onViewClicked'");
    target.tv_validate = Utils.castView(view, R.id.tv_validate, "field 'tv_validate'", QMUIRoundButton.class);
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view_passport is declared as a plain View, so no type check or cast is needed.
    target.view_passport = Utils.findRequiredView(source, R.id.view_passport, "field 'view_passport'");
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_passport = null;
    target.tv_passport = null;
    target.iv_passport_delete = null;
    target.fl_passport = null;
    target.et_name = null;
    target.et_number = null;
    target.tv_validate = null;
    target.view_passport = null;
    target.tv_error_info = null;

    // Detaching the listeners drops the anonymous callbacks that hold the activity, so the views
    // no longer reference it.
    passportDeleteView.setOnClickListener(null);
    passportDeleteView = null;
    passportFrameView.setOnClickListener(null);
    passportFrameView = null;
    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;
    ((TextView) numberView).removeTextChangedListener(numberTextWatcher);
    numberTextWatcher = null;
    numberView = null;
    validateView.setOnClickListener(null);
    validateView = null;
  }
}
