/*
 * Draws a horizontal track with two draggable thumbs that select a sub-range of [rangeMin,
 * rangeMax]. Each Thumb stores its position as a fraction from 0 to 1 in value. setRange moves a
 * negative range up by offsetMin and sets the step sizes, setCurrentRange turns real numbers into
 * fractions, and getCurrentRange turns them back. onSizeChanged computes the track geometry and
 * sets up both thumbs, onTouchEvent chooses a thumb on press and moves it while keeping the
 * minimum gap, and onDraw paints everything from this shared state.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class RangeSeekBar extends View {

    private Paint paint = new Paint();

    private int seekBarResId;
    private int cornerRadius;
    /**
     * Both this and sidePadding are in dp and are converted with dp2px in onSizeChanged.
     */
    private static final int trackHeight = 4;
    private static final int sidePadding = 15;
    private int trackTop;
    private int trackBottom;
    private int trackWidth;
    private int trackLeft;
    private int trackRight;

    private RectF trackRect = new RectF();
    private RectF selectedRect = new RectF();
    /**
     * Pixel x where the lighter overlay starts, recomputed in each onDraw from offset. In stepped
     * mode onTouchEvent also uses it as the lowest position the left thumb can move to.
     */
    private float thumbX;
    private float offset;

    private int trackBackgroundColor;
    private int trackColor;
    private int primaryColor;

    /**
     * Number of steps the track is divided into. A value of 1 means free dragging, and any value
     * above 1 snaps the thumbs to multiples of stepUnit.
     */
    private int segmentCount = 1;

    private float stepUnit; //每段的单位长度
    private int stepCount; // 最小间隔对应的段数

    private Thumb activeThumb;
    private Thumb leftThumb = new Thumb(this);
    private Thumb rightThumb = new Thumb(this);

    /**
     * Stored after the offsetMin shift, so both are at least 0.
     */
    public float rangeMax;
    public float rangeMin;
    /**
     * Amount added to a negative minimum so the stored range starts at 0. getCurrentRange
     * subtracts it again.
     */
    private float offsetMin;
    /**
     * Smallest allowed gap between the thumbs, as a fraction of the range.
     */
    private float minInterval;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        primaryColor = context.getResources().getColor(R.color.colorPrimary);
        trackBackgroundColor = Color.RED;
        trackColor = Color.parseColor("#EEEEEE");
        offset = 0;
        // setRange must run before setCurrentRange, which needs rangeMin, rangeMax and a stepCount
        // of at least 1. Here 100 steps give stepUnit 0.01 and a gap of 100 on 10000 gives 0.01,
        // so stepCount is 1.
        setRange(0, 10000, 100, 100);
        setCurrentRange(0, 10000, 0);
        setSeekBarResId(R.drawable.ic_seekbar);
    }

    public float[] getCurrentRange() {
        // Turns fractions back into real numbers. On range 0..10000 a value of 0.25 gives 2500.
        // For setRange(-50, 50, ...) the range is stored as 0..100 with offsetMin 50, so a value
        // of 0.5 gives 0 + 50 - 50 = 0.
        float left = rangeMin + leftThumb.value * (rangeMax - rangeMin) - offsetMin;
        float right = rangeMin + rightThumb.value * (rangeMax - rangeMin) - offsetMin;
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // offset is in range units, so an offset of 2500 on a range of 10000 puts thumbX a quarter
        // of trackWidth to the right of trackLeft.
        thumbX = trackLeft + offset / (rangeMax - rangeMin) * trackWidth;

        selectedRect.set(thumbX, trackTop, trackRight, trackBottom);

        paint.setStyle(Paint.Style.FILL);

        // 原始圆角矩形
        paint.setColor(trackBackgroundColor);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        // 向右移动后圆角矩形
        paint.setColor(trackColor);
        canvas.drawRoundRect(selectedRect, cornerRadius, cornerRadius, paint);

        // 拖动后深色矩形
        paint.setColor(primaryColor);
        // The primary-colored span runs between the centers of the two thumbs, each found as base
        // plus half the thumb width plus unit times value.
        canvas.drawRect(leftThumb.base + leftThumb.width / 2 + leftThumb.unit * leftThumb.value, trackTop,
            rightThumb.base + rightThumb.width / 2 + rightThumb.unit * rightThumb.value, trackBottom, paint);

        // 滑块
        leftThumb.draw(canvas);
        rightThumb.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        float heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Limits the height to width / 1.8. For example, a width of 360 with a height of 300 is
        // measured as 360 x 200. Otherwise the default measuring is used.
        if (heightSize * 1.8f > widthSize) {
            setMeasuredDimension(widthSize, (int) (widthSize / 1.8f));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackLeft = QMUIDisplayHelper.dp2px(getContext(), sidePadding);
        trackRight = w - trackLeft;
        // The track is centered vertically on y = trackLeft, the side padding. At density 3,
        // trackLeft is 45 px and the 12 px track runs from 39 to 51.
        trackTop = trackLeft - QMUIDisplayHelper.dp2px(getContext(), trackHeight) / 2;
        trackBottom = QMUIDisplayHelper.dp2px(getContext(), trackHeight) / 2 + trackLeft;
        trackWidth = trackRight - trackLeft;
        trackRect.set(trackLeft, trackTop, trackRight, trackBottom);

        // 圆角半径根据当前圆角占整个高度的百分比计算
        cornerRadius = (int) ((trackBottom - trackTop) * 0.45f);

        // Both thumbs are set up on the same track. The boolean argument is true only when
        // segmentCount is above 1.
        leftThumb.setup(trackLeft, trackLeft, h, trackWidth, !(segmentCount <= 1), seekBarResId, getContext());
        rightThumb.setup(trackLeft, trackLeft, h, trackWidth, !(segmentCount <= 1), seekBarResId, getContext());

        // In free mode the right thumb's base and maxOffset are moved right by one left-thumb
        // width. The free-mode drag formulas in onTouchEvent subtract that width again.
        if (segmentCount == 1) {
            rightThumb.base += leftThumb.width;
            rightThumb.maxOffset += leftThumb.width;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent views from taking over the gesture while a thumb is being dragged.
                // This is undone on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                // When the right thumb is at the far end (value 1) and the left thumb is also hit,
                // the left thumb is chosen so the pair can still be pulled apart.
                if (rightThumb.value >= (float) 1 && leftThumb.hitTest(event)) {
                    activeThumb = leftThumb;
                    return true;
                } else if (rightThumb.hitTest(event)) {
                    activeThumb = rightThumb;
                    return true;
                } else if (leftThumb.hitTest(event)) {
                    activeThumb = leftThumb;
                    return true;
                } else {
                    // A press on neither thumb returns false, so this view receives no MOVE or UP
                    // events for that gesture.
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // pressLevel rises by 0.1 on each move event, up to a maximum of 1.
                activeThumb.pressLevel = activeThumb.pressLevel >= (float) 1 ? 1 : activeThumb.pressLevel + 0.1f;
                if (activeThumb == leftThumb) {
                    int leftIndex;
                    int rightIndex;
                    float leftTo = 0;
                    // Stepped mode turns x into a fraction that is no lower than thumbX, snaps it
                    // to the nearest step, then lowers the index until it is at least stepCount
                    // steps below the right thumb. With 100 steps, stepCount 1 and the right thumb
                    // at 0.50, a drag to 0.56 rounds to index 56 and drops to 49, giving 0.49.
                    if (segmentCount > 1) {
                        if (x < thumbX) {
                            leftTo = (thumbX - trackLeft) * 1.0f / trackWidth;
                        } else if (x >= trackLeft) {
                            leftTo = (x - trackLeft) * 1.0f / trackWidth;
                        }
                        leftIndex = Math.round(leftTo / stepUnit);

                        rightIndex = Math.round(rightThumb.value / stepUnit);

                        leftTo = leftIndex * stepUnit;

                        // If the index drops below 0 the loop stops, and leftTo keeps the last
                        // non-negative step.
                        while (leftIndex > rightIndex - stepCount) {
                            leftIndex -= 1;
                            if (leftIndex >= 0) {
                                leftTo = leftIndex * stepUnit;
                            } else {
                                break;
                            }
                        }
                    } else {
                        if (x < trackLeft) {
                            leftTo = 0;
                        } else {
                            // Free mode divides by the track width minus one thumb width. The
                            // result is then capped at minInterval below the right thumb.
                            leftTo = (x - trackLeft) * 1.0f / (trackWidth - rightThumb.width);
                        }
                        if (leftTo > rightThumb.value - minInterval) {
                            leftTo = rightThumb.value - minInterval;
                        }
                    }
                    leftThumb.moveTo(leftTo);
                } else if (activeThumb == rightThumb) {
                    int leftIndex;
                    int rightIndex;
                    float rightTo = 1.0f;
                    if (segmentCount > 1) {
                        if (x > trackRight) {
                            rightTo = 1.0f;
                        } else {
                            rightTo = (x - trackLeft) * 1.0f / trackWidth;
                        }

                        // Snaps the right thumb the same way, raising the index until it is at
                        // least stepCount steps above the left thumb. Here leftIndex holds the
                        // right thumb's step and rightIndex holds the left thumb's.
                        leftIndex = Math.round(rightTo / stepUnit);

                        rightIndex = Math.round(leftThumb.value / stepUnit);

                        rightTo = leftIndex * stepUnit;

                        while (leftIndex < stepCount + rightIndex) {
                            leftIndex += 1;
                            if (leftIndex <= (rangeMax - rangeMin)) {
                                rightTo = leftIndex * stepUnit;
                            } else {
                                break;
                            }
                        }

                    } else {
                        if (x > trackRight) {
                            rightTo = 1.0f;
                        } else {
                            // Free mode removes the left-thumb width that onSizeChanged added to
                            // the right thumb's base. The result is kept at least minInterval
                            // above the left thumb.
                            rightTo = (x - trackLeft - leftThumb.width) * 1.0f / (trackWidth - leftThumb.width);
                        }
                        if (rightTo < leftThumb.value + minInterval) {
                            rightTo = leftThumb.value + minInterval;
                        }
                    }
                    rightThumb.moveTo(rightTo);
                }
                // The listener gets real values from getCurrentRange on every move, and again
                // through onRangeFinished on release.
                if (this.listener != null) {
                    float[] values = this.getCurrentRange();
                    this.listener.onRangeChanged(this, values[0], values[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activeThumb.release();
                if (this.listener != null) {
                    float[] values = this.getCurrentRange();
                    this.listener.onRangeFinished(this, values[0], values[1]);
                }

                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing unless max is greater than min. For example, setRange(-50, 50, 10, 1) stores
     * offsetMin 50, a range of 0..100, minInterval 0.1, stepUnit 1 and stepCount 1.
     */
    public void setRange(float min, float max, float interval, int segment) {
        if (max > min) {
            offsetMin = 0;
            if (min < 0) {
                offsetMin = 0 - min;

                // 添加偏移量（添加偏移量使其不小于 0 开始）
                min += offsetMin;
                max += offsetMin;
            }
            rangeMin = min;
            rangeMax = max;

            // 根据间隔占范围的比例统计需要间隔的单位数
            if (!(interval >= 0 && interval < max - min)) {
                interval = 0;
            }

            if (segment < 1) {
                segment = 1;
            }

            segmentCount = segment;

            // 每段所占比例
            stepUnit = (float) 1 / segmentCount;

            // 间隔所占比例
            minInterval = interval / (max - min);

            // 最小间隔对应的段数
            stepCount = (int) ((minInterval / stepUnit) + (minInterval % stepUnit != 0 ? 1 : 0));

            // Moves one thumb so the current values meet the new minimum gap. The right thumb is
            // pushed up if there is room above the left thumb; otherwise the left thumb is pushed
            // down.
            if (segmentCount > 1) {
                if (leftThumb.value + stepUnit * stepCount <= 1 && leftThumb.value + stepUnit * stepCount > rightThumb.value) {
                    rightThumb.value = leftThumb.value + stepUnit * stepCount;
                } else if (rightThumb.value - stepUnit * stepCount >= 0 && rightThumb.value - stepUnit * stepCount < leftThumb.value) {
                    leftThumb.value = rightThumb.value - stepUnit * stepCount;
                }
            } else {
                if (leftThumb.value + minInterval <= 1 && leftThumb.value + minInterval > rightThumb.value) {
                    rightThumb.value = leftThumb.value + minInterval;
                } else if (rightThumb.value - minInterval >= 0 && rightThumb.value - minInterval < leftThumb.value) {
                    leftThumb.value = rightThumb.value - minInterval;
                }
            }

            invalidate();
        }
    }

    public void setSeekBarResId(int resId) {
        seekBarResId = resId;
    }

    /**
     * Shifts the real numbers by offsetMin and clamps them to the stored range before turning them
     * into fractions. The thumbs stay where they are while stepCount is 0, which happens when
     * setRange got an interval of 0. offset is in range units and is read by onDraw.
     */
    public void setCurrentRange(float min, float max, float offset) {
        min = min + offsetMin;
        max = max + offsetMin;
        this.offset = offset;
        if (min < rangeMin) {
            min = rangeMin;
        }
        if (max > rangeMax) {
            max = rangeMax;
        }
        if (stepCount >= 1) {
            leftThumb.value = (min - rangeMin) / (rangeMax - rangeMin);
            rightThumb.value = (max - rangeMin) / (rangeMax - rangeMin);
        }
        invalidate();
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);

        void onRangeFinished(RangeSeekBar view, float min, float max);
    }
}
