/*
 * A text view that trims the space above and below its glyphs. Every constructor turns off font
 * padding. Each draw measures the text's bounds, sets negative top and bottom padding from the gap
 * between the font metrics and those bounds, and then runs the normal drawing.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 用于去除textView默认给文字增加的padding值，以及上下adjust行为
 */
public class RemovePaddingTextView  extends AppCompatTextView {
    /**
     * Filled once, on the first draw, from the paint as it is then. Later changes to text size or
     * typeface do not refresh it.
     */
    Paint.FontMetricsInt fontMetricsInt;
    private Rect bounds = new Rect();

    public RemovePaddingTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public RemovePaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public RemovePaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fontMetricsInt == null) {
            fontMetricsInt = new Paint.FontMetricsInt();
            TextPaint paint = getPaint();
            paint.getFontMetricsInt(fontMetricsInt);
        }
        // Bounds are measured over the whole text on every draw, so new text gets new padding.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);

        //TOP ： 这里 0 代表默认的 padding左值  fontMetricsInt.asc 类似行高的值
        //BOTTOM ：0 代表默认的 padding右值  bounds.bottom 实际文字高度
        this.setPadding(0,
                (int) (fontMetricsInt.ascent - bounds.top - 0.5),
                0,
                -(int) (fontMetricsInt.descent - bounds.bottom + 0.5));

        super.onDraw(canvas);
    }
}
