package com.landaren.taltavia.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * 说明:日志，LOG_ENABLE 为 false 时不输出
 */
public class LogUtil {

    public static boolean LOG_ENABLE = true;
    private static final String TAG = "taltavia";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (LOG_ENABLE) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    /** Error with a location label, e.g. e("httpTask", "httpTask", e.getLocalizedMessage()). */
    public static void e(String tag, String where, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, where + ": " + msg);
        }
    }

    /** Logs a JSON text indented; text that is not JSON is logged as it is. */
    public static void j(String json) {
        if (!LOG_ENABLE) {
            return;
        }
        String out;
        try {
            out = JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception e) {
            out = json;
        }
        Log.d(TAG, String.valueOf(out));
    }
}
