// The app's video view (its package is absent from the tree): a VideoView (MediaPlayer)
// driven by a UniversalMediaController.
package com.landaren.taltavia.widget.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

/**
 * VideoView that forwards player events to a UniversalMediaController and a VideoViewCallback;
 * either may be null, and each use checks first.
 */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController mMediaController;
    private VideoViewCallback mCallback;
    /**
     * The MediaPlayer handed over in onPrepared; null before preparation and after closePlayer, so
     * start and pause pass null to the callback in those states.
     */
    private MediaPlayer mMediaPlayer;

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Once prepared, the buffering spinner goes away and the bars show with the default
        // timeout.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                if (mMediaController != null) {
                    mMediaController.hideLoading();
                    mMediaController.show();
                }
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                boolean start = what == MediaPlayer.MEDIA_INFO_BUFFERING_START;
                // Only buffering start and end are handled; other info codes return false, so they
                // count as unhandled.
                if (!start && what != MediaPlayer.MEDIA_INFO_BUFFERING_END) return false;
                if (mMediaController != null) {
                    if (start) mMediaController.showLoading();
                    else mMediaController.hideLoading();
                }
                if (mCallback != null) {
                    if (start) mCallback.onBufferingStart(mp);
                    else mCallback.onBufferingEnd(mp);
                }
                return true;
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback finished: the bars are shown with no timeout, so the controls stay
                // until the user acts.
                if (mMediaController != null) mMediaController.show(0);
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
        // Links the controller back to this view so its play/pause button and seek bar can drive
        // playback.
        if (controller != null) controller.setMediaPlayer(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mCallback = callback;
    }

    /** Tells the callback; the host resizes the layout. */
    public void setFullscreen(boolean fullscreen) {
        // Only notifies; this view itself does not change size.
        if (mCallback != null) mCallback.onScaleChange(fullscreen);
    }

    @Override
    public void start() {
        super.start();
        // The label is refreshed after super.start has acted on the player, so isPlaying is read
        // afterwards.
        if (mMediaController != null) mMediaController.updatePausePlay();
        if (mCallback != null) mCallback.onStart(mMediaPlayer);
    }

    @Override
    public void pause() {
        super.pause();
        if (mMediaController != null) mMediaController.updatePausePlay();
        if (mCallback != null) mCallback.onPause(mMediaPlayer);
    }

    /** Stops playback and releases the player. */
    public void closePlayer() {
        stopPlayback();
        mMediaPlayer = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null) {
            // Each ACTION_DOWN toggles the bars; other actions change nothing here.
            if (mMediaController.isShowing()) mMediaController.hide();
            else mMediaController.show();
        }
        // Always consumes the event, so the rest of the gesture keeps coming to this view.
        return true;
    }
}
