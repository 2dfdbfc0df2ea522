package com.landaren.hooliutil.common;

import android.app.Activity;
import android.app.Application;

import com.landaren.hooliutil.base.Landaren;

import java.lang.ref.WeakReference;

/**
 * Run by every screen before its layout: makes sure the shared context is set, also when a screen
 * is started before the application's own setup has reached it, and keeps the screen being set up
 * for helpers whose calls name no activity.
 */
public class ActivityInitializer {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Activity activity, Application application) {
        if (Landaren.getAppContext() == null) {
            Landaren.init(application);
        }
        current = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        return current.get();
    }
}
