// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class IconFactory {
    private static IconFactory instance;

    private final Context context;
    private int nextId;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    /** Draws the drawable resource into a bitmap at its own size. */
    public Icon fromResource(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return new Icon("com.mapbox.icons.icon_" + (++nextId), bitmap);
    }
}
