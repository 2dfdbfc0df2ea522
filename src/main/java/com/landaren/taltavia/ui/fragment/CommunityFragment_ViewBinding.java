/*
 * Binds the CommunityFragment layout's segment control and classify icon to fields and sends taps
 * on the classify icon and the search image to the fragment's onclick(View). The search image is
 * bound only for clicks and has no field in the fragment. Both clickable views are kept here so
 * unbind() can remove their listeners after nulling the two fields.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.SegmentView;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View viewClassify;

  private View viewCommunitySearchImg;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.segmentView = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentView'", SegmentView.class);
    // The view is looked up once, then cast for the field and reused for the listener, so both
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onclick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", ImageView.class);
    viewClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only a listener is attached here; nothing in the fragment holds this view, so unbind() has
    // just this class's reference to clear.
    view = Utils.findRequiredView(source, R.id.community_search_img, "method 'onclick'");
    viewCommunitySearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentView = null;
    target.classify = null;

    // Detaching both listeners drops the views' references to the fragment captured by the
    // anonymous classes.
    viewClassify.setOnClickListener(null);
    viewClassify = null;
    viewCommunitySearchImg.setOnClickListener(null);
    viewCommunitySearchImg = null;
  }
}
