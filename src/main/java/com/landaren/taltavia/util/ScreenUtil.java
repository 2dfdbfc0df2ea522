/*
 * Reads the screen size in pixels from the context's display metrics and converts dp to pixels.
 */
package com.landaren.taltavia.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 说明:屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDptoPx(int dp, Context context) {
        // The product is truncated, not rounded: 3 dp at density 2.75 gives 8.25, which is
        // returned as 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
