/*
 * Holds the application Context in a static field; getAppContext returns null until init has been
 * called.
 */
package com.landaren.hooliutil.base;

import android.annotation.SuppressLint;
import android.content.Context;

public class Landaren {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context appContext) {
        Landaren.appContext = appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

}
