// Stand-in for Qiyu (NetEase customer service) SDK (not served): how new-message notifications look.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends android.app.Activity> notificationEntrance;
}
