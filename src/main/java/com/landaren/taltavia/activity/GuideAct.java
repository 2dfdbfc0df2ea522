/*
 * Activity with no content view: createContentView returns null and initViews does nothing.
 */
package com.landaren.taltavia.activity;

import android.view.View;

import com.norderen.library.base.activity.AbstractBaseAct;

public class GuideAct extends AbstractBaseAct {

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void initViews() {

    }
}
