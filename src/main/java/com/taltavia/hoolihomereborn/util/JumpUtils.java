package com.taltavia.hoolihomereborn.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taltavia.hoolihomereborn.activity.common.WebActivity;

import java.util.List;

/**
 * Follows the links that server data carries (home sections, messages, questions, pushes): a web
 * address opens in WebActivity, any other address is handed to the app that handles it. An
 * empty link or one nothing handles does nothing.
 */
public class JumpUtils {

    /** The push message's extra: {"data": {"scheme": "..."}}. */
    public static class PushPayload {

        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {

            private String scheme;

            public String getScheme() {
                return scheme;
            }
        }
    }

    public static void jump(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        Intent intent;
        if (scheme.equals("http") || scheme.equals("https")) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("URL", url.trim());
        } else if (!scheme.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return;
            }
        } else {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing handles it
        }
    }

    /** For a push: the context may be the application's. */
    public static void jumpTo(Context context, String scheme) {
        jump(context, scheme);
    }

    public static void openUrl(Context context, String url) {
        jump(context, url);
    }

    /** True when a process of the package is running. */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName != null && process.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }
}
