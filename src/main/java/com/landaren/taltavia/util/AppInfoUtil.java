/*
 * Reads this app's package and version names through the application context and starts
 * installation of a downloaded apk. For the apk it uses a content URI from Android 7 and a plain
 * file URI before that.
 */
package com.landaren.taltavia.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.norderen.library.base.BaseApplication;

import java.io.File;

/**
 * 说明:应用信息
 */
public class AppInfoUtil {

    public static String getAppPkgName() {
        return BaseApplication.getContext().getPackageName();
    }

    /**
     * versionName from the manifest, or "" when it has none.
     */
    public static String getVersionName() {
        Context context = BaseApplication.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hands the apk at filePath to the package installer. From Android 7 the file goes through
     * the app's FileProvider ("<package>.fileprovider").
     */
    public static void installApk(String filePath) {
        Context context = BaseApplication.getContext();
        File apk = new File(filePath);
        // A missing file returns quietly, without opening the installer.
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the intent starts from the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider declared in the manifest; package "a.b" gives
            // "a.b.fileprovider".
            uri = FileProvider.getUriForFile(context, getAppPkgName() + ".fileprovider", apk);
            // The installer can read the content URI only with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
