/*
 * Binds the MineFragment layout: six menu texts, the login text and login area, the
 * pull-to-refresh container, the avatar, the name text and one payment entry. Eight views get
 * debounced listeners that all call the fragment's onViewClicked(View), which must tell them apart
 * by the View passed in. Each of those eight views is also kept here, so unbind() can null the
 * fragment's ten fields and then remove every listener; a second unbind() throws.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * This and the next seven fields hold the clickable views for the sole purpose of removing their
   * listeners in unbind().
   */
  private View viewMMineFeedbackTv;

  private View viewMMineSettingTv;

  private View viewMMineLoginTv;

  private View viewMMineCollectTv;

  private View viewMMineAskTv;

  private View viewMMineOrderTv;

  private View viewMMineLoginLayout;

  private View viewTvHoolipay;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into the fragment's field and reused for the
    // listener, so field and listener share one object.
    view = Utils.findRequiredView(source, R.id.m_mine_feedback_tv, "field 'mMineFeedbackTv' and method 'onViewClicked'");
    target.mMineFeedbackTv = Utils.castView(view, R.id.m_mine_feedback_tv, "field 'mMineFeedbackTv'", TextView.class);
    viewMMineFeedbackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_setting_tv, "field 'mMineSettingTv' and method 'onViewClicked'");
    target.mMineSettingTv = Utils.castView(view, R.id.m_mine_setting_tv, "field 'mMineSettingTv'", TextView.class);
    viewMMineSettingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_login_tv, "field 'mMineLoginTv' and method 'onViewClicked'");
    target.mMineLoginTv = Utils.castView(view, R.id.m_mine_login_tv, "field 'mMineLoginTv'", TextView.class);
    viewMMineLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_collect_tv, "field 'mMineCollectTv' and method 'onViewClicked'");
    target.mMineCollectTv = Utils.castView(view, R.id.m_mine_collect_tv, "field 'mMineCollectTv'", TextView.class);
    viewMMineCollectTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_ask_tv, "field 'mMineAskTv' and method 'onViewClicked'");
    target.mMineAskTv = Utils.castView(view, R.id.m_mine_ask_tv, "field 'mMineAskTv'", TextView.class);
    viewMMineAskTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_order_tv, "field 'mMineOrderTv' and method 'onViewClicked'");
    target.mMineOrderTv = Utils.castView(view, R.id.m_mine_order_tv, "field 'mMineOrderTv'", TextView.class);
    viewMMineOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh container, avatar and name text are display-only and get no listener.
    target.xPullDownView = Utils.findRequiredViewAsType(source, R.id.refresh_xpulldown, "field 'xPullDownView'", XPullDownView.class);
    target.mineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mineHeadImg'", CircleImageView.class);
    // Both the login text and the whole login area route to the same handler, so a tap on either
    // lands in onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_mine_login_layout, "field 'mMineLoginLayout' and method 'onViewClicked'");
    target.mMineLoginLayout = Utils.castView(view, R.id.m_mine_login_layout, "field 'mMineLoginLayout'", LinearLayout.class);
    viewMMineLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineNameTv = Utils.findRequiredViewAsType(source, R.id.m_mine_name_tv, "field 'mMineNameTv'", TextView.class);
    // Bound only for clicks; the fragment has no field for this view, so this class holds its only
    // binding reference.
    view = Utils.findRequiredView(source, R.id.tv_hoolipay, "method 'onViewClicked'");
    viewTvHoolipay = view;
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
    MineFragment target = this.target;
    // A null target means unbind() already ran, and throwing stops the listeners from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ten fields are nulled here while eight listeners are removed below, because three bound
    // views have no click handler and one clickable view has no field.
    target.mMineFeedbackTv = null;
    target.mMineSettingTv = null;
    target.mMineLoginTv = null;
    target.mMineCollectTv = null;
    target.mMineAskTv = null;
    target.mMineOrderTv = null;
    target.xPullDownView = null;
    target.mineHeadImg = null;
    target.mMineLoginLayout = null;
    target.mMineNameTv = null;

    // The anonymous listeners capture the fragment, so they must go for the fragment to be
    // collectable while views survive.
    viewMMineFeedbackTv.setOnClickListener(null);
    viewMMineFeedbackTv = null;
    viewMMineSettingTv.setOnClickListener(null);
    viewMMineSettingTv = null;
    viewMMineLoginTv.setOnClickListener(null);
    viewMMineLoginTv = null;
    viewMMineCollectTv.setOnClickListener(null);
    viewMMineCollectTv = null;
    viewMMineAskTv.setOnClickListener(null);
    viewMMineAskTv = null;
    viewMMineOrderTv.setOnClickListener(null);
    viewMMineOrderTv = null;
    viewMMineLoginLayout.setOnClickListener(null);
    viewMMineLoginLayout = null;
    viewTvHoolipay.setOnClickListener(null);
    viewTvHoolipay = null;
  }
}
