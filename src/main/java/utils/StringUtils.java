package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.norderen.library.base.BaseApplication;

/**
 * String helpers of the study-apartment screens.
 */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Joins the parts in order; a null part adds nothing. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    /** 13812345678 -> 138****5678; numbers shorter than 8 digits are shown as they are. */
    public static String hideMobile(String mobile) {
        if (isEmpty(mobile) || mobile.length() < 8) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
