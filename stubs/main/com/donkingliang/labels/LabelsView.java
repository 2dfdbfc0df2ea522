// Stand-in for LabelsView (com.donkingliang.labels, not served): only the members this app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Shows one TextView per label, in rows that wrap. */
public class LabelsView extends ViewGroup {
    private final int mWordMargin, mLineMargin;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Word and line gaps are fixed at 6dp, and attrs is not read for them, whereas the library
        // takes both from its wordMargin and lineMargin XML attributes.
        mWordMargin = dp(6);
        mLineMargin = dp(6);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            // Text size and padding are fixed here, whereas the library takes label text size,
            // colour and padding from XML attributes.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(dp(6), dp(2), dp(6), dp(2));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            final T data = labels.get(i);
            final int position = i;
            label.setOnClickListener(v -> onLabelClick((TextView) v, data, position));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * With a listener the labels select singly: a tap selects its label and clears the others, a
     * tap on the selected label clears it; then the listener is told.
     */
    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    private void onLabelClick(TextView label, Object data, int position) {
        if (mLabelClickListener == null) return;
        // In this stub, selecting depends only on whether a listener is set, whereas the library
        // selects by its select type (none by default) and calls the listener either way.
        boolean select = !label.isSelected();
        clearAllSelect();
        label.setSelected(select);
        mLabelClickListener.onLabelClick(label, data, position);
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + mWordMargin + cw > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + mLineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + cw;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mWordMargin;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
