// Plain widget for the app's missing UniversalMediaController (its package is absent from the tree):
// title, play/pause, seek bar and times over a UniversalVideoView, built in code.
package com.landaren.taltavia.widget.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Overlay for UniversalVideoView: a FrameLayout whose bars (title on top, controls at the bottom)
 * are shown and hidden again after a timeout, plus a centred spinner for buffering, all driven by
 * calls from the video view.
 */
public class UniversalMediaController extends FrameLayout {
    private static final int DEFAULT_TIMEOUT = 3000;
    private final TextView mTitle, mPlayPause, mTime;
    private final SeekBar mSeekBar;
    private final ProgressBar mLoading;
    private final View mBars;
    private UniversalVideoView mPlayer;
    private boolean mShowing;

    /**
     * Refreshes the seek bar and time text, then reposts itself each second only while the bars
     * show and the player plays; once paused or hidden it stops until show posts it again.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (mShowing && mPlayer != null && mPlayer.isPlaying()) postDelayed(this, 1000);
        }
    };
    /**
     * Posted by show with its timeout; hides the bars once that time passes without show being
     * called again.
     */
    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout bars = new LinearLayout(context);
        bars.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        bars.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The weighted empty view pushes the bottom bar to the bottom edge while the title stays
        // on top.
        bars.addView(new View(context), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x88000000);
        bottom.setPadding(pad, pad, pad, pad);
        mPlayPause = new TextView(context);
        mPlayPause.setTextColor(Color.WHITE);
        mPlayPause.setText("▶");
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) mPlayer.pause();
                else mPlayer.start();
                // show restarts the fade-out timer and the progress loop, which had stopped if
                // playback was paused.
                show();
            }
        });
        bottom.addView(mPlayPause);
        mSeekBar = new SeekBar(context);
        // Progress runs 0..1000 in thousandths of the duration, not milliseconds, so any video
        // length fits.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null && mPlayer.getDuration() > 0) {
                    // Example: duration 120000 ms and progress 250 give seekTo(30000). The long
                    // cast keeps duration times progress from overflowing int for videos longer
                    // than about 35 minutes.
                    mPlayer.seekTo((int) ((long) mPlayer.getDuration() * progress / 1000));
                    setProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the bars up while the thumb is dragged; onStopTrackingTouch restarts the
                // timer through show.
                removeCallbacks(mFadeOut);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                show();
            }
        });
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTime = new TextView(context);
        mTime.setTextColor(Color.WHITE);
        bottom.addView(mTime);
        bars.addView(bottom, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBars = bars;
        addView(bars, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Bars start hidden; the video view shows them once prepared.
        mBars.setVisibility(GONE);
    }

    /**
     * Package-private: called by UniversalVideoView.setMediaController, which links the two both
     * ways.
     */
    void setMediaPlayer(UniversalVideoView player) {
        mPlayer = player;
        updatePausePlay();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /** Shows the bars; a timeout of 0 keeps them until hide(). */
    public void show(int timeout) {
        mShowing = true;
        mBars.setVisibility(VISIBLE);
        updatePausePlay();
        // Removing before posting keeps repeated show calls from leaving several progress loops
        // running.
        removeCallbacks(mProgress);
        post(mProgress);
        removeCallbacks(mFadeOut);
        // A timeout of 0 or less leaves no fade-out pending, so the bars stay until hide.
        if (timeout > 0) postDelayed(mFadeOut, timeout);
    }

    public void hide() {
        mShowing = false;
        mBars.setVisibility(GONE);
        removeCallbacks(mProgress);
        removeCallbacks(mFadeOut);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void showLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoading.setVisibility(GONE);
    }

    void updatePausePlay() {
        mPlayPause.setText(mPlayer != null && mPlayer.isPlaying() ? "❚❚" : "▶");
    }

    private void setProgress() {
        if (mPlayer == null) return;
        int position = mPlayer.getCurrentPosition(), duration = mPlayer.getDuration();
        // The seek bar is skipped when the duration is zero or negative, which avoids dividing by
        // zero; e.g. position 30000 of 120000 gives 250.
        if (duration > 0) mSeekBar.setProgress((int) (1000L * position / duration));
        // A negative duration is shown as 00:00.
        mTime.setText(format(position) + "/" + format(Math.max(duration, 0)));
    }

    private static String format(int ms) {
        // Example: 125999 ms gives 125 s, shown as "02:05"; minutes never wrap into hours, so 3700
        // s shows "61:40".
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
