/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder. getTotalCacheSize adds both folder sizes recursively and formats the byte
 * count. clearAllCache deletes the contents of both folders but keeps the folders themselves.
 */
package com.landaren.taltavia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 说明:应用缓存大小与清理（内部缓存目录与外部缓存目录）
 */
public class CleanCacheUtil {

    /**
     * Size of the internal and external cache folders, e.g. "0K", "12.5KB", "3.21MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted, matching clearAllCache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what dir holds; the folder itself stays. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when the folder cannot be read; that folder is then skipped.
        if (children == null) {
            return;
        }
        // Subfolders are emptied first, because File.delete fails on a folder that still holds
        // files.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file counts its length, while a folder sums its children recursively.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Example: 12800 bytes / 1024 = 12.5, which is under 1024 KB, so the result is rounded
        // half-up to two places with trailing zeros stripped, giving "12.5KB". Anything under 1024
        // bytes gives "0K".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
