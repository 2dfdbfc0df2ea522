/*
 * Builds a pull-to-refresh header in code and updates its text and spinner as the pull goes on.
 * getView must run first, because it creates the spinner and status text that the callbacks
 * change; before that the callbacks do nothing. onDrag switches between the pull and release
 * texts, onStartAnim shows the spinner with the refreshing text, and onFinishAnim hides the
 * spinner and goes back to the pull text.
 */
package com.landaren.taltavia.widget.pullrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The pull-to-refresh header of XPullDownView: a status text that follows the pull (pull, release,
 * refreshing) and a spinner while refreshing.
 */
public class NorderenHeader {
    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    private ProgressBar progressBar;
    private TextView statusTv;

    /** Builds the header view; XPullDownView places it above its content. */
    public View getView(Context context, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setMinimumHeight((int) (60 * density));
        progressBar = new ProgressBar(context);
        // The spinner stays hidden until onStartAnim, so a plain pull shows text only.
        progressBar.setVisibility(View.GONE);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
        barParams.rightMargin = (int) (8 * density);
        layout.addView(progressBar, barParams);
        statusTv = new TextView(context);
        statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        statusTv.setTextColor(Color.parseColor("#999999"));
        statusTv.setText(TEXT_PULL);
        layout.addView(statusTv);
        return layout;
    }

    /** Called while dragging; overLimit: releasing now would refresh. */
    public void onDrag(int offset, boolean overLimit) {
        // statusTv is null until getView has run.
        if (statusTv != null) {
            statusTv.setText(overLimit ? TEXT_RELEASE : TEXT_PULL);
        }
    }

    public void onStartAnim() {
        if (statusTv != null) {
            // progressBar is set in the same getView call as statusTv, so the statusTv check
            // covers it too.
            progressBar.setVisibility(View.VISIBLE);
            statusTv.setText(TEXT_REFRESHING);
        }
    }

    public void onFinishAnim() {
        if (statusTv != null) {
            progressBar.setVisibility(View.GONE);
            statusTv.setText(TEXT_PULL);
        }
    }
}
