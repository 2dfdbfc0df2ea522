/*
 * Stores the current IM account's notification preferences in a SharedPreferences file named after
 * that account, so each account reads and writes its own values. Two flags are read as booleans
 * with fixed defaults. The status-bar config is kept as one JSON string: setStatusConfig flattens
 * its fields, and getStatusConfig builds a fresh config from them.
 */
package com.landaren.taltavia.im.imconfig;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.landaren.taltavia.im.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 当前 IM 账号的消息提醒偏好（按账号分开保存）。
 */
public class UserPreferences {
    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_MSG_IGNORE = "KEY_MSG_IGNORE";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    /**
     * Notifications are on unless the user turned them off.
     */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    public static boolean getMsgIgnore() {
        // Defaults to false, so messages count as not ignored until the flag has been stored.
        return getSharedPreferences().getBoolean(KEY_MSG_IGNORE, false);
    }

    /**
     * Null when nothing has been stored for this account yet.
     */
    @SuppressWarnings("unchecked")
    public static StatusBarNotificationConfig getStatusConfig() {
        String text = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // An empty stored string is treated the same as no entry at all.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        JSONObject json = JSONObject.parseObject(text);
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // The entry screen is stored by class name; if that class cannot be loaded, the stack
        // trace is printed and the field keeps the config's own default.
        String entrance = json.getString("notificationEntrance");
        if (!TextUtils.isEmpty(entrance)) {
            try {
                config.notificationEntrance = (Class<? extends Activity>) Class.forName(entrance);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // getIntValue and getBooleanValue give 0 and false for keys absent from the JSON, so a
        // partial record still yields a config instead of an error.
        config.notificationSmallIconId = json.getIntValue("notificationSmallIconId");
        config.notificationColor = json.getIntValue("notificationColor");
        config.notificationSound = json.getString("notificationSound");
        config.ledARGB = json.getIntValue("ledARGB");
        config.ledOnMs = json.getIntValue("ledOnMs");
        config.ledOffMs = json.getIntValue("ledOffMs");
        config.notificationFolded = json.getBooleanValue("notificationFolded");
        return config;
    }

    /**
     * config must not be null; a null entrance is left out of the JSON and comes back unset on
     * read.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        JSONObject json = new JSONObject();
        if (config.notificationEntrance != null) {
            json.put("notificationEntrance", config.notificationEntrance.getName());
        }
        json.put("notificationSmallIconId", config.notificationSmallIconId);
        json.put("notificationColor", config.notificationColor);
        json.put("notificationSound", config.notificationSound);
        json.put("ledARGB", config.ledARGB);
        json.put("ledOnMs", config.ledOnMs);
        json.put("ledOffMs", config.ledOffMs);
        json.put("notificationFolded", config.notificationFolded);
        // apply() updates the in-memory preferences at once and writes the file in the background.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, json.toJSONString()).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // The file name depends on the account at call time, e.g. account abc uses Demo.abc;
        // MODE_PRIVATE keeps the file to this app.
        return DemoCache.getContext().getSharedPreferences("Demo." + DemoCache.getAccount(), Context.MODE_PRIVATE);
    }
}
