/*
 * Connects SubmitApplyActivity's fields to views in its layout and routes clicks on six views to
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. For clickable views it also keeps the view in its own field and installs a debouncing
 * listener. unbind undoes this once, clearing the target's fields and the listeners; a second call
 * throws.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.TimerTextView;

public class SubmitApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which serves as the already-unbound marker.
   */
  private SubmitApplyActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; views without handlers
   * are held only through the target's fields.
   */
  private View timerView;

  private View phoneSiteView;

  private View rentTimeView;

  private View backView;

  private View cityChoiceView;

  private View submitView;

  /**
   * Binds against the window's decor view, so the content view must already be set for the lookups
   * to find the layout's views.
   */
  @UiThread
  public SubmitApplyActivity_ViewBinding(SubmitApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitApplyActivity_ViewBinding(final SubmitApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView' and method 'onViewClicked'");
    target.timerTextView = Utils.castView(view, R.id.timer_text_view, "field 'timerTextView'", TimerTextView.class);
    timerView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one, which
    // limits repeated submits or code requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_site, "field 'tv_phone_site' and method 'onViewClicked'");
    target.tv_phone_site = Utils.castView(view, R.id.tv_phone_site, "field 'tv_phone_site'", TextView.class);
    phoneSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_time_choice, "field 'tv_rent_time_choice' and method 'onViewClicked'");
    target.tv_rent_time_choice = Utils.castView(view, R.id.tv_rent_time_choice, "field 'tv_rent_time_choice'", TextView.class);
    rentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_first_name = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'edit_first_name'", EditText.class);
    target.edit_last_name = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'edit_last_name'", EditText.class);
    target.edit_wechat = Utils.findRequiredViewAsType(source, R.id.edit_wechat, "field 'edit_wechat'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.rl_building = Utils.findRequiredViewAsType(source, R.id.rl_building, "field 'rl_building'", RelativeLayout.class);
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // This id comes from a different R class than the others, so the layout must contain a view
    // with that id.
    target.tv = Utils.findRequiredViewAsType(source, com.m7.imkfsdk.R.id.tv, "field 'tv'", TextView.class);
    target.ll_city_choice = Utils.findRequiredViewAsType(source, R.id.ll_city_choice, "field 'll_city_choice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_choice, "field 'tv_city_choice' and method 'onViewClicked'");
    target.tv_city_choice = Utils.castView(view, R.id.tv_city_choice, "field 'tv_city_choice'", TextView.class);
    cityChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back and tv_submit have no field in the activity, only a click handler, so just the
    // listener is installed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    SubmitApplyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.timerTextView = null;
    target.tv_phone_site = null;
    target.tv_rent_time_choice = null;
    target.edit_phone = null;
    target.edit_first_name = null;
    target.edit_last_name = null;
    target.edit_wechat = null;
    target.edit_email = null;
    target.tv_note = null;
    target.edit_code = null;
    target.rl_building = null;
    target.image_view = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_time_start = null;
    target.tv_time = null;
    target.tv = null;
    target.ll_city_choice = null;
    target.tv_city_choice = null;

    // Listeners are removed so the views no longer reach the activity through them.
    timerView.setOnClickListener(null);
    timerView = null;
    phoneSiteView.setOnClickListener(null);
    phoneSiteView = null;
    rentTimeView.setOnClickListener(null);
    rentTimeView = null;
    cityChoiceView.setOnClickListener(null);
    cityChoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
