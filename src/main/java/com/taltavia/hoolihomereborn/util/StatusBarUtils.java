package com.taltavia.hoolihomereborn.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.landaren.hooliutil.base.Landaren;

import java.lang.ref.WeakReference;

/**
 * Status bar look of the screen being set up. The calls name no activity: a call made while a
 * screen is being created applies to that screen when it starts, a later call to the screen in
 * front. Light mode draws dark icons on a light bar, dark mode light icons; enabled lets the
 * screen draw under a transparent bar.
 */
public class StatusBarUtils {

    private static Boolean pendingLight;
    private static Boolean pendingTranslucent;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static Application watched;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    applyPending(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (resumed.get() == activity) {
                        resumed = new WeakReference<>(null);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };

    public static void setLightMode(boolean light) {
        pendingLight = light;
        applyNowOrLater();
    }

    public static void setDarkMode(boolean dark) {
        setLightMode(!dark);
    }

    public static void setEnabled(boolean translucent) {
        pendingTranslucent = translucent;
        applyNowOrLater();
    }

    private static void applyNowOrLater() {
        watch();
        Activity activity = resumed.get();
        if (activity != null) {
            applyPending(activity);
        }
    }

    private static void watch() {
        Context context = Landaren.getAppContext();
        Application application = context instanceof Application ? (Application) context
                : context == null ? null : (Application) context.getApplicationContext();
        if (application != null && application != watched) {
            if (watched != null) {
                watched.unregisterActivityLifecycleCallbacks(CALLBACKS);
            }
            application.registerActivityLifecycleCallbacks(CALLBACKS);
            watched = application;
        }
    }

    private static void applyPending(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (pendingTranslucent != null) {
            if (pendingTranslucent) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            pendingTranslucent = null;
        }
        if (pendingLight != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (pendingLight) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }
            pendingLight = null;
        }
        decor.setSystemUiVisibility(flags);
    }
}
