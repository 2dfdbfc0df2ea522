/*
 * Binds the AskAndAnswerFragment layout: the pager, the ask button, the top bar, a divider and the
 * tab bar. Only the ask button gets a click handler, which calls the fragment's onClick(View). Its
 * view is kept here so unbind() can remove the listener after nulling the fragment's fields; a
 * second unbind() throws.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.androidkun.xtablayout.XTabLayout;

public class AskAndAnswerFragment_ViewBinding implements Unbinder {
  private AskAndAnswerFragment target;

  private View viewBtnAsk;

  @UiThread
  public AskAndAnswerFragment_ViewBinding(final AskAndAnswerFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // findRequiredView throws with the description string in its message when the id is not in the
    // inflated view.
    view = Utils.findRequiredView(source, R.id.btn_ask, "field 'btnAsk' and method 'onClick'");
    target.btnAsk = Utils.castView(view, R.id.btn_ask, "field 'btnAsk'", ImageView.class);
    viewBtnAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // The divider is stored as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.classifyLine = Utils.findRequiredView(source, R.id.classify_line, "field 'classifyLine'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAndAnswerFragment target = this.target;
    // Throwing on a null target stops a second unbind() from nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.btnAsk = null;
    target.topLayout = null;
    target.classifyLine = null;
    target.tablayout = null;

    // The listener captures the fragment, so removing it lets the fragment be collected even if
    // the view lives on.
    viewBtnAsk.setOnClickListener(null);
    viewBtnAsk = null;
  }
}
