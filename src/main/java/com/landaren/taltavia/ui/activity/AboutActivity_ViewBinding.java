/*
 * Binds the About screen: it looks up its views by id in the given root, stores two of them in the
 * activity's fields and routes clicks on four views to the activity's onViewClicked, passing the
 * clicked view. unbind reverses this and may run only once per binding.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it to reject a second call.
   */
  private AboutActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View viewAboutAgreeContent;

  private View viewAboutUsFaq;

  private View viewAboutUsService;

  private View viewAboutUsPersonal;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The text names what the view is for and ends up in the exception thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.about_agreeContent, "field 'mAgreeContent' and method 'onViewClicked'");
    target.mAgreeContent = Utils.castView(view, R.id.about_agreeContent, "field 'mAgreeContent'", TextView.class);
    viewAboutAgreeContent = view;
    // The debouncing listener drops rapid repeat clicks; the view is passed on so the one handler
    // can tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersionCodeTV = Utils.findRequiredViewAsType(source, R.id.about_versionCode, "field 'mVersionCodeTV'", TextView.class);
    // The FAQ, service and personal views are only click targets; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.about_us_faq, "method 'onViewClicked'");
    viewAboutUsFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_service, "method 'onViewClicked'");
    viewAboutUsService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_personal, "method 'onViewClicked'");
    viewAboutUsPersonal = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreeContent = null;
    target.mVersionCodeTV = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    viewAboutAgreeContent.setOnClickListener(null);
    viewAboutAgreeContent = null;
    viewAboutUsFaq.setOnClickListener(null);
    viewAboutUsFaq = null;
    viewAboutUsService.setOnClickListener(null);
    viewAboutUsService = null;
    viewAboutUsPersonal.setOnClickListener(null);
    viewAboutUsPersonal = null;
  }
}
