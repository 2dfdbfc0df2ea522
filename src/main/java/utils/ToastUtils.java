/*
 * Shows short toasts through the application context and skips null or empty text, including a
 * resource string that resolves to empty.
 */
package utils;

import android.widget.Toast;

import com.norderen.library.base.BaseApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtils {

    public static void show(String text) {
        if (!StringUtils.isEmpty(text)) {
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(BaseApplication.getContext().getString(resId));
    }
}
