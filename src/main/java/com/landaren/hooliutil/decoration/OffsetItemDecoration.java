package com.landaren.hooliutil.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same left/top/right/bottom offset (dp), and adds space (dp, may be
 * negative to let cards overlap) before each item but the first along the list's direction.
 * Grids take the four offsets only.
 */
public class OffsetItemDecoration extends SpaceItemDecoration {

    public OffsetItemDecoration(int left, int top, int right, int bottom, int space) {
        super(left, top, right, bottom, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(px(view, left), px(view, top), px(view, right), px(view, bottom));
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (position == 0 || manager instanceof GridLayoutManager
                || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left += px(view, space);
        } else {
            outRect.top += px(view, space);
        }
    }
}
