/*
 * Binds a user's head image, name, description, tab strip and ViewPager into UserInfoActivity, and
 * forwards taps on the ask button to the no-argument onViewClicked(). The button itself is not an
 * activity field; its reference is kept here so unbind can detach the listener after nulling the
 * five fields. A second unbind throws IllegalStateException.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewGotoAskBtn;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // All lookups search the window's decor view, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDescription = Utils.findRequiredViewAsType(source, R.id.user_description, "field 'userDescription'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A missing ask button makes binding throw, because the click binding is required.
    view = Utils.findRequiredView(source, R.id.goto_ask_btn, "method 'onViewClicked'");
    viewGotoAskBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so the handler cannot tell which view was tapped; here only one view
        // is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.userName = null;
    target.userDescription = null;
    target.tablayout = null;
    target.viewpager = null;

    // The listener captures the activity, so it is removed before the view is dropped.
    viewGotoAskBtn.setOnClickListener(null);
    viewGotoAskBtn = null;
  }
}
