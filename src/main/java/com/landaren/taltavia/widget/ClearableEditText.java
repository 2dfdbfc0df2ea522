/*
 * Adds a clear icon on the right of an EditText that shows only while the field is focused and
 * holds text; tapping the icon empties the field. The view registers itself as its own focus
 * listener, touch listener and text watcher. The public focus and touch setters store the caller's
 * listener instead, and the internal handlers forward to it, so both keep working. Every
 * visibility change goes through setClearIconVisible, which swaps the right compound drawable and
 * notifies ImgStatusChangeLisenter.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带删除功能的EditText: while focused and not empty it shows a clear icon on the right; tapping the
 * icon empties the field. ImgStatusChangeLisenter hears whenever the icon is shown or hidden.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * Either the right drawable from the layout or the drawn ClearDrawable. It is kept while
     * hidden so it can be put back.
     */
    private Drawable clearDrawable;
    private View.OnFocusChangeListener outerFocusListener;
    private View.OnTouchListener outerTouchListener;
    private ImgStatusChangeLisenter imgStatusChangeLisenter;

    public interface ImgStatusChangeLisenter {
        void imgStatusChange(boolean show);
    }

    public ClearableEditText(Context context) {
        super(context);
        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // A right drawable given in the layout is used in preference to the drawn clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            // 18 dp converted to pixels and truncated; at density 2 that is 36 px.
            clearDrawable = new ClearDrawable((int) (18 * getResources().getDisplayMetrics().density));
        }
        // Bounds must be set here because setCompoundDrawables draws each drawable with the bounds
        // it already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden; no listener is registered yet, so this first change is not reported.
        setClearIconVisible(false);
        addTextChangedListener(this);
        // super is called because this class's own setters would only store the view as its outer
        // listener instead of registering it.
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
    }

    public void setImgStatusChangeLisenter(ImgStatusChangeLisenter lisenter) {
        this.imgStatusChangeLisenter = lisenter;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
        // The listener is told on every call, even when the visibility did not change.
        if (imgStatusChangeLisenter != null) {
            imgStatusChangeLisenter.imgStatusChange(visible);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the setText("") from a tap on the icon, which hides the
        // icon again.
        setClearIconVisible(isFocused() && !TextUtils.isEmpty(s));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This one method serves both TextView's protected onTextChanged and TextWatcher's, since
        // their signatures match; calling super keeps TextView's own handling.
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hit zone is the icon's width measured in from the right padding edge. Example: with
        // width 300, right padding 10 and an 18 px icon, touches with x above 272 count.
        if (getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // While the icon shows, every event in that zone is consumed, so neither the outer
            // listener nor the EditText's own touch handling sees it; only the lift clears the
            // text.
            return true;
        }
        // Outside the zone the outer listener decides; with no listener, false lets the EditText
        // handle the touch normally.
        return outerTouchListener != null && outerTouchListener.onTouch(v, event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        outerFocusListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        outerTouchListener = l;
    }

    /** Grey circle with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            // The icon is drawn from its bounds, not from size, so it scales to whatever bounds
            // are set. Example at 36 px: radius 18, stroke 3.6 and cross arms reaching 7.2 px from
            // the centre on each axis.
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float r = Math.min(getBounds().width(), getBounds().height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#C2C2C2"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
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
            // Translucent because the corners outside the circle are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
