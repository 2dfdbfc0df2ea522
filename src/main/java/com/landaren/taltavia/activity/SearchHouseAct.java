/*
 * Declares a top-bar activity that returns a null content view and does no view or content setup.
 */
package com.landaren.taltavia.activity;

import android.view.View;

import com.norderen.library.base.activity.AbstractTopBarAct;

public class SearchHouseAct extends AbstractTopBarAct {

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initContent() {

    }
}
