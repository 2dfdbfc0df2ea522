/*
 * Sets each page's alpha from its scroll offset: zero beyond one page away, rising from -1 to 0.
 */
package com.landaren.taltavia.widget.banner;

import android.view.View;

public class AlphaInTransformer extends ABaseTransformer {


    protected void onTransform(View view, float position) {
        view.setAlpha(position < -1f || position > 1f ? 0.f : (1 - (Math.abs(1.0f - position) - 1)));
    }

}
