package com.landaren.hooliutil.widget.statelayout;

/**
 * A container that shows either its own content or one of the loading, empty and error states.
 */
public interface StateLayout {

    void showLoading();

    void showEmpty();

    void showContent();

    void showError(String error);

    void showEmptyMessage(String message);

    /** Called when the user taps the error state to try again. */
    void setOnReloadListener(OnReloadListener listener);

    interface OnReloadListener {
        void onReload();
    }
}
