package com.landaren.hooliutil.common;

import android.app.Activity;
import android.app.Application;

import com.landaren.hooliutil.base.Landaren;

/**
 * Run by every screen before its layout: makes sure the shared context is set, also when a screen
 * is started before the application's own setup has reached it.
 */
public class ActivityInitializer {

    public static void init(Activity activity, Application application) {
        if (Landaren.getAppContext() == null) {
            Landaren.init(application);
        }
    }
}
