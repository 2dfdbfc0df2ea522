/*
 * Recolours a row of dot image views as pages are selected: the dot at the selected index is
 * marked and every other dot is reset. Each page event is then forwarded to an optional extra
 * listener. The listener keeps the list reference it is given, so it sees whatever dots the owner
 * of that list holds.
 */
package com.landaren.taltavia.widget.banner.listener;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Keeps the page dots in step with the pager: the dot of the selected page shows
 * page_indicatorId[1], every other dot page_indicatorId[0]. Page events are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class CBPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ArrayList<ImageView> pointViews;
    private final int[] page_indicatorId;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public CBPageChangeListener(ArrayList<ImageView> pointViews, int[] page_indicatorId) {
        this.pointViews = pointViews;
        this.page_indicatorId = page_indicatorId;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int index) {
        if (!pointViews.isEmpty()) {
            // The index is reduced modulo the dot count, so a raw looping position also works:
            // index 7 with 3 dots selects dot 1. With no dots, nothing is redrawn but the event is
            // still forwarded.
            int selected = index % pointViews.size();
            for (int i = 0; i < pointViews.size(); i++) {
                pointViews.get(i).setImageResource(i == selected ? page_indicatorId[1] : page_indicatorId[0]);
            }
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(index);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }
}
