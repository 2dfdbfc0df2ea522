package com.landaren.hooliutil.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spaces a list, all values in dp: left/top/right/bottom is the margin around the whole list and
 * space the gap between neighbouring items. In a vertical list every item gets left and right,
 * the first gets top and the last bottom; a horizontal list swaps the axes. A grid puts space
 * between rows and between columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    protected final int left;
    protected final int top;
    protected final int right;
    protected final int bottom;
    protected final int space;

    public SpaceItemDecoration(int left, int top, int right, int bottom, int space) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spans = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spans;
            int row = position / spans;
            int lastRow = (count - 1) / spans;
            outRect.left = px(view, column == 0 ? left : space / 2);
            outRect.right = px(view, column == spans - 1 ? right : space - space / 2);
            outRect.top = px(view, row == 0 ? top : space);
            outRect.bottom = px(view, row == lastRow ? bottom : 0);
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.top = px(view, top);
            outRect.bottom = px(view, bottom);
            outRect.left = px(view, position == 0 ? left : space);
            outRect.right = px(view, position == count - 1 ? right : 0);
        } else {
            outRect.left = px(view, left);
            outRect.right = px(view, right);
            outRect.top = px(view, position == 0 ? top : space);
            outRect.bottom = px(view, position == count - 1 ? bottom : 0);
        }
    }

    /** Equal when all five values are, so remove-then-add replaces an earlier copy. */
    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        SpaceItemDecoration other = (SpaceItemDecoration) o;
        return left == other.left && top == other.top && right == other.right
                && bottom == other.bottom && space == other.space;
    }

    @Override
    public int hashCode() {
        return (((left * 31 + top) * 31 + right) * 31 + bottom) * 31 + space;
    }

    protected static int px(View view, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics()));
    }
}
