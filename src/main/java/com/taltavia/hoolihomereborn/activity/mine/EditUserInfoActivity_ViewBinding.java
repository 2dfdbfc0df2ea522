/*
 * Connects EditUserInfoActivity's annotated fields and handlers to its layout. It looks up each
 * required view, assigns the view fields, forwards nickname text changes to reallyTextChange and
 * routes clicks on four views to onViewClicked. It keeps a reference to every view it attaches a
 * listener to, so unbind can detach those listeners and clear the activity's fields. A missing
 * required view makes the constructor fail, and unbind may run only once.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Kept alongside its watcher so unbind removes exactly the listener added here.
   */
  private View etNicknameView;

  private TextWatcher etNicknameTextWatcher;

  private View llUserInfoView;

  private View llBirthdayView;

  private View flChangeAvatarView;

  private View llValidateUserView;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", QMUITopBar.class);
    // The nickname view is both a bound field and the source of text-change callbacks; only
    // onTextChanged forwards, and the other two callbacks do nothing.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'et_nickname' and method 'reallyTextChange'");
    target.et_nickname = Utils.castView(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    etNicknameView = view;
    etNicknameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNicknameTextWatcher);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_validate_user = Utils.findRequiredViewAsType(source, R.id.tv_validate_user, "field 'tv_validate_user'", TextView.class);
    // Debouncing listeners drop a second click that arrives in quick succession, so a double tap
    // opens the sheet or picker only once.
    view = Utils.findRequiredView(source, R.id.ll_user_info_ll, "method 'onViewClicked'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_change_avatar, "method 'onViewClicked'");
    flChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_validate_user, "method 'onViewClicked'");
    llValidateUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity holds no views after unbinding; the activity must not
    // use them afterwards.
    target.top_bar = null;
    target.et_nickname = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.iv_avatar = null;
    target.tv_validate_user = null;

    ((TextView) etNicknameView).removeTextChangedListener(etNicknameTextWatcher);
    etNicknameTextWatcher = null;
    etNicknameView = null;

    // Detaching each click listener removes the reference from the view back to target.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    flChangeAvatarView.setOnClickListener(null);
    flChangeAvatarView = null;
    llValidateUserView.setOnClickListener(null);
    llValidateUserView = null;
  }
}
