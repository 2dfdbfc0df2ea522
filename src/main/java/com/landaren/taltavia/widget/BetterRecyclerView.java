/*
 * Decides, gesture by gesture, whether the enclosing parent may take touches from this list. On
 * down it forbids interception. Once the finger has moved past the touch slop, it compares
 * horizontal and vertical travel with the layout manager's scroll direction and keeps or releases
 * the block. Up or cancel always releases it. downX and downY carry the start point between
 * events.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * A RecyclerView nested in a list that scrolls the other way: it keeps gestures along its own axis
 * and hands gestures across it back to the enclosing list.
 */
public class BetterRecyclerView extends RecyclerView {
    /**
     * Scaled touch slop in pixels, read once per view from the context's ViewConfiguration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        LayoutManager layoutManager = getLayoutManager();
        // Without a parent or a layout manager, events pass through unchanged.
        if (parent != null && layoutManager != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // Until the finger passes the slop on either axis, the block set on down stays
                    // in place.
                    if (dx > touchSlop || dy > touchSlop) {
                        // A move across this list's axis belongs to the parent.
                        boolean alongAxis = layoutManager.canScrollHorizontally() ? dx >= dy : dy >= dx;
                        // Example with a horizontal list and a slop of 8: dx 20 and dy 5 keep the
                        // parent out; dx 3 and dy 30 let the parent take over. A tie counts as
                        // movement along the axis.
                        parent.requestDisallowInterceptTouchEvent(alongAxis);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
