package com.landaren.taltavia.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 说明:能在 ScrollView 中完整显示全部行的网格布局：measures every row and leaves scrolling to
 * the enclosing scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
