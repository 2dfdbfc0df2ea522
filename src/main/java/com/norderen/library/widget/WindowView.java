package com.norderen.library.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.landaren.taltavia.widget.bar.TopBarView;

/**
 * The page container of the norderen screens (id base_window_view_id, set by the base class).
 * enter() covers the content with a loading indicator until exit(); pause() stops the indicator
 * and leaves the content hidden; refresh() enters again. A top bar in the first slot always stays
 * shown.
 */
public class WindowView extends com.landaren.taltavia.widget.WindowView {

    private View loadingView;

    public WindowView(Context context) {
        super(context);
    }

    public WindowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enter() {
        setContentVisibility(GONE);
        if (loadingView == null) {
            FrameLayout layout = new FrameLayout(getContext());
            layout.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = layout;
            addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadingView.setVisibility(VISIBLE);
    }

    public void exit() {
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
        setContentVisibility(VISIBLE);
    }

    public void pause() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public void refresh() {
        enter();
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && !(i == 0 && child instanceof TopBarView)) {
                child.setVisibility(visibility);
            }
        }
    }
}
