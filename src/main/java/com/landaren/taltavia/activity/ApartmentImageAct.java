/*
 * Top-bar activity whose hooks set no title, return a null content view and bind nothing.
 */
package com.landaren.taltavia.activity;

import android.view.View;

import com.norderen.library.base.activity.AbstractTopBarAct;

public class ApartmentImageAct extends AbstractTopBarAct {

    @Override
    protected void initContent() {

    }

    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    protected void initViews() {

    }
}
