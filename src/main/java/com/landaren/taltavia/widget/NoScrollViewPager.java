package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的ViewPager: swiping works only after setScroll(true); pages can still be changed
 * in code.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While swiping is off the touch is consumed so the page stays put.
        return !scrollEnabled || super.onTouchEvent(event);
    }

    public void setScroll(boolean scroll) {
        this.scrollEnabled = scroll;
    }
}
