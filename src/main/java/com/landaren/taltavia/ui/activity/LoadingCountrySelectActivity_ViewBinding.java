/*
 * Binds the loading country picker: a heading text, the USA, AUS and UK images and the look-first
 * text are stored in the activity. Every one of these except the heading sends clicks to
 * onViewClicked with the clicked view, so that handler chooses by view id. unbind clears the five
 * fields and the four listeners, and throws if repeated.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class LoadingCountrySelectActivity_ViewBinding implements Unbinder {
  private LoadingCountrySelectActivity target;

  /**
   * One field per clickable view so unbind can detach each listener.
   */
  private View viewImgUsa;

  private View viewImgAus;

  private View viewImgUk;

  private View viewLookFirstText;

  @UiThread
  public LoadingCountrySelectActivity_ViewBinding(LoadingCountrySelectActivity target) {
    // Uses the decor view as root, which works only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingCountrySelectActivity_ViewBinding(final LoadingCountrySelectActivity target, View source) {
    this.target = target;

    View view;
    // selectText is stored but gets no listener.
    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
    // A missing img_usa, or a view there that is not an ImageView, makes the lookup throw, naming
    // field USA in the message.
    view = Utils.findRequiredView(source, R.id.img_usa, "field 'USA' and method 'onViewClicked'");
    target.USA = Utils.castView(view, R.id.img_usa, "field 'USA'", ImageView.class);
    viewImgUsa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aus, "field 'AUS' and method 'onViewClicked'");
    target.AUS = Utils.castView(view, R.id.img_aus, "field 'AUS'", ImageView.class);
    viewImgAus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_uk, "field 'UK' and method 'onViewClicked'");
    target.UK = Utils.castView(view, R.id.img_uk, "field 'UK'", ImageView.class);
    viewImgUk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The look-first text is both a field and a click target, like the three images.
    view = Utils.findRequiredView(source, R.id.look_first_text, "field 'lookFirstText' and method 'onViewClicked'");
    target.lookFirstText = Utils.castView(view, R.id.look_first_text, "field 'lookFirstText'", TextView.class);
    viewLookFirstText = view;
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
    LoadingCountrySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first guards against a second unbind.
    this.target = null;

    target.selectText = null;
    target.USA = null;
    target.AUS = null;
    target.UK = null;
    target.lookFirstText = null;

    // Listeners come off the four views that received them, leaving none pointing back at the
    // activity.
    viewImgUsa.setOnClickListener(null);
    viewImgUsa = null;
    viewImgAus.setOnClickListener(null);
    viewImgAus = null;
    viewImgUk.setOnClickListener(null);
    viewImgUk = null;
    viewLookFirstText.setOnClickListener(null);
    viewLookFirstText = null;
  }
}
