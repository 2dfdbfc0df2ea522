package com.taltavia.hoolihomereborn.util;

import android.app.Activity;

/**
 * The same title bar setup as TitleBarUtils, under this name.
 */
public class TitleUtil {

    public static void setTitle(Activity activity, String title) {
        TitleBarUtils.setTitle(activity, title);
    }
}
