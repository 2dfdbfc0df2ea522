/*
 * Links RimMapActivity's tab bar, arrow image, list, panel, back image and title to their ids and
 * sends taps on down_image_layout to onViewClicked(). The parent binding runs first and binds the
 * map base class's own views. unbind clears this class's fields and listener, then calls the
 * parent's unbind, and throws if it is called twice.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.MapboxBaseActivity_ViewBinding;

public class RimMapActivity_ViewBinding extends MapboxBaseActivity_ViewBinding {
  private RimMapActivity target;

  private View view2131296642;

  @UiThread
  public RimMapActivity_ViewBinding(RimMapActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RimMapActivity_ViewBinding(final RimMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapviewTablayout = Utils.findRequiredViewAsType(source, R.id.mapview_tablayout, "field 'mapviewTablayout'", CommonTabLayout.class);
    target.mapviewImage = Utils.findRequiredViewAsType(source, R.id.mapview_image, "field 'mapviewImage'", ImageView.class);
    target.mapviewRecyclerview = Utils.findRequiredViewAsType(source, R.id.mapview_recyclerview, "field 'mapviewRecyclerview'", RecyclerView.class);
    target.mapviewLayout = Utils.findRequiredViewAsType(source, R.id.mapview_layout, "field 'mapviewLayout'", LinearLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.rim_back_img, "field 'backImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.rim_title, "field 'title'", TextView.class);
    // This view has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    View view = Utils.findRequiredView(source, R.id.down_image_layout, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RimMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated call fail before anything else changes.
    this.target = null;

    target.mapviewTablayout = null;
    target.mapviewImage = null;
    target.mapviewRecyclerview = null;
    target.mapviewLayout = null;
    target.backImage = null;
    target.title = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;

    // The parent's unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
