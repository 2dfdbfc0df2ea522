// Stand-in for Qiyu (NetEase customer service) SDK (not served): SDK options.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
    public SavePowerConfig savePowerConfig;
}
