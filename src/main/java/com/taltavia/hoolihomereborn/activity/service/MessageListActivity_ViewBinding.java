/*
 * Wires MessageListActivity's annotated fields and click handler to views found under a source
 * view, and undoes the wiring on unbind. The constructor looks up both TextViews and the three
 * clickable views, keeping the clickable ones so unbind can detach their listeners. Each listener
 * forwards the clicked view to onViewClicked, which switches on its id.
 */
package com.taltavia.hoolihomereborn.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View viewRlSys;

  private View viewRlService;

  private View viewImgClose;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout; the quoted text names
    // the field in that error.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys, "method 'onViewClicked'");
    viewRlSys = view;
    // Debounced listener: a tap arriving before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    viewRlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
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
    MessageListActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tv_title = null;

    viewRlSys.setOnClickListener(null);
    viewRlSys = null;
    viewRlService.setOnClickListener(null);
    viewRlService = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
