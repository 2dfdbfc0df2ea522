/*
 * EditText that shows a clear icon at its right end while it is focused and non-empty, and empties
 * the text when that area is tapped. It registers itself as its own text, focus and touch
 * listener. Its public setOnFocusChangeListener and setOnTouchListener are overridden so that
 * outside listeners are stored and called from its own handlers rather than replacing it. The icon
 * is the right compound drawable from the layout, or a default drawable if there is none.
 */
package com.norderen.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.support.v7.widget.AppCompatEditText;

import res.DimenRes;
import res.DrawableIds;

import utils.ResourceUtils;

/**
 * 带删除功能的EditText
 */
public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * Kept so it can be put back into the right compound slot each time the icon is shown again.
     */
    private Drawable clearDrawable;
    private View.OnFocusChangeListener outerFocusListener;
    private View.OnTouchListener outerTouchListener;
    private CloseClickListener closeClickListener;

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

    /**
     * 初始化操作
     */
    private void initView() {
        //初始化clearDrawable
        clearDrawable = getCompoundDrawables()[2];
        // Used when the layout sets no right drawable.
        if (clearDrawable == null) {
            //获取删除图标
            clearDrawable = ResourceUtils.getDrawable(DrawableIds.circle_close_img);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables needs explicit bounds; without them the icon would be drawn
            // with zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        //设置图标和文字间的间距
        setCompoundDrawablePadding((int) getResources().getDimension(DimenRes.album_dp_6));

        //添加文本内容变化监听器
        addTextChangedListener(this);
        //将自身设为焦点监听，外部监听另行保存
        super.setOnFocusChangeListener(this);
        //将自身设为触摸监听，外部监听另行保存
        super.setOnTouchListener(this);
    }

    /**
     * 设置清除图标显示或隐藏
     */
    private void setClearIconVisible(boolean isVisible) {
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = clearDrawable;
        } else {
            rightDrawable = null;
        }
        // Keeps the left, top and bottom drawables and replaces only the right one.
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The icon shows only when focus is gained and text is present.
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));

        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(view, hasFocus);
        }
    }

    /**
     * 显示和隐藏图标
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Checking focus means text set while unfocused does not show the icon.
        setClearIconVisible(isFocused() && !TextUtils.isEmpty(s));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // The tap zone is the icon width plus the right padding. For example, with width 600,
            // padding 20 and icon 48, any x above 532 counts.
            boolean tappedX = event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (tappedX) {
                // Only ACTION_UP clears the text, but every event in the zone is consumed, so a
                // press there does not move the cursor and the outer listener does not see it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (closeClickListener != null) {
                        closeClickListener.onClose();
                    }
                }
                return true;
            }
        }
        // Outside the zone the outer listener may consume the event; returning false lets the
        // EditText handle the touch normally.
        if ((outerTouchListener != null && outerTouchListener.onTouch(v, event))) {
            return true;
        }
        return false;
    }

    public void setCloseClickListener(CloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Stored instead of passed to super, because replacing the real listener would stop the
        // icon from toggling on focus changes.
        outerFocusListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Stored for the same reason; onTouch forwards to it only for touches outside the clear
        // zone.
        outerTouchListener = l;
    }

    public interface CloseClickListener {
        void onClose();
    }
}
