package com.landaren.taltavia.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:记录已创建的 Activity，BaseActivity 在 onCreate 加入、onDestroy 移除
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * True while an activity of this class is alive and not finishing.
     */
    public static boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every recorded activity. The list is copied first, since each onDestroy removes
     * its own entry.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
