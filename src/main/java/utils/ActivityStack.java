package utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. Held weakly, so a destroyed activity drops out by itself.
 */
public class ActivityStack {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /** Finishes every open activity, newest first. */
    public static synchronized void finishAll() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void exitApp() {
        finishAll();
    }
}
