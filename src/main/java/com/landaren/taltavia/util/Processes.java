/*
 * Answers three questions about the running app through ActivityManager: whether the current
 * process is the main one, whether a given process name is running, and whether an activity class
 * is alive. Each method asks the system for a fresh list on every call and keeps no state. A null
 * ActivityManager or a null list is treated as "not found". inMainProcess relies on
 * getProcessName, which finds this process's entry by its pid.
 */
package com.landaren.taltavia.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.List;

/**
 * 说明:进程与任务栈
 */
public class Processes {

    /** True in the app's main process (the one named like the package). */
    public static boolean inMainProcess(Context context) {
        String name = getProcessName(context);
        // A null name means no running entry matched this pid, and that case also counts as the
        // main process.
        return name == null || name.equals(context.getPackageName());
    }

    /** True when a process of packageName is running. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                // The match is on the exact process name, so a process whose name only starts with
                // packageName does not count.
                if (info.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when an instance of cls is alive in this app's task stack. */
    public static boolean isExsitMianActivity(Context context, Class<? extends Activity> cls) {
        // ActivityCollector is consulted first; only when it reports no match is the system task
        // list searched.
        if (ActivityCollector.contains(cls)) {
            return true;
        }
        // resolveActivity gives the component the system would start for cls. Null means no
        // activity matches the intent, so none can be running.
        ComponentName component = new Intent(context, cls).resolveActivity(context.getPackageManager());
        if (component == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the ten most recent tasks are inspected, so an instance in an older task is not
        // found.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(10);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                // A task counts when cls is its root or its topmost activity; an instance in the
                // middle of a task's stack is not matched.
                if (component.equals(task.baseActivity) || component.equals(task.topActivity)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
