package com.landaren.hooliutil.helper;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Counts 60 seconds down on the bound TextView after a code was sent. The view is disabled and
 * shows the seconds left; at the end, or on cancel, it is enabled again and offers a resend.
 */
public class CountDownHelper {

    private static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView textView;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                reset();
            } else {
                show();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void bindView(TextView textView) {
        this.textView = textView;
    }

    /** Starts over from 60 seconds; a countdown already running is restarted. */
    public void start() {
        handler.removeCallbacks(tick);
        remaining = SECONDS;
        if (textView != null) {
            textView.setEnabled(false);
        }
        show();
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        reset();
    }

    public boolean isRunning() {
        return remaining > 0;
    }

    private void show() {
        if (textView != null) {
            textView.setText(remaining + "s后重新发送");
        }
    }

    private void reset() {
        handler.removeCallbacks(tick);
        remaining = 0;
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText("重新发送");
        }
    }
}
