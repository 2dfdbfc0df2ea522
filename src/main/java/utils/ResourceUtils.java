/*
 * Looks up colours and drawables by resource id through ContextCompat and the application context,
 * so callers need no Context of their own.
 */
package utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.norderen.library.base.BaseApplication;

/**
 * Resources read through the application context.
 */
public class ResourceUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), drawableId);
    }
}
