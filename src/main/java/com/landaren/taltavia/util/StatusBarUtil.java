/*
 * Colours the status bar or makes it transparent. On Android 5 and later this goes through Window
 * flags and setStatusBarColor; on 4.4 only the translucent-status flag is set. setColor darkens
 * the colour, applies it and, on 6 and later, picks dark or light icons from its brightness.
 * setTranslucentForImageView builds on setStatusBarTrans and pushes one view below the bar. No
 * state is kept between calls.
 */
package com.landaren.taltavia.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 说明:状态栏颜色与沉浸式
 */
public class StatusBarUtil {

    /**
     * Uses alpha 0, so the colour is applied unchanged.
     */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Colours the status bar with color darkened by statusBarAlpha (0 keeps color, 255 is black).
     * A light colour gets dark status icons (Android 6+).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int barColor = calculateStatusColor(color, statusBarAlpha);
        window.setStatusBarColor(barColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Brightness uses the 299/587/114 luma weights on a 0-255 scale. Icons turn dark when
            // the bar is more than half opaque and its brightness exceeds 192. Example: yellow
            // (255,255,0) gives 225, so the icons turn dark; red (255,0,0) gives 76, so they stay
            // light.
            boolean light = Color.alpha(barColor) > 0x80
                    && (Color.red(barColor) * 299 + Color.green(barColor) * 587 + Color.blue(barColor) * 114) / 1000 > 0xC0;
            // Only the light-status-bar bit is set or cleared; other visibility flags already on
            // the decor view are kept.
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lets the content run under a transparent status bar. May be called before setContentView.
     */
    public static void setStatusBarTrans(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces all visibility flags on the decor view, so any set earlier, such as
            // the light-status-bar bit, are dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before Android 5 no colour can be set, only the translucent flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * For a screen topped by an image: the image runs under a transparent status bar.
     * needOffsetView, when given, is moved down by the status bar height so it stays clear of it.
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setStatusBarTrans(activity);
        if (needOffsetView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // The bar height is added to the current top margin, so each call moves the view down
            // by another bar height. A view whose layout params carry no margins is left alone.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // The height comes from the framework's status_bar_height dimension; without that resource
        // the result is 0 and no offset is applied.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Zero or negative alpha returns the colour untouched.
        if (alpha <= 0) {
            return color;
        }
        // Each colour channel is scaled by 1 - alpha/255 and rounded, while the colour's own alpha
        // is kept. Example: a red channel of 200 with statusBarAlpha 51 gives a factor of 0.8 and
        // 160.5, which is stored as 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
