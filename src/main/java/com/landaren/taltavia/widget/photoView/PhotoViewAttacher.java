package com.landaren.taltavia.widget.photoView;

import android.view.View;

/**
 * Callbacks of PhotoView.
 */
public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    /** A single tap on the photo, at (x, y) in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
