/*
 * Colours the status bar, or makes it transparent with the content laid out beneath it, and
 * switches its icons between dark and light. Both colour paths clear translucent status and turn
 * on system bar backgrounds before they set a colour. They then call setTextMode, which edits the
 * decor view's system UI flags in place.
 */
package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode (dark icons need API 23).
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window's bar colour takes effect only when translucency is off and the window draws
        // the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColorWithTextMode(Activity activity, int color, boolean darkText) {
        setColor(activity, color);
        setTextMode(activity.getWindow(), darkText, false);
    }

    /**
     * Transparent status bar over the content. topView, if given, is padded down by the bar's
     * height so it is not covered.
     */
    public static void setStatusBar(Activity activity, View topView, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setTextMode(window, darkText, true);
        if (topView != null) {
            int height = 0;
            // This reads the platform's own status_bar_height dimension; if it is not found, the
            // id is 0 and no padding is added.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height = activity.getResources().getDimensionPixelSize(id);
            }
            // The bar height is added to the existing top padding, so calling this twice on the
            // same view pads it twice.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height,
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    private static void setTextMode(Window window, boolean darkText, boolean fullScreen) {
        View decor = window.getDecorView();
        // Starting from the current flags keeps the other system UI bits that were set elsewhere.
        int flags = decor.getSystemUiVisibility();
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
