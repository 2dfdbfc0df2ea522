// Stand-in for JAnalytics (not served): only the members this app calls. Nothing is sent to a
// server; the channel is kept and crashes are logged before the previous handler runs.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";
    private static boolean debug;
    private static boolean crashHandlerSet;
    private static String channel;
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    public static synchronized void initCrashHandler(Context context) {
        if (crashHandlerSet) {
            return;
        }
        crashHandlerSet = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(TAG, "crash in " + t.getName() + " (channel " + channel + ")", e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static void setChannel(Context context, String channelName) {
        channel = channelName;
    }

    /** Page views stay on the device: each end logs how long the page was shown. */
    public static synchronized void onPageStart(Context context, String pageName) {
        pageStarts.put(pageName, System.currentTimeMillis());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = pageStarts.remove(pageName);
        if (start != null) {
            Log.d(TAG, "page " + pageName + " shown " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
