/*
 * Converts dp to px with the app's screen density, rounding half up: 10 dp at density 2.75 gives
 * 28.
 */
package utils;

import com.norderen.library.base.BaseApplication;

public class DensityUtils {

    public static int dp2px(float dp) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
