/*
 * Shows its state through the text colour and a triangle drawable placed right of the text; show
 * sets both together so they match, and Arrow redraws itself through invalidateSelf. The selected
 * flag and the colour are separate: setSelect changes only the view's selected state, and the
 * caller picks the look through showNormal, showExpanded or showSelected.
 */
package com.taltavia.hoolihomereborn.widget.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A filter tab: its text with a small triangle after it. Normal is grey with the triangle down,
 * expanded (its panel open) accent-coloured with the triangle up, selected (a filter applied)
 * accent-coloured with the triangle down. setSelect records whether a filter is applied
 * (isSelected reads it). Image-only shows the triangle without the text.
 */
public class FilterTextView extends AppCompatTextView {

    private static final int NORMAL = Color.parseColor("#333333");
    private static final int ACCENT = Color.parseColor("#FF523D");

    private final Arrow arrow = new Arrow();
    private CharSequence label;
    private boolean imageOnly;

    public FilterTextView(Context context) {
        this(context, null);
    }

    public FilterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // The triangle is 8 dp square, with half that as the gap to the text; at a density of 3
        // that is 24 px and 12 px.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        arrow.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(size / 2);
        setCompoundDrawables(null, null, arrow, null);
        // Starts grey with the triangle pointing down.
        showNormal();
    }

    public void setSelect(boolean select) {
        setSelected(select);
    }

    public void setImageOnly(boolean imageOnly) {
        // A repeated call with the same value is ignored; without this check, a second true would
        // store the empty text in label and lose the original.
        if (imageOnly == this.imageOnly) {
            return;
        }
        this.imageOnly = imageOnly;
        if (imageOnly) {
            // The current text is kept in label so that turning image-only off can put it back.
            label = getText();
            setText("");
        } else {
            setText(label);
        }
    }

    public void showNormal() {
        show(NORMAL, false);
    }

    public void showExpanded() {
        show(ACCENT, true);
    }

    public void showSelected() {
        show(ACCENT, false);
    }

    private void show(int color, boolean up) {
        setTextColor(color);
        arrow.set(color, up);
    }

    /** A filled triangle pointing down, or up. */
    private static class Arrow extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean up;

        void set(int color, boolean up) {
            paint.setColor(color);
            this.up = up;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // The triangle fills the full width and the middle half of the height: in a 24 px box
            // it spans y 6 to 18.
            float top = getBounds().top + h / 4;
            float bottom = getBounds().top + h * 3 / 4;
            path.reset();
            // Up puts the base on the bottom line and the point at the top centre; down puts the
            // base on the top line and the point at the bottom centre.
            if (up) {
                path.moveTo(getBounds().left, bottom);
                path.lineTo(getBounds().left + w, bottom);
                path.lineTo(getBounds().left + w / 2, top);
            } else {
                path.moveTo(getBounds().left, top);
                path.lineTo(getBounds().left + w, top);
                path.lineTo(getBounds().left + w / 2, bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the triangle leaves the corners of its bounds uncovered.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
