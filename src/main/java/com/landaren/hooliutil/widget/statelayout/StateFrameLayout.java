/*
 * Implements the StateLayout calls on a FrameLayout by forwarding each of them unchanged to a
 * StateLayoutHelper built with this layout and its context. These calls cover loading, empty,
 * content, error and empty-message display, plus the reload listener. The two shorter constructors
 * chain into the three-argument one, passing null attributes and style 0. The helper is therefore
 * created whichever constructor the inflater or code calls.
 */
package com.landaren.hooliutil.widget.statelayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StateFrameLayout extends FrameLayout implements StateLayout {

    private StateLayoutHelper helper;

    public StateFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public StateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateFrameLayout(@NonNull Context context,
                            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built after super() returns, so the helper receives an already constructed view.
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
