package com.taltavia.hoolihomereborn.widget.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A card pager: the page in the middle is full size, the neighbours that show in the side
 * padding shrink by the scale factor (0.15 = to 85%), growing smoothly as they move in.
 */
public class BezierViewPager extends ViewPager {

    private float scaleFactor;

    public BezierViewPager(Context context) {
        this(context, null);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                scale(page);
            }
        });
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        for (int i = 0; i < getChildCount(); i++) {
            scale(getChildAt(i));
        }
    }

    private void scale(View page) {
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (pageWidth <= 0) {
            return;
        }
        // Distance of the page from the centre slot, in pages; the side padding is taken into
        // account, which the pager's own position argument is not.
        float offset = (page.getLeft() - getScrollX() - getPaddingLeft()) / (float) pageWidth;
        float scale = 1 - scaleFactor * Math.min(1f, Math.abs(offset));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
