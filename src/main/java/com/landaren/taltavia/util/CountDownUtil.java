/*
 * Counts down sixty seconds on a text button used to request a code, disabling it and showing the
 * remaining seconds once per second, then restoring the original label and re-enabling it when
 * time runs out. Both labels are read once from string resources in the constructor, and the
 * caller starts the countdown with start().
 */
package com.landaren.taltavia.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;

public class CountDownUtil extends CountDownTimer {

    private TextView btnSendCode;
    private String getAgainCode,getStringCode;

    public CountDownUtil(TextView textView) {
        super(60000,1000);
        this.btnSendCode = textView;
        getAgainCode = BaseApplication.getContext().getResources().getString(R.string.norderen_againgCode_str);
        getStringCode = BaseApplication.getContext().getResources().getString(R.string.norderen_getCode_str);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59,400 ms left gives 59.
        int seconds = (int) (millisUntilFinished/1000);
        btnSendCode.setEnabled(false);

        String value = String.format(getAgainCode, (seconds));
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colours the first two characters of the formatted text red.
        builder.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        btnSendCode.setText(builder);

    }

    @Override
    public void onFinish() {

        btnSendCode.setText(getStringCode);
        btnSendCode.setEnabled(true);
    }
}
