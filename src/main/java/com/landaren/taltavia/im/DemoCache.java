/*
 * Keeps three static values shared by every caller in the process: an application Context, the IM
 * account and a StatusBarNotificationConfig. setContext must run before anything calls getContext,
 * Preferences included.
 */
package com.landaren.taltavia.im;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM 全局缓存：应用上下文、当前 IM 账号与通知栏配置。
 */
public class DemoCache {
    /**
     * Null until setContext is called.
     */
    private static Context context;
    /**
     * Null or empty while no IM account is logged in.
     */
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    /**
     * Resets only the account; the context and the notification config stay set.
     */
    public static void clear() {
        account = null;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Stores the application context rather than the one passed in. A null argument throws
        // NullPointerException.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }
}
