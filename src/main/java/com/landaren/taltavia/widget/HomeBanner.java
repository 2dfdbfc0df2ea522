package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.landaren.taltavia.widget.banner.ConvenientBanner;

import java.lang.reflect.Field;

/**
 * The home and list banners: a ConvenientBanner whose page change can be slowed down
 * (setScrollDuration) so auto turning glides instead of jumping.
 */
public class HomeBanner<T> extends ConvenientBanner<T> {

    public HomeBanner(Context context) {
        super(context);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Duration in ms of every animated page change. */
    public void setScrollDuration(int duration) {
        try {
            // ViewPager has no public setter; its Scroller is replaced by one with a fixed duration.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(getViewPager(), new FixedSpeedScroller(getContext(), duration));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static class FixedSpeedScroller extends Scroller {
        private final int duration;

        FixedSpeedScroller(Context context, int duration) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // ViewPager's own curve: fast start, soft landing.
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
