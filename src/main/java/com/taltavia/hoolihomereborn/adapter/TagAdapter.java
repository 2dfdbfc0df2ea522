/*
 * A plain helper, not an Android adapter. getView builds one styled TextView per position and
 * applies setSelected, which a caller can call again when a tag's state changes. Styling reads the
 * TagItem's enabled and selected flags, and disabled wins, so an unavailable tag never shows the
 * selected colour.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.widget.flowlayout.model.TagItem;

import java.util.List;

/**
 * Builds the tag views of a TagFlowLayout: one TextView (id tv_value) per TagItem, styled as
 * selected, unselected or unavailable.
 */
public class TagAdapter {

    private static final int SELECTED = Color.parseColor("#FF523D");
    private static final int NORMAL = Color.parseColor("#333333");
    private static final int DISABLED = Color.parseColor("#CCCCCC");

    private final List<TagItem> items;

    public TagAdapter(List<TagItem> items) {
        // Stores the list by reference, so later changes to it show up in every following call.
        this.items = items;
    }

    public int getCount() {
        // A null list counts as empty here, but getItem and the state methods still throw on it.
        return items == null ? 0 : items.size();
    }

    public TagItem getItem(int position) {
        return items.get(position);
    }

    public boolean isSelected(int position) {
        return getItem(position).isSelected();
    }

    public boolean isEnabled(int position) {
        return getItem(position).isEnabled();
    }

    public View getView(Context context, int position) {
        TextView view = new TextView(context);
        view.setId(R.id.tv_value);
        view.setText(getItem(position).name);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = dp(context, 12);
        int v = dp(context, 6);
        view.setPadding(h, v, h, v);
        // The view starts in the item's own selected state.
        setSelected(view, position, isSelected(position));
        return view;
    }

    /** Styles the view of position for the given state. */
    public void setSelected(View view, int position, boolean selected) {
        TextView text = (TextView) view;
        // Disabled is checked first, so the selected flag is ignored for an unavailable tag: it
        // gets grey text on the unselected background.
        if (!isEnabled(position)) {
            text.setBackgroundResource(R.drawable.bg_filter_un_select);
            text.setTextColor(DISABLED);
        } else if (selected) {
            text.setBackgroundResource(R.drawable.bg_filter_select);
            text.setTextColor(SELECTED);
        } else {
            text.setBackgroundResource(R.drawable.bg_filter_un_select);
            text.setTextColor(NORMAL);
        }
    }

    /**
     * Converts dp to whole pixels with rounding; at density 1.5, 12 dp gives 18 px and 6 dp gives
     * 9 px.
     */
    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
