/*
 * Connects the activity's fields and handlers to views in its layout. The constructor looks up
 * each required view by id, casts it into the matching activity field, and attaches debounced
 * click listeners that forward to onViewClicked and text watchers that forward to
 * reallyTextChange. It keeps its own reference to every view that got a listener, so unbind can
 * detach those listeners after the activity fields are cleared. unbind may be called only once.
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

public class IDCardActivity_ViewBinding implements Unbinder {
  private IDCardActivity target;

  /**
   * These references exist only so unbind can remove the listeners added in the constructor; views
   * bound without a listener are not kept here.
   */
  private View ivFrontDeleteView;
  private View flFrontView;
  private View ivBackDeleteView;
  private View flBackView;
  private View etNameView;
  private TextWatcher etNameWatcher;
  private View etNumberView;
  private TextWatcher etNumberWatcher;

  private View tvValidateView;

  @UiThread
  public IDCardActivity_ViewBinding(IDCardActivity target) {
    // This form binds against the window's decor view, which contains the whole content layout of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
    this.target = target;

    // view is reused for each lookup. findRequiredView throws if an id is missing from source and
    // names the field and method in the message, so a layout without one of these ids fails here
    // rather than at first use.
    View view;
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.tv_front = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tv_front'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_front_delete, "field 'iv_front_delete' and method 'onViewClicked'");
    target.iv_front_delete = Utils.castView(view, R.id.iv_front_delete, "field 'iv_front_delete'", ImageView.class);
    ivFrontDeleteView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClicked only once and does not, for example, start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_front, "field 'fl_front' and method 'onViewClicked'");
    target.fl_front = Utils.castView(view, R.id.fl_front, "field 'fl_front'", FrameLayout.class);
    flFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_delete, "field 'iv_back_delete' and method 'onViewClicked'");
    target.iv_back_delete = Utils.castView(view, R.id.iv_back_delete, "field 'iv_back_delete'", ImageView.class);
    ivBackDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onViewClicked'");
    target.fl_back = Utils.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'reallyTextChange'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback declared on
    // reallyTextChange; the before and after callbacks do nothing.
    etNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_number, "field 'et_number' and method 'reallyTextChange'");
    target.et_number = Utils.castView(view, R.id.et_number, "field 'et_number'", EditText.class);
    etNumberView = view;
    etNumberWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNumberWatcher);
    view = Utils.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onViewClicked'");
    target.tv_validate = Utils.castView(view, R.id.tv_validate, "field 'tv_validate'", TextView.class);
    tvValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only fill fields and get no listener, so no reference to them is kept for
    // unbind.
    target.view_front = Utils.findRequiredView(source, R.id.view_front, "field 'view_front'");
    target.view_back = Utils.findRequiredView(source, R.id.view_back, "field 'view_back'");
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardActivity target = this.target;
    // The target is set to null on the first call, so a second call throws instead of clearing the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.iv_front = null;
    target.tv_front = null;
    target.iv_front_delete = null;
    target.fl_front = null;
    target.iv_back = null;
    target.tv_back = null;
    target.iv_back_delete = null;
    target.fl_back = null;
    target.et_name = null;
    target.et_number = null;
    target.tv_validate = null;
    target.view_front = null;
    target.view_back = null;
    target.tv_error_info = null;

    // Listeners are removed through the saved views because the activity fields were already
    // cleared above. Each watcher is removed by the exact instance that was added, which
    // removeTextChangedListener needs.
    ivFrontDeleteView.setOnClickListener(null);
    ivFrontDeleteView = null;
    flFrontView.setOnClickListener(null);
    flFrontView = null;
    ivBackDeleteView.setOnClickListener(null);
    ivBackDeleteView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etNumberView).removeTextChangedListener(etNumberWatcher);
    etNumberWatcher = null;
    etNumberView = null;
    tvValidateView.setOnClickListener(null);
    tvValidateView = null;
  }
}
