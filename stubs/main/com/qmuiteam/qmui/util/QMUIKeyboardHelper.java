// Stand-in for QMUI Android 1.x (not served): only the members this app calls.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class QMUIKeyboardHelper {

    public interface KeyboardVisibilityEventListener {
        /** Returns true to stop listening. */
        boolean onVisibilityChanged(boolean isOpen, int heightDiff);
    }

    /** Reports each time the soft keyboard opens or closes over the activity's content. */
    public static void setVisibilityEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // More than this much of the window hidden counts as a keyboard.
        final int threshold = QMUIDisplayHelper.dp2px(activity, 100);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen = false;

            @Override
            public void onGlobalLayout() {
                content.getWindowVisibleDisplayFrame(visible);
                int heightDiff = content.getRootView().getHeight() - visible.height();
                boolean isOpen = heightDiff > threshold;
                if (isOpen == wasOpen) {
                    return;
                }
                wasOpen = isOpen;
                if (listener.onVisibilityChanged(isOpen, heightDiff)) {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
