package com.norderen.library.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/** Keeps the application context for code that has none at hand. */
public class BaseApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
