// Stand-in for QMUI Android 1.x (not served): only the members this app calls.
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class QMUIViewHelper {

    /** Shows the view, sliding it in from the given direction when an animation is wanted. */
    public static TranslateAnimation slideIn(View view, int duration, Animation.AnimationListener listener,
                                             boolean isNeedAnimation, QMUIDirection direction) {
        if (view == null) {
            return null;
        }
        view.setVisibility(View.VISIBLE);
        if (!isNeedAnimation) {
            view.clearAnimation();
            return null;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, direction.fromX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, direction.fromY, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.clearAnimation();
        view.startAnimation(animation);
        return animation;
    }
}
