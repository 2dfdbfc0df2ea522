package com.taltavia.hoolihomereborn.util;

import android.content.Context;
import android.net.Uri;

/**
 * The same Uri-to-path lookup as FileUtil, under this name.
 */
public class UriUtil {

    public static String getPath(Context context, Uri uri) {
        return FileUtil.getPath(context, uri);
    }
}
