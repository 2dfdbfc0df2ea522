/*
 * Implements the StateLayout calls on a LinearLayout by forwarding each one unchanged to a
 * StateLayoutHelper built with this layout and its context. The one- and two-argument constructors
 * chain down to the three-argument one with null attributes and style 0. The helper field is
 * therefore never left unset by any constructor.
 */
package com.landaren.hooliutil.widget.statelayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StateLinearLayout extends LinearLayout implements StateLayout {

    private StateLayoutHelper helper;

    public StateLinearLayout(Context context) {
        this(context, null);
    }

    public StateLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created after super() so the helper is handed a constructed view.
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
    public void showError(String error) {
        helper.showError(error);
    }

    @Override
    public void showEmptyMessage(String message) {
        helper.showEmptyMessage(message);
    }

    @Override
    public void setOnReloadListener(OnReloadListener listener) {
        helper.setOnReloadListener(listener);
    }

}
