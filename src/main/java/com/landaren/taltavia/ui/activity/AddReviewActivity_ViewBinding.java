/*
 * Binds the review form: the image list, text box, tag layout and confirm button are looked up by
 * id and stored in the activity, and a click on the confirm button calls the activity's onClick
 * with no argument. unbind clears those fields and the button's listener, and throws if called
 * twice.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddReviewActivity_ViewBinding implements Unbinder {
  private AddReviewActivity target;

  private View viewBtnConfirm;

  @UiThread
  public AddReviewActivity_ViewBinding(AddReviewActivity target) {
    // The decor view is the root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReviewActivity_ViewBinding(final AddReviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class.
    target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerview'", RecyclerView.class);
    target.reviewContent = Utils.findRequiredViewAsType(source, R.id.review_content, "field 'reviewContent'", EditText.class);
    target.reviewTagLayout = Utils.findRequiredViewAsType(source, R.id.review_tag_layout, "field 'reviewTagLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the confirm button is clickable, so the handler needs no view argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecyclerview = null;
    target.reviewContent = null;
    target.reviewTagLayout = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
