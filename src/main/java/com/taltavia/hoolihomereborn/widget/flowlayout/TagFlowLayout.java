/*
 * setTagAdapter builds one child per adapter position and seeds the selection. Clicks go to
 * toggle, which updates the selected positions and asks the adapter to restyle every child.
 * onMeasure and onLayout apply the same wrapping rule, with an equal gap between tags and between
 * lines, so the measured size matches where the children are laid out.
 */
package com.taltavia.hoolihomereborn.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.taltavia.hoolihomereborn.adapter.TagAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lays its tags out left to right, wrapping into new lines. Tapping a tag toggles it; with a
 * maximum of 1 a tap moves the selection, with a larger maximum further taps are ignored once it
 * is reached, and -1 means no limit. Unavailable tags do not react. Every change reports the
 * selected positions.
 */
public class TagFlowLayout extends ViewGroup {

    public interface OnSelectListener {
        void onSelect(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener listener;
    private int maxSelectCount = -1;
    /**
     * Holds child positions in insertion order, so the reported set lists positions in the order
     * they were picked.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private final int gap;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the selection by editing the set.
        return new LinkedHashSet<>(selected);
    }

    public void setTagAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(getContext(), i);
            // A tag counts as initially selected only if the adapter marks it both selected and
            // enabled; no selection callback runs here.
            if (adapter.isSelected(i) && adapter.isEnabled(i)) {
                selected.add(i);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            addView(view);
        }
    }

    private void toggle(int position) {
        if (adapter == null || !adapter.isEnabled(position)) {
            return;
        }
        if (selected.contains(position)) {
            // Tapping a selected tag deselects it whatever the maximum; the int is boxed, so this
            // removes the value, not an index.
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            return;
        }
        // Every child is restyled, not just the tapped one, because the single-choice case may
        // also have cleared another tag.
        for (int i = 0; i < getChildCount(); i++) {
            adapter.setSelected(getChildAt(i), i, selected.contains(i));
        }
        if (listener != null) {
            listener.onSelect(new LinkedHashSet<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // lineWidth > 0 keeps a tag wider than the space on its own line instead of leaving an
            // empty line. With a width of 300, a gap of 8 and tags 120 wide, two tags give a
            // lineWidth of 256. The third would need 376, so it wraps, and usedWidth becomes 248
            // once the trailing gap is dropped.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth - gap);
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last line, which the loop never wraps.
        usedWidth = Math.max(usedWidth, lineWidth - gap);
        height += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as in onMeasure: x minus the left padding equals lineWidth there, and
            // maxRight minus the left padding equals the measured maxWidth when the width matches
            // the spec.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
