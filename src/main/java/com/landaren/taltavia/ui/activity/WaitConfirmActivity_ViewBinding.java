/*
 * Wires two buttons of WaitConfirmActivity, go-home and check, to its onViewClicked(View) without
 * storing any view on the activity, so unbind only removes the two listeners. The handler receives
 * the clicked view and must branch on its id.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class WaitConfirmActivity_ViewBinding implements Unbinder {
  private WaitConfirmActivity target;

  /**
   * The two View fields are the only references to the buttons, kept so unbind can clear their
   * listeners.
   */
  private View viewCommitOrderGotohomeBtn;

  private View viewCommitOrderCheckBtn;

  @UiThread
  public WaitConfirmActivity_ViewBinding(WaitConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitConfirmActivity_ViewBinding(final WaitConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onViewClicked if either button id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.commit_order_gotohome_btn, "method 'onViewClicked'");
    viewCommitOrderGotohomeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_order_check_btn, "method 'onViewClicked'");
    viewCommitOrderCheckBtn = view;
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
    // Nulling target first makes a repeat call throw.
    WaitConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCommitOrderGotohomeBtn.setOnClickListener(null);
    viewCommitOrderGotohomeBtn = null;
    viewCommitOrderCheckBtn.setOnClickListener(null);
    viewCommitOrderCheckBtn = null;
  }
}
