/*
 * Plays one video whose URL comes in through the fragment arguments, starting only when the start
 * button is tapped. mSeekPosition is saved in onPause and applied on the next startVideo, and the
 * player is closed when the view is destroyed. The video view reports fullscreen changes through
 * onScaleChange, which resizes the video area between the stored inline height and full size,
 * locks the orientation and toggles the host activity's menu.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.ui.activity.ProjectInfoImageActivity;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.universalvideoview.UniversalMediaController;
import com.landaren.taltavia.widget.universalvideoview.UniversalVideoView;

/**
 * function: 视频播放页面（楼盘图片视频页）。The start button loads video_url and plays it; fullscreen
 * fills the screen in landscape and hides the host's tab row.
 **/
public class PorjectInfoVideoFragment extends WindowFragment implements UniversalVideoView.VideoViewCallback {

    @BindView(R.id.video_layout)
    RelativeLayout mVideoLayout;
    @BindView(R.id.videoView)
    public UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    @BindView(R.id.start)
    ImageView mStart;

    /**
     * Set only by onScaleChange; public so the host can read the current mode.
     */
    public boolean isFullscreen;
    /**
     * Null when the fragment was created without arguments, in which case startVideo does nothing.
     */
    private String mVideoUrl;
    /** Height of the video area outside fullscreen. */
    private int mVideoHeight;
    /** Where playback was when the page was paused. */
    private int mSeekPosition;

    /**
     * Passing the URL through arguments lets it survive the fragment being recreated, since
     * initViews reads it back from there.
     */
    public static PorjectInfoVideoFragment newInstance(String videoUrl) {
        PorjectInfoVideoFragment frg = new PorjectInfoVideoFragment();
        Bundle args = new Bundle();
        args.putString("video_url", videoUrl);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_project_info_video_fragment;
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            mVideoUrl = getArguments().getString("video_url");
        }
        // Read before any fullscreen switch, so this is the inline height from the layout that
        // onScaleChange restores.
        mVideoHeight = mVideoLayout.getLayoutParams().height;
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoViewCallback(this);
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
    }

    @Override
    protected void loanData() {
    }

    private void startVideo() {
        // Without a URL the start button stays visible and nothing is loaded.
        if (StringUtils.isNull(mVideoUrl)) {
            return;
        }
        mStart.setVisibility(View.GONE);
        mMediaController.showLoading();
        mVideoView.setVideoPath(mVideoUrl);
        // A position of 0 means nothing was saved, so playback starts from the beginning.
        if (mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition);
        }
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only if playback was running; pausing while stopped keeps the
        // earlier value.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is closed before super.onDestroyView runs.
        if (mVideoView != null) {
            mVideoView.closePlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fullscreen fills the parent; leaving it restores the stored height, for example a 200 px
        // area grows to full size and back to 200 px.
        layoutParams.height = isFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : mVideoHeight;
        mVideoLayout.setLayoutParams(layoutParams);
        // Orientation is locked rather than freed: landscape for fullscreen, portrait otherwise.
        mActivity.setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only this host has the menu row to hide; in any other activity only the size and
        // orientation change.
        if (mActivity instanceof ProjectInfoImageActivity) {
            ((ProjectInfoImageActivity) mActivity).mMenuParent.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        // Hides the start button again when playback starts from the controller as well.
        mStart.setVisibility(View.GONE);
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
    }
}
