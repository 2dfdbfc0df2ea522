package com.landaren.taltavia.widget.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the banner page transformers: resets what an earlier transform left on the page, then
 * lets the subclass apply its effect for the page's position (-1 left, 0 centre, 1 right).
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    protected void onPreTransform(View page, float position) {
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setTranslationY(0);
        page.setTranslationX(0);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
