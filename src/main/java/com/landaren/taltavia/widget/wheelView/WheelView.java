/*
 * Draws a vertical list of strings as a picker wheel, placed by one scroll offset in pixels that
 * maps to an index by rounding scrollPos / itemHeight. Touch handling moves that offset directly
 * while dragging, and settleTo then animates it to a whole index. When the animation ends it snaps
 * through moveToIndex, and it reports to the listener only if the index differs from where the
 * gesture began. setItems and setCurrentPosition cancel any settle before jumping, so a running
 * animation cannot overwrite the new position.
 */
package com.landaren.taltavia.widget.wheelView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical wheel of texts with the selected one in the middle between two lines.
 * Dragging or flinging scrolls it and it settles on the nearest item; tapping a row above or below
 * moves to it. The listener hears the index when a user gesture settles on a new item; setItems
 * and setCurrentPosition do not report.
 */
public class WheelView extends View {
    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    /** Rows shown (odd: the selected row is in the middle). */
    protected int visibleItems = 5;
    private OnItemSelectedListener listener;
    /**
     * Kept in step with scrollPos, rounded and clamped, while dragging and animating.
     */
    private int selected;
    /** Scroll position in px: selected item i sits in the middle at i * itemHeight. */
    private float scrollPos;
    private float lastY;
    private float downY;
    private boolean moved;
    /**
     * Index at the start of the gesture; the settle end compares against it to decide whether to
     * report.
     */
    private int gestureStartIndex;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1f, density));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** Replaces the items; the selection stays on the same index, or the last item if shorter. */
    public void setItems(List<String> list) {
        cancelSettle();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // With an empty list, min(index, -1) is -1 and the outer max gives 0, so selected and
        // scrollPos are both 0 even with no items.
        moveToIndex(selected);
    }

    public void setCurrentPosition(int position) {
        cancelSettle();
        moveToIndex(position);
    }

    /** Index of the item in the middle. */
    public int getSelectedItem() {
        return selected;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void moveToIndex(int index) {
        selected = Math.max(0, Math.min(index, items.size() - 1));
        scrollPos = selected * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 40dp rows at density 2 are 80px, so 5 rows need 400px plus padding.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline so the middle of the text, not its baseline, sits on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // The row nearest the middle gets the dark colour, even mid-scroll.
        int nearest = Math.round(scrollPos / itemHeight);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - scrollPos;
            // Skips rows lying more than one row beyond the view edges.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Rows fade out towards the edges.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (visibleItems / 2f + 0.5f)));
            textPaint.setColor(i == nearest ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Alpha is set after setColor because setColor resets it. Example with 5 rows: the
            // divisor is 3 rows, so a row one row off gets distance 1/3 and alpha 195; rows 3 or
            // more rows away bottom out at alpha 76.
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(items.get(i), centerX, y + baselineShift, textPaint);
        }
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view ignores touches, so the parent can handle them.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that stops a running settle keeps the index from the earlier gesture, so
                // a fling that is caught and released still reports against where it began.
                if (settleAnimator == null || !settleAnimator.isRunning()) {
                    gestureStartIndex = selected;
                }
                cancelSettle();
                downY = lastY = event.getY();
                moved = false;
                // Stops a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop counts as a tap, handled on ACTION_UP.
                if (!moved && Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    float max = (items.size() - 1) * itemHeight;
                    // Some give past either end, taken back when it settles.
                    scrollPos = Math.max(-itemHeight, Math.min(max + itemHeight, scrollPos - (event.getY() - lastY)));
                    selected = clampIndex(Math.round(scrollPos / itemHeight));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float target;
                if (moved) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    // A fling carries on about a third of a second's worth of its speed.
                    target = Math.abs(velocity) > minFlingVelocity ? scrollPos - velocity * 0.3f : scrollPos;
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap without a drag moves by the whole rows between the tap and the middle;
                    // 85px below the middle with 80px rows moves one row down, and a tap on the
                    // middle row settles in place.
                    target = scrollPos + Math.round((event.getY() - centerY) / itemHeight) * itemHeight;
                }
                recycleVelocity();
                // Clamping here is what takes back the give past either end.
                settleTo(clampIndex(Math.round(target / itemHeight)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocity();
                settleTo(clampIndex(Math.round(scrollPos / itemHeight)));
                return true;
            default:
                return true;
        }
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private void settleTo(final int index) {
        float distance = Math.abs(index * itemHeight - scrollPos);
        settleAnimator = ValueAnimator.ofFloat(scrollPos, index * itemHeight);
        // 150ms plus 40ms per row of travel, capped at 600ms; e.g. 3 rows take 270ms, and about 11
        // rows or more take 600ms.
        settleAnimator.setDuration((long) Math.min(600, 150 + distance / itemHeight * 40));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollPos = (Float) animation.getAnimatedValue();
                selected = clampIndex(Math.round(scrollPos / itemHeight));
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // One flag per animator, so an animation cancelled by a new touch or by setItems skips
            // the snap and the report.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Snaps exactly onto the index, dropping any float remainder left by the animator.
                moveToIndex(index);
                if (selected != gestureStartIndex) {
                    gestureStartIndex = selected;
                    if (listener != null) {
                        listener.onItemSelected(selected);
                    }
                }
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            // cancel fires onAnimationCancel and then onAnimationEnd; the cancelled flag turns
            // that end call into a no-op.
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            // A new tracker is obtained on the next touch.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
