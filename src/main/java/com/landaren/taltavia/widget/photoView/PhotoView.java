package com.landaren.taltavia.widget.photoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A zoomable photo (pinch, double tap, drag) that reports single taps with their position.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(final PhotoViewAttacher.OnViewTapListener listener) {
        // A confirmed single tap clicks the view; the click reports where the finger was.
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewTap(v, lastX, lastY);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    /** Drops any zoom and fits the photo to the view again. */
    public void update() {
        setImageDrawable(getDrawable());
    }
}
