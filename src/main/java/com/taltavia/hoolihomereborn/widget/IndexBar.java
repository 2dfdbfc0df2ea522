/*
 * Letters are stacked from the top padding in equal cells. onDraw and onTouchEvent both use
 * cellHeight, so a finger's y maps to the same cell that is drawn there. touched holds the
 * highlighted index while a finger is down and is -1 otherwise. The listener fires only when that
 * index changes.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of index letters. Touching or dragging over it reports the letter under the
 * finger (once per change), so the list beside it can jump to that section.
 */
public class IndexBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChanged(int position, String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    private int touched = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        // Clears the highlight because the old index may not exist in the new list.
        touched = -1;
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cell = cellHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this baseline centres the glyphs vertically inside each cell.
        float baseline = (cell - metrics.ascent - metrics.descent) / 2;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touched ? Color.parseColor("#FF523D") : Color.parseColor("#666666"));
            canvas.drawText(letters.get(i), getWidth() / 2f, getPaddingTop() + i * cell + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With top padding 10 and cells of 23 px, a touch at y 100 gives 90 / 23 = 3.9,
                // truncated to index 3; touches above or below the letters are clamped to the
                // first or last.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // Dragging within one cell reports nothing more.
                if (index != touched) {
                    touched = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(index, letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float cellHeight() {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A cell is the font spacing plus 40 percent, shrunk when the letters would not fit
        // otherwise: 26 letters in 600 px of content get at most about 23 px each.
        float natural = paint.getFontSpacing() * 1.4f;
        return letters.isEmpty() ? natural : Math.min(natural, height / letters.size());
    }
}
