package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * One thumb of a RangeSeekBar. value is its place on the track, 0 to 1; the thumb's left edge
 * is at base + unit * value, so unit is the distance it can travel. width is its (square) size,
 * maxOffset the left edge at value 1. pressLevel grows while dragged and makes the thumb a
 * little larger.
 */
public class Thumb {

    public int base;
    public int maxOffset;
    public int width;
    public float unit;
    public float value;
    public float pressLevel;

    private final View owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private int top;

    public Thumb(View owner) {
        this.owner = owner;
    }

    /**
     * x is the track's left end and centerY the track's centre line; h is the view's height and
     * lineWidth the track's length. In cell mode both thumbs share the whole track; otherwise
     * each leaves room for the other.
     */
    public void setup(int x, int centerY, int h, int lineWidth, boolean cellsMode, int resId, Context context) {
        width = Math.max(1, Math.min(h, (int) (centerY * 1.6f)));
        top = centerY - width / 2;
        base = x;
        unit = cellsMode ? lineWidth - width : lineWidth - 2 * width;
        maxOffset = base + (int) unit;
        drawable = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public void draw(Canvas canvas) {
        float grow = width * 0.1f * pressLevel;
        int left = (int) (base + unit * value - grow);
        int size = (int) (width + 2 * grow);
        int y = (int) (top - grow);
        if (drawable != null) {
            drawable.setBounds(left, y, left + size, y + size);
            drawable.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(left + size / 2f, y + size / 2f, size / 2f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawCircle(left + size / 2f, y + size / 2f, size / 2f, paint);
        }
    }

    /** True when the touch falls on the thumb, with a quarter of its size to spare. */
    public boolean hitTest(MotionEvent event) {
        float left = base + unit * value;
        float slop = width / 4f;
        return event.getX() >= left - slop && event.getX() <= left + width + slop
                && event.getY() >= top - slop && event.getY() <= top + width + slop;
    }

    public void moveTo(float to) {
        value = Math.max(0f, Math.min(1f, to));
        owner.invalidate();
    }

    public void release() {
        pressLevel = 0;
        owner.invalidate();
    }
}
