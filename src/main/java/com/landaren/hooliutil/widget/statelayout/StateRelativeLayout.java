/*
 * Implements the StateLayout calls on a RelativeLayout by delegating every one of them to a
 * StateLayoutHelper that wraps this layout and its context. Constructors chain down to the
 * three-argument form with null attributes and style 0. The helper is therefore present before any
 * state call can arrive.
 */
package com.landaren.hooliutil.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class StateRelativeLayout extends RelativeLayout implements StateLayout {

    private StateLayoutHelper helper;

    public StateRelativeLayout(Context context) {
        this(context, null);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set only here, after super(), which all constructors reach.
        helper = new StateLayoutHelper(this, context);
    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void showEmpty() {
        helper.showEmpty();
    }

    @Override
    public void showContent() {
        helper.showContent();
    }

    @Override
    public void setOnReloadListener(OnReloadListener listener) {
        helper.setOnReloadListener(listener);
    }

    @Override
    public void showError(String error) {
        helper.showError(error);
    }

    @Override
    public void showEmptyMessage(String message) {
        helper.showEmptyMessage(message);
    }
}
