/*
 * Binds MyAskAndAnswerActivity's tab layout, content frame and no-network bar from a root view,
 * and sends taps on the bar to the activity's onclick. unbind clears those fields and the
 * listener, and it throws when called a second time.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class MyAskAndAnswerActivity_ViewBinding implements Unbinder {
  private MyAskAndAnswerActivity target;

  /**
   * Kept so unbind can still reach the bar after the activity's field has been cleared.
   */
  private View noneNetLayoutView;

  @UiThread
  public MyAskAndAnswerActivity_ViewBinding(MyAskAndAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAskAndAnswerActivity_ViewBinding(final MyAskAndAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.my_qa_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.my_qa_frame, "field 'mContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onclick'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    noneNetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskAndAnswerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mContent = null;
    target.mNoneNetView = null;

    noneNetLayoutView.setOnClickListener(null);
    noneNetLayoutView = null;
  }
}
