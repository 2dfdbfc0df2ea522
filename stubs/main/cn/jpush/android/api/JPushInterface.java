// Stand-in for the JPush Android SDK (not served): only the members this app calls. No push server
// is reached: the registration id is a stable local id, push on/off, alias and tags are kept in
// SharedPreferences, and every alias/tag call answers success through JPushMessageReceiver.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";
    private static boolean debug;
    private static boolean registered;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers once per process and announces the registration id, as the SDK does. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debug) {
            Log.d(TAG, "init, registration id " + id);
        }
        if (!registered) {
            registered = true;
            Intent intent = new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName());
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Here the id is a random UUID without dashes, made on first call and kept in preferences; the
     * JPush SDK's registration id is assigned by its server.
     */
    public static String getRegistrationID(Context context) {
        return stableId(context, "registration_id");
    }

    public static String getUdid(Context context) {
        return stableId(context, "udid");
    }

    public static boolean isPushStopped(Context context) {
        // Push on/off is only a stored flag in this stub, which receives nothing either way; the
        // SDK's stopPush halts its push service.
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(notificationId);
        }
    }

    /**
     * Every alias and tag call here answers at once with error code 0 and no server round trip;
     * the SDK reports the server's outcome, which can carry a nonzero error code.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        answer(context, JPushMessageReceiver.KIND_ALIAS, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        answer(context, JPushMessageReceiver.KIND_ALIAS, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        // Like getAllTags and checkTagBindState, this answers success without the stored value, so
        // the caller learns nothing back; the SDK returns the alias in its result.
        answer(context, JPushMessageReceiver.KIND_ALIAS, sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.addAll(tags);
        saveTags(context, all);
        answer(context, JPushMessageReceiver.KIND_TAGS, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        saveTags(context, new HashSet<>(tags));
        answer(context, JPushMessageReceiver.KIND_TAGS, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.removeAll(tags);
        saveTags(context, all);
        answer(context, JPushMessageReceiver.KIND_TAGS, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        saveTags(context, new HashSet<String>());
        answer(context, JPushMessageReceiver.KIND_TAGS, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        answer(context, JPushMessageReceiver.KIND_TAGS, sequence);
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        answer(context, JPushMessageReceiver.KIND_CHECK_TAG, sequence);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String stableId(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    private static Set<String> tags(Context context) {
        return new HashSet<>(prefs(context).getStringSet("tags", new HashSet<String>()));
    }

    private static void saveTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags).apply();
    }

    /** The operation succeeded locally (error code 0); the result goes to the app's JPushMessageReceiver. */
    private static void answer(Context context, int kind, int sequence) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
        intent.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }
}
