/*
 * Binds the version, service and website text views and attaches debouncing click listeners to the
 * service row, website row, question text and agreement text. Each listener forwards the clicked
 * view to AboutActivity.onViewClicked, which switches on its id. The one-argument constructor uses
 * the window's decor view as the lookup source. unbind nulls the text fields, removes each
 * listener and drops the stored views. It works once; a second call throws IllegalStateException.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The four click-target views are stored only so unbind can detach their listeners.
   */
  private View serviceView;

  private View websiteView;

  private View questionView;

  private View agreementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so the layout must
    // contain all seven ids used here.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    serviceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one double tap cannot open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_website, "method 'onViewClicked'");
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onViewClicked'");
    agreementView = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a repeated unbind hit the guard above instead of
    // touching nulled fields.
    this.target = null;

    target.tv_version = null;
    target.tv_service = null;
    target.tv_website = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
