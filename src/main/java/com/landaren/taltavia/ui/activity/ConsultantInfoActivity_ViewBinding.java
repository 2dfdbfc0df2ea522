/*
 * Fills the @BindView fields of a ConsultantInfoActivity from a root view and sends clicks on
 * ask_consultant to the activity's no-argument onClick; unbind reverses both. ask_consultant is
 * the only view with a listener, so it is the only view also kept in a private field for unbind.
 * The layout must already be set when this is constructed, and unbind may run only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.DrawableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ConsultantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private ConsultantInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View askConsultantView;

  @UiThread
  public ConsultantInfoActivity_ViewBinding(ConsultantInfoActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantInfoActivity_ViewBinding(final ConsultantInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text only names
    // the field in the error.
    target.consultantName = Utils.findRequiredViewAsType(source, R.id.consultant_name, "field 'consultantName'", TextView.class);
    target.consultantDescription = Utils.findRequiredViewAsType(source, R.id.consultant_description, "field 'consultantDescription'", TextView.class);
    target.consultantInfoRl = Utils.findRequiredViewAsType(source, R.id.consultant_info_rl, "field 'consultantInfoRl'", RelativeLayout.class);
    target.consultantInfoAnswer = Utils.findRequiredViewAsType(source, R.id.consultant_info_answer, "field 'consultantInfoAnswer'", TextView.class);
    target.answerRecyclerview = Utils.findRequiredViewAsType(source, R.id.consultant_answer_recyclerview, "field 'answerRecyclerview'", RecyclerView.class);
    target.consultantReviewCount = Utils.findRequiredViewAsType(source, R.id.consultant_review_count, "field 'consultantReviewCount'", TextView.class);
    target.consultantDianzanCount = Utils.findRequiredViewAsType(source, R.id.consultant_dianzan_count, "field 'consultantDianzanCount'", TextView.class);
    // This view is both stored in askConsultant and given a click listener, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ask_consultant, "field 'askConsultant' and method 'onClick'");
    target.askConsultant = Utils.castView(view, R.id.ask_consultant, "field 'askConsultant'", DrawableTextView.class);
    askConsultantView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.consultantTagLayout = Utils.findRequiredViewAsType(source, R.id.consultant_tag_layout, "field 'consultantTagLayout'", TagFlowLayout.class);
    target.consultantHead = Utils.findRequiredViewAsType(source, R.id.consultant_head, "field 'consultantHead'", CircleImageView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.no_result_layout, "field 'noResultLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultantInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.consultantName = null;
    target.consultantDescription = null;
    target.consultantInfoRl = null;
    target.consultantInfoAnswer = null;
    target.answerRecyclerview = null;
    target.consultantReviewCount = null;
    target.consultantDianzanCount = null;
    target.askConsultant = null;
    target.consultantTagLayout = null;
    target.consultantHead = null;
    target.noResultLayout = null;

    // Detaching the listener stops taps from reaching an unbound activity.
    askConsultantView.setOnClickListener(null);
    askConsultantView = null;
  }
}
