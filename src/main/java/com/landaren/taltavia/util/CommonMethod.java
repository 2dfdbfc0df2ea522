/*
 * Both helpers post a task that runs 120 ms later on the NestedScrollView: one smooth-scrolls to
 * its first child's bottom, the other jumps to the top.
 */
package com.landaren.taltavia.util;

import android.support.v4.widget.NestedScrollView;
import android.widget.ScrollView;

public class CommonMethod {
    /**
     * 改变滚动条位置
     */
    public static void changeScrollLocation(final NestedScrollView view)
    {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Targets the first child's height, so the view must already have a child when the
                // task runs.
                view.smoothScrollTo(0, view.getChildAt(0).getHeight());
            }
        },120);
    }

    public static void changeScrollTop(final NestedScrollView view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.fullScroll(ScrollView.FOCUS_UP);
            }
        },120);
    }
}
