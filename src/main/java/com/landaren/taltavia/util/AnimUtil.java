/*
 * Static helpers that start ObjectAnimator animations on a view's translationX or alpha. The enter
 * methods slide from the current offset to a given distance. The exit methods slide from the
 * current offset back to 0. Both use deceleration and auto-cancel. The fade methods run between
 * fixed alpha values, whatever the view's current alpha is.
 */
package com.landaren.taltavia.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimUtil {

    /**
     * 翻入
     */
    public static void translationEnterAnim(final View view, long traslateDuration, long delay, float distace) {
        // The animation starts from the current offset, so a view sitting at 40 and sent to 200
        // travels only 160 pixels over the duration.
        ObjectAnimator translationEnterXAnim= ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(),distace);
        translationEnterXAnim.setInterpolator(new DecelerateInterpolator());
        translationEnterXAnim.setDuration(traslateDuration);
        // With auto-cancel, starting another animator on the same view and property cancels this
        // one, so a quick enter and exit do not run against each other.
        translationEnterXAnim.setAutoCancel(true);
        // The delay is in milliseconds and runs before the animation begins.
        translationEnterXAnim.setStartDelay(delay);
        translationEnterXAnim.start();
    }

    public static void translationEnterAnim(final View view, long traslateDuration, float distace) {
        ObjectAnimator translationEnterXAnim= ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(),distace);
        translationEnterXAnim.setInterpolator(new DecelerateInterpolator());
        translationEnterXAnim.setDuration(traslateDuration);
        translationEnterXAnim.setAutoCancel(true);
        translationEnterXAnim.start();
    }

    /**
     * 翻出
     */
    public static void translationExitAnim(final View view, long traslateDuration, long delay) {
        // With a single value, the animator takes the current translationX as its start, so a view
        // at 200 slides back to 0.
        ObjectAnimator translationExitXAnim = ObjectAnimator.ofFloat(view, "translationX",0);
        translationExitXAnim.setInterpolator(new DecelerateInterpolator());
        translationExitXAnim.setDuration(traslateDuration);
        translationExitXAnim.setStartDelay(delay);
        translationExitXAnim.setAutoCancel(true);
        translationExitXAnim.start();
    }

    public static void translationExitAnim(final View view, long traslateDuration) {
        ObjectAnimator translationExitXAnim = ObjectAnimator.ofFloat(view, "translationX",0);
        translationExitXAnim.setInterpolator(new DecelerateInterpolator());
        translationExitXAnim.setDuration(traslateDuration);
        translationExitXAnim.setAutoCancel(true);
        translationExitXAnim.start();
    }

    /**
     * 渐显
     */
    public static void alphaEnterAnim(final View view, long alphaDuration) {
        // Alpha is set to 0 first, so a view that is already visible blinks out before it fades
        // in.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha",0f, 1f);
        alphaAnim.setDuration(alphaDuration);
        alphaAnim.start();
    }

    /**
     * 渐隐
     */
    public static void alphaExitAnim(final View view, long alphaDuration) {
        // Starts at full opacity even if the view is already partly faded.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "alpha",1F, 0f);
        translationAnim.setDuration(alphaDuration);
        translationAnim.start();
    }
}
