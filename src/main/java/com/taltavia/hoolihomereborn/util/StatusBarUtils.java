package com.taltavia.hoolihomereborn.util;

import com.landaren.hooliutil.common.ActivityInitializer;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar look of the screen being set up (the calls name no activity; each is made from a
 * screen's initView). Light mode draws dark icons on a light bar, dark mode light icons; enabled
 * lets the screen draw under a transparent bar.
 */
public class StatusBarUtils {

    public static void setLightMode(boolean light) {
        if (light) {
            QMUIStatusBarHelper.setStatusBarLightMode(ActivityInitializer.getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(ActivityInitializer.getActivity());
        }
    }

    public static void setDarkMode(boolean dark) {
        setLightMode(!dark);
    }

    /** The callers only turn it on. */
    public static void setEnabled(boolean translucent) {
        if (translucent) {
            QMUIStatusBarHelper.translucent(ActivityInitializer.getActivity(), 0);
        }
    }
}
