/*
 * Connects four views of a layout to a PorjectInfoVideoFragment's fields through ButterKnife's
 * Unbinder contract. The constructor looks each view up by id in source, and unbind clears the
 * same fields again.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.universalvideoview.UniversalMediaController;
import com.landaren.taltavia.widget.universalvideoview.UniversalVideoView;

public class PorjectInfoVideoFragment_ViewBinding implements Unbinder {
  private PorjectInfoVideoFragment target;

  @UiThread
  public PorjectInfoVideoFragment_ViewBinding(PorjectInfoVideoFragment target, View source) {
    this.target = target;

    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PorjectInfoVideoFragment target = this.target;
    // The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoLayout = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.mStart = null;
  }
}
