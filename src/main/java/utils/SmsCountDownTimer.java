/*
 * Counts down sixty seconds in one-second ticks on a button, keeping it disabled while it shows
 * the seconds left, then restores its original text and enables it again.
 */
package utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second wait on the send-code button: disabled with the seconds left, then enabled again.
 */
public class SmsCountDownTimer extends CountDownTimer {

    private final TextView button;
    private final CharSequence text;

    public SmsCountDownTimer(TextView button) {
        super(60_000, 1000);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // The count is rounded up, so 59,400 ms left shows 60s and 1 ms left shows 1s.
        button.setText(StringUtils.concat(String.valueOf((millisUntilFinished + 999) / 1000), "s"));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
