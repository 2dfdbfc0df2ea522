/*
 * Moves the wrapped content with the finger by scrolling this layout, so a header laid out above
 * the top edge slides into view. Touches are watched in onInterceptTouchEvent until a mostly
 * vertical move starts at the matching end of the content. The gesture is then taken and followed
 * in onTouchEvent. On release it refreshes, reports load-more or springs back, and pulling stays
 * off during a refresh until onFinishFreshAndLoad.
 */
package com.landaren.taltavia.widget.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

/**
 * 下拉刷新: wraps the content from the layout. Pulling the content down past the header's height
 * and letting go refreshes (header stays shown until onFinishFreshAndLoad); pulling it up at its
 * end and letting go reports load-more to an OnFreshListener.
 */
public class XPullDownView extends FrameLayout {

    /** Both pull directions; see XpullRefreshListener for a do-nothing base. */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** Pull down to refresh only. */
    public interface OnRefereshListener {
        void onRefresh();
    }

    /**
     * Content moves half as far as the finger: a 100 px drag moves it 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int SPRING_DURATION = 300;

    private final int touchSlop;
    /**
     * How far the content must be pulled up to load more: 50 dp, or 150 px at density 3.
     */
    private final int loadMoreLimit;
    private NorderenHeader header;
    private View headerView;
    private OnFreshListener freshListener;
    private OnRefereshListener refereshListener;
    private boolean refreshing;
    private boolean dragging;
    private boolean pullingDown;
    private float downX;
    private float downY;
    private float lastY;
    /** Distance the content is moved: positive shows the header, negative is a pull-up. */
    private float offset;
    private ValueAnimator springAnimator;

    public XPullDownView(Context context) {
        this(context, null);
    }

    public XPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadMoreLimit = (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setHeader(NorderenHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(getContext(), this);
        // Inserted at index 0 so the header is the first child and the content is drawn over it.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnFreshListener listener) {
        this.freshListener = listener;
        // A listener needs a header, so a default NorderenHeader is created when none was set.
        ensureHeader();
    }

    public void setOnRefereshListener(OnRefereshListener listener) {
        this.refereshListener = listener;
        ensureHeader();
    }

    /** Ends a refresh or load-more: the header hides and the content moves back. */
    public void onFinishFreshAndLoad() {
        // Only a running refresh resets the header. The spring back runs in every case, and
        // springTo skips it when the content is already at 0.
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.onFinishAnim();
            }
        }
        springTo(0);
    }

    /** The name the study-apartment screens use for onFinishFreshAndLoad. */
    public void finishRefresh() {
        onFinishFreshAndLoad();
    }

    private void ensureHeader() {
        if (header == null) {
            setHeader(new NorderenHeader());
        }
    }

    private int headerHeight() {
        return headerView != null ? headerView.getMeasuredHeight() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header sits just above the content and comes into view as the content moves down.
        if (headerView != null) {
            int height = headerView.getMeasuredHeight();
            // Placed from -height to 0, fully above the visible area until the content scroll
            // reveals it.
            headerView.layout(getPaddingLeft(), -height, getPaddingLeft() + headerView.getMeasuredWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true once a drag starts takes the rest of the gesture from the child, which
        // then receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                    return true;
                }
                // lastY was set when the drag started, so the first move adds only the distance
                // travelled after that point.
                offset += (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                // A pull stays on its side: a pull-down cannot turn into a pull-up and back.
                offset = pullingDown ? Math.max(offset, 0) : Math.min(offset, 0);
                moveTo(offset);
                if (pullingDown && header != null) {
                    // The header gets the whole-pixel offset and whether the pull has passed the
                    // header's own height, the point at which a release would refresh.
                    header.onDrag((int) offset, offset >= headerHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        // No pulling during a refresh, without a header or without any listener. A pull-up also
        // needs an OnFreshListener, which checkStartDrag checks.
        return isEnabled() && !refreshing && header != null
                && (freshListener != null || refereshListener != null);
    }

    /** Starts a drag when the move is mostly vertical and the content is at the matching end. */
    private void checkStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        // The move must pass the touch slop and be at least as vertical as horizontal: with a slop
        // of 24, dy 30 and dx 10 start a drag, while dy 20 does not.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        // Pulling down needs the content already at its top. Pulling up needs an OnFreshListener
        // and the content at its bottom. Any other move stays with the child.
        if (dy > 0 && !canContentScroll(-1)) {
            pullingDown = true;
        } else if (dy < 0 && freshListener != null && !canContentScroll(1)) {
            pullingDown = false;
        } else {
            return;
        }
        // A spring still running is stopped, so the drag continues from where the content is now.
        if (springAnimator != null) {
            springAnimator.cancel();
        }
        dragging = true;
        lastY = ev.getY();
        // Stops ancestors from taking the gesture while it is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void onRelease() {
        // A refresh needs a pull of at least the header height, and a header that has a height. A
        // 150 px header pulled to 160 springs back to 150 and stays shown while both listeners are
        // told.
        if (pullingDown && offset >= headerHeight() && headerHeight() > 0) {
            refreshing = true;
            springTo(headerHeight());
            header.onStartAnim();
            if (freshListener != null) {
                freshListener.onRefresh();
            }
            if (refereshListener != null) {
                refereshListener.onRefresh();
            }
        } else if (!pullingDown && -offset >= loadMoreLimit && freshListener != null) {
            // A pull-up of at least loadMoreLimit; unlike a refresh, the content springs back at
            // once.
            springTo(0);
            freshListener.onLoadmore();
        } else {
            // A pull that fell short resets the header before the content returns.
            if (pullingDown && header != null) {
                header.onFinishAnim();
            }
            springTo(0);
        }
    }

    private void moveTo(float value) {
        offset = value;
        // The scroll is the negated offset: offset 80 scrolls to y = -80, which moves the content
        // 80 px down and exposes the header.
        scrollTo(0, (int) -value);
    }

    private void springTo(float target) {
        if (springAnimator != null) {
            springAnimator.cancel();
        }
        // Skips a zero-length animation; the cancel above has already stopped any running spring.
        if (offset == target) {
            return;
        }
        springAnimator = ValueAnimator.ofFloat(offset, target);
        springAnimator.setDuration(SPRING_DURATION);
        springAnimator.setInterpolator(new DecelerateInterpolator());
        springAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        springAnimator.start();
    }

    /** Whether the content under the finger can still scroll in the direction (-1 up, 1 down). */
    private boolean canContentScroll(int direction) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Children are checked from the last drawn down, skipping the header. The down point
            // is converted into each child's coordinates, including this view's scroll.
            if (child != headerView && canScroll(child, direction, downX + getScrollX() - child.getLeft(),
                    downY + getScrollY() - child.getTop())) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        // If this view cannot scroll, any child under the point that can is enough; children are
        // searched with the same coordinate conversion.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (canScroll(child, direction, x + group.getScrollX() - child.getLeft(),
                        y + group.getScrollY() - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }
}
