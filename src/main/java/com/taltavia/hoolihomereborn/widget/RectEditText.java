/*
 * Code-entry field that draws maxLength separate rounded boxes in place of a normal text line,
 * with one character centered in each box. onSizeChanged sizes the square boxes from the view
 * height and centers the row. onTextChanged records how many characters have been typed and which
 * box comes next, and onDraw paints all boxes grey, outlines the next box in the primary color,
 * then draws the characters. The cursor is hidden, a length filter caps input at maxLength, and
 * onSelectionChanged keeps the caret at the end.
 */
package com.taltavia.hoolihomereborn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

@SuppressLint("AppCompatCustomView")
public class RectEditText extends EditText {

    private int cornerRadius = 10;
    private OnCompleteListener completeListener;

    private float startX;

    private int itemWidth = 100;
    private int itemSpacing = 30;
    private int filledCount = 0;
    private Paint normalPaint;
    private Paint focusedPaint;
    private Paint textPaint;
    private int maxLength = 6;
    private int normalBorderColor = Color.GRAY;
    private int focusedBorderColor = Color.BLUE;
    private int textColor = Color.BLACK;
    private RectF focusedRect = new RectF();
    private int strokeWidth = 2;
    private int filledEnd = 0;
    private int textOffset = 2;

    public RectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromContext(context);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // The filter, the number of boxes and the completion check all use maxLength, so the three
        // stay consistent.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void initFromContext(Context context) {
        cornerRadius = QMUIDisplayHelper.dp2px(context, 4);
        itemSpacing = QMUIDisplayHelper.dp2px(context, 12);
        focusedBorderColor = context.getResources().getColor(R.color.colorPrimary);
        normalBorderColor = Color.parseColor("#FFCCCCCC");
        textPaint = createPaint(0, Paint.Style.FILL, textColor);
        textPaint.setTextSize(QMUIDisplayHelper.dp2px(context, 24));
        normalPaint = createPaint(strokeWidth, Paint.Style.STROKE, normalBorderColor);
        focusedPaint = createPaint(strokeWidth, Paint.Style.STROKE, focusedBorderColor);
    }

    private Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each box is a square whose side plus stroke equals the view height.
        itemWidth = h - strokeWidth;
        // Centers a row of maxLength boxes with maxLength - 1 gaps between them. For example, with
        // w 600, h 62, stroke 2 and spacing 36, each box is 60 and startX = (600 - 372 - 180) / 2
        // + 1 = 25.
        startX = (w - (itemWidth + strokeWidth) * maxLength - itemSpacing * (maxLength - 1)) / 2 + strokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawNormalBorders(canvas);
        drawFocusedBorder(canvas, filledEnd);
        drawText(canvas);
    }

    private void drawNormalBorders(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Box i starts (itemWidth + itemSpacing + strokeWidth) * i to the right of startX. The
            // half-stroke top inset keeps the outline inside the view.
            RectF rectF = new RectF(startX + (itemWidth + itemSpacing + strokeWidth) * i, strokeWidth / 2, startX + (itemWidth + itemSpacing + strokeWidth) * i + itemWidth, itemWidth + strokeWidth / 2);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, normalPaint);
        }
    }

    private void drawText(Canvas canvas) {
        for (int i = 0; i < filledCount; i++) {
            Rect bounds = new Rect();
            // Each character is measured so it can be centered in its box, moved left by
            // textOffset, with its baseline half its height below the middle of the box.
            textPaint.getTextBounds(String.valueOf(getText().toString().charAt(i)), 0, 1, bounds);
            canvas.drawText(String.valueOf(getText().toString().charAt(i)),
                startX + (itemWidth + itemSpacing + strokeWidth) * i + (itemWidth - bounds.width()) / 2 - textOffset, (itemWidth + strokeWidth) / 2 + bounds.height() / 2, textPaint);
        }
    }

    private void drawFocusedBorder(Canvas canvas, int pos) {
        // Once every box is filled, no box is highlighted.
        if (pos > maxLength - 1) { return; }
        focusedRect.set(startX + (itemWidth + itemSpacing + strokeWidth) * pos, strokeWidth / 2,
            startX + pos * (itemWidth + itemSpacing + strokeWidth) + itemWidth, itemWidth + strokeWidth / 2);
        canvas.drawRoundRect(focusedRect, cornerRadius, cornerRadius, focusedPaint);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // filledEnd is the index just after the latest change, which is the box to highlight next.
        // Typing a third character gives 2 + 1 = 3, so the fourth box is outlined.
        filledEnd = start + lengthAfter;
        filledCount = text.toString().length();
        invalidate();
        // Fires each time the text reaches maxLength characters, including after a deletion
        // followed by retyping.
        if (completeListener != null && filledCount == maxLength) {
            completeListener.onComplete(this.getText().toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret is moved to the end of the text, so typing and deleting only affect
        // the last box. A range selection is left unchanged.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
