package com.landaren.taltavia.widget.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a timeline: a marker with a line before it and a line after it. The lines run along
 * the view's longer side, so a wide view draws a horizontal timeline and a tall one a vertical one.
 * Which lines show depends on the step's LineType (the first step has no start line, the last no
 * end line).
 */
public class TimeLineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private final float lineWidth;
    private Drawable marker;
    private int startLineColor = Color.parseColor("#E5E5E5");
    private int endLineColor = Color.parseColor("#E5E5E5");
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = (int) (18 * density);
        lineWidth = Math.max(1f, 1.5f * density);
        linePaint.setStrokeWidth(lineWidth);
        markerPaint.setColor(Color.parseColor("#C2C2C2"));
    }

    /** The LineType of the step at position in a list of totalSize steps. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.BEGIN;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    /** Shows or hides the start and end lines for the LineType. */
    public void initLine(int viewType) {
        showStartLine = (viewType & LineType.BEGIN) == 0;
        showEndLine = (viewType & LineType.END) == 0;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setStartLine(int color, int viewType) {
        startLineColor = color;
        initLine(viewType);
    }

    public void setEndLine(int color, int viewType) {
        endLineColor = color;
        initLine(viewType);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        boolean horizontal = width > height;
        int size = Math.min(markerSize, Math.min(width, height));
        int cx = left + width / 2;
        int cy = top + height / 2;
        int markerLeft = cx - size / 2;
        int markerTop = cy - size / 2;
        if (showStartLine) {
            linePaint.setColor(startLineColor);
            if (horizontal) {
                canvas.drawLine(left, cy, markerLeft, cy, linePaint);
            } else {
                canvas.drawLine(cx, top, cx, markerTop, linePaint);
            }
        }
        if (showEndLine) {
            linePaint.setColor(endLineColor);
            if (horizontal) {
                canvas.drawLine(markerLeft + size, cy, left + width, cy, linePaint);
            } else {
                canvas.drawLine(cx, markerTop + size, cx, top + height, linePaint);
            }
        }
        if (marker != null) {
            marker.setBounds(markerLeft, markerTop, markerLeft + size, markerTop + size);
            marker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, size / 2f, markerPaint);
        }
    }
}
