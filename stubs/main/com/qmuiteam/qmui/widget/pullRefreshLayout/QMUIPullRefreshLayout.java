// Stand-in for QMUI Android 1.x (not served): only the members this app calls.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling down while the child is at its top moves the child down
 * under a spinner; letting go past the refresh offset starts a refresh, which holds until
 * {@link #finishRefresh()}.
 */
public class QMUIPullRefreshLayout extends ViewGroup {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    private final ProgressBar refreshView;
    private final int touchSlop;
    private final int refreshOffset;
    private final int refreshViewSize;
    private View target;
    private OnPullListener listener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private int offset;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshOffset = (int) (64 * density);
        refreshViewSize = (int) (32 * density);
        refreshView = new ProgressBar(context);
        refreshView.setIndeterminate(true);
        refreshView.setVisibility(INVISIBLE);
        addView(refreshView);
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh: the child moves back to the top and the spinner hides. */
    public void finishRefresh() {
        refreshing = false;
        moveTo(0);
    }

    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View child = target();
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        int spec = MeasureSpec.makeMeasureSpec(refreshViewSize, MeasureSpec.EXACTLY);
        refreshView.measure(spec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = target();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // The spinner sits in the band the child uncovers while it is pulled down, never under it.
        int left = (r - l - refreshViewSize) / 2;
        int top = getPaddingTop() + (refreshOffset - refreshViewSize) / 2;
        refreshView.layout(left, top, left + refreshViewSize, top + refreshViewSize);
    }

    private boolean canPull() {
        View child = target();
        return isEnabled() && !refreshing && child != null && !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging && canPull() && dy > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Half the finger's travel past the slop, at most twice the refresh offset.
                    int pulled = (int) ((dy - touchSlop) / 2);
                    moveTo(Math.max(0, Math.min(pulled, refreshOffset * 2)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshOffset) {
                        refreshing = true;
                        moveTo(refreshOffset);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        moveTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The offset changes at once here, while QMUI animates the child and spinner to it with a
     * scroller.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        View child = target();
        if (child != null) {
            child.setTranslationY(offset);
        }
        int refreshTop = offset - refreshOffset;
        refreshView.setTranslationY(refreshTop);
        refreshView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (listener != null) {
            listener.onMoveTarget(offset);
            listener.onMoveRefreshView(refreshTop);
        }
    }
}
