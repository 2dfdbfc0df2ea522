package com.taltavia.hoolihomereborn.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.taltavia.hoolihomereborn.util.image.ImageLoader;

import java.io.File;

/**
 * The ID card screen's name for ImageLoader.
 */
public class ImageUtil {

    public static void load(Context context, String url, ImageView view) {
        ImageLoader.load(context, url, view);
    }

    public static void load(Context context, Uri uri, ImageView view) {
        ImageLoader.load(context, uri, view);
    }

    public static void load(Context context, File file, ImageView view) {
        ImageLoader.load(context, file, view);
    }
}
