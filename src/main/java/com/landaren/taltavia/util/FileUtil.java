/*
 * Holds the app's folder paths on external storage and creates them when the class first loads, so
 * image and apk writers find the folders in place.
 */
package com.landaren.taltavia.util;

import android.os.Environment;

import java.io.File;

/**
 * 说明:文件目录（外部存储下的应用目录）
 */
public class FileUtil {

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Landaren";

    /** 压缩与拍照图片 */
    public static final String IMAGE_PATH = ROOT_PATH + File.separator + "image";

    /** 升级安装包 */
    public static final String UPGRADE_APK_DOWNLOAD_PATH = ROOT_PATH + File.separator + "apk";

    static {
        // Writers put files straight into these folders.
        new File(IMAGE_PATH).mkdirs();
        new File(UPGRADE_APK_DOWNLOAD_PATH).mkdirs();
    }
}
