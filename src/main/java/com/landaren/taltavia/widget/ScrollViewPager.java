/*
 * Sizes a ViewPager to the height of its selected page so it fits inside a vertical scroll parent.
 * Registering a page and selecting one both request layout, so onMeasure reads the current page
 * again each time.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager inside a scroll view: it takes the height of the page now shown. Each page registers
 * its root view with setObjectForPosition.
 */
public class ScrollViewPager extends ViewPager {
    private final SparseArray<View> pageViews = new SparseArray<>();

    public ScrollViewPager(Context context) {
        this(context, null);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The page is measured at the inner width with unbounded height, and the pager's height is
        // fixed to that plus padding: a 600 px page with 10 px top and bottom padding gives 620. A
        // position with no registered view keeps the parent's spec.
        View page = pageViews.get(getCurrentItem());
        if (page != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            page.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
