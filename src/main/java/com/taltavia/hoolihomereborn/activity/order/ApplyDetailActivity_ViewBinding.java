/*
 * Connects the application detail screen's layout to its activity. Nineteen views are looked up by
 * id, type-checked and written into the activity's fields. Five clickable views get debounced
 * listeners that forward the clicked view to onViewClicked, where the activity switches on the
 * view id. unbind undoes all of this once, nulling the fields and detaching the listeners.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  private ApplyDetailActivity target;

  /**
   * The five click sources are kept only so unbind can remove their listeners; none of them is
   * also a field on the activity.
   */
  private View viewClose;

  private View viewCopyConsult;

  private View viewCopyWechat;

  private View viewPhone;

  private View viewAgent;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // is set. Any missing id raises an exception during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or is not the given class. A layout
    // change that drops or retypes any of these ids therefore fails here rather than later in
    // bindData.
    target.rlBuilding = Utils.findRequiredViewAsType(source, R.id.rl_building, "field 'rlBuilding'", RelativeLayout.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_content = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tv_status_content'", TextView.class);
    target.img_house = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'img_house'", ImageView.class);
    target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    target.tv_building_price = Utils.findRequiredViewAsType(source, R.id.tv_building_price, "field 'tv_building_price'", TextView.class);
    target.tv_consult_code = Utils.findRequiredViewAsType(source, R.id.tv_consult_code, "field 'tv_consult_code'", TextView.class);
    target.img_agent_head = Utils.findRequiredViewAsType(source, R.id.img_agent_head, "field 'img_agent_head'", ImageView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_agent_introduce = Utils.findRequiredViewAsType(source, R.id.tv_agent_introduce, "field 'tv_agent_introduce'", TextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    target.tv_apply_phone = Utils.findRequiredViewAsType(source, R.id.tv_apply_phone, "field 'tv_apply_phone'", TextView.class);
    target.tv_apply_email = Utils.findRequiredViewAsType(source, R.id.tv_apply_email, "field 'tv_apply_email'", TextView.class);
    target.tv_apply_wechat = Utils.findRequiredViewAsType(source, R.id.tv_apply_wechat, "field 'tv_apply_wechat'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_apply_note = Utils.findRequiredViewAsType(source, R.id.tv_apply_note, "field 'tv_apply_note'", TextView.class);
    target.ll_note = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Every listener calls onViewClicked with the clicked view, so a new click target needs both a
    // listener here and its id in the activity's switch.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset runs, so a fast
    // double tap on close or call starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_consult, "method 'onViewClicked'");
    viewCopyConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    viewCopyWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent, "method 'onViewClicked'");
    viewAgent = view;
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
    ApplyDetailActivity target = this.target;
    // A second unbind hits this check and throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views so they can't be used after
    // unbinding. Removing the listeners drops the listeners' references to the activity.
    target.rlBuilding = null;
    target.llAgent = null;
    target.tv_status = null;
    target.tv_status_content = null;
    target.img_house = null;
    target.tv_building_name = null;
    target.tv_building_price = null;
    target.tv_consult_code = null;
    target.img_agent_head = null;
    target.tv_agent_name = null;
    target.tv_agent_introduce = null;
    target.tv_apply_name = null;
    target.tv_apply_phone = null;
    target.tv_apply_email = null;
    target.tv_apply_wechat = null;
    target.tv_apply_time = null;
    target.tv_apply_note = null;
    target.ll_note = null;
    target.tv_title = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCopyConsult.setOnClickListener(null);
    viewCopyConsult = null;
    viewCopyWechat.setOnClickListener(null);
    viewCopyWechat = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAgent.setOnClickListener(null);
    viewAgent = null;
  }
}
