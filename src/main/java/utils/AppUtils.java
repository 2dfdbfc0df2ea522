/*
 * Reads values about the installed app from the PackageManager through the application context,
 * falling back to a fixed value when a lookup fails.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norderen.library.base.BaseApplication;

public class AppUtils {

    /** The JPUSH_CHANNEL meta-data of the manifest, or JPush's default channel name. */
    public static String getChannel() {
        Context context = BaseApplication.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("JPUSH_CHANNEL") != null) {
                // String.valueOf also covers a value the manifest stored as a number rather than
                // text.
                return String.valueOf(info.metaData.get("JPUSH_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "developer-default";
    }

    public static int getVersionCode() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get 0 instead of an exception when the package lookup fails.
            return 0;
        }
    }
}
