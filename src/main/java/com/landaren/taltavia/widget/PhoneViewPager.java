package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the photo browser. Pinch-zooming a photo hands ViewPager pointer events it cannot
 * map ("pointerIndex out of range"); such events are dropped instead of crashing.
 */
public class PhoneViewPager extends ViewPager {

    public PhoneViewPager(Context context) {
        super(context);
    }

    public PhoneViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
