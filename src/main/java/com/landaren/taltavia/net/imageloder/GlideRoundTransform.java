/*
 * Turns a loaded bitmap into a center-cropped copy of the requested size with rounded corners, for
 * use as a Glide transformation. The crop is drawn through a clamped bitmap shader onto a pooled
 * or newly made ARGB_8888 bitmap, and the intermediate crop is handed back to the pool.
 */
package com.landaren.taltavia.net.imageloder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Center-crops the image to the target size and rounds its corners; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, e.g. 4 dp on a density-2.0 screen gives 8 px.
     */
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        radius = dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A requested size of zero or less falls back to the source bitmap's own width or height.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        Bitmap source = TransformationUtils.centerCrop(null, toTransform, width, height);
        // Reuses a pooled bitmap of the same size when one is available, otherwise allocates one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The cropped copy is no longer needed once drawn.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache id, so images rounded with different radii are cached
        // apart.
        return getClass().getName() + radius;
    }
}
