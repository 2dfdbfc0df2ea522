/*
 * Draws a fixed column of 27 index labels in equal cells and maps touches to those cells. While a
 * finger is down or dragging, the cell under it is highlighted, reported to the listener and shown
 * in an optional TextView, each only when the cell changes. Lifting or cancelling clears the
 * highlight and hides that TextView.
 */
package com.landaren.taltavia.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: a column A-Z and #. Touching or dragging over it reports the letter under the finger
 * (once per change) and shows it large in the TextView given by setTextView while the finger is
 * down.
 */
public class SlideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index into LETTERS of the highlighted cell, or -1 when no finger is down.
     */
    private int choose = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The view that shows the touched letter; it is hidden when the finger lifts. */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private float cellHeight() {
        // The inner height is split into 27 equal cells: a 540 px view with no padding gives 20 px
        // per cell.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is twice the 12 sp text size plus padding, so 36 px text at scale 3 gives 72 px.
        // Height simply follows the parent's spec.
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this offset centres each label vertically within its cell.
        float baseline = (cell - metrics.ascent - metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF523D") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, getPaddingTop() + i * cell + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                // A zero height, or padding larger than the height, leaves no usable cells, so the
                // touch is consumed without choosing a cell.
                if (cell <= 0) {
                    return true;
                }
                // With 20 px cells, a touch at y = 105 gives index 5, the sixth label. Dragging
                // above or below the bar clamps to the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                setBackgroundColor(Color.parseColor("#1F000000"));
                // Only a change of cell fires the listener and redraws, so dragging within one
                // cell reports it once.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                invalidate();
                return true;
            default:
                // Every event is consumed, so the view keeps receiving the rest of the gesture.
                return true;
        }
    }
}
