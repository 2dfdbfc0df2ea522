package com.landaren.taltavia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.landaren.taltavia.widget.wheelView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of the bottom picker dialog: three rows, the chosen one in the middle. Its listener
 * counts indexes from the blank row above the first item (OFFSET), so item i is reported as
 * i + OFFSET together with its text.
 */
public class WheelView extends com.landaren.taltavia.widget.wheelView.WheelView {
    public static final int OFFSET = 1;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final List<String> items = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        visibleItems = OFFSET * 2 + 1;
    }

    @Override
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        super.setItems(list);
    }

    public void setSeletion(int position) {
        setCurrentPosition(position);
    }

    public void setOnWheelViewListener(final OnWheelViewListener listener) {
        setListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                listener.onSelected(position + OFFSET, items.get(position));
            }
        });
    }
}
