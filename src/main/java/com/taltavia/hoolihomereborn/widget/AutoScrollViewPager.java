/*
 * Turns pages on a main-looper Handler: the turn task advances one page and then reposts itself,
 * so a single pending task keeps the loop going until it is removed. Attaching to a window
 * registers for refresh events and starts the loop. Detaching stops it and unregisters. A touch
 * pauses it from the down event until up or cancel.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taltavia.hoolihomereborn.util.BannerRefreshEvent;
import com.taltavia.hoolihomereborn.widget.viewpager.BannerEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A banner pager that turns to the next page every few seconds while it is on screen, back to
 * the first after the last. A finger on it pauses the turning; a BannerRefreshEvent on the
 * banner bus restarts it.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With 3 pages and page 2 showing, (2 + 1) % 3 gives 0, so it wraps to the first page; with
     * fewer than 2 pages nothing turns, but the task still reposts.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated calls from stacking several turn tasks, and each call
        // restarts the full delay.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(turn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerRefresh(BannerRefreshEvent event) {
        startAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only when not registered yet, so attaching again does not register the view a
        // second time.
        if (!BannerEventBus.getInstance().isRegistered(this)) {
            BannerEventBus.getInstance().register(this);
        }
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loop is stopped before unregistering, so no page turns are posted after the view
        // leaves the window.
        stopAutoScroll();
        BannerEventBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }
}
