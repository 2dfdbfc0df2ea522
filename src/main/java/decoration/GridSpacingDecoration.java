/*
 * Sets each grid cell's offsets so every gap between cells equals the spacing, converted from dp
 * to pixels on each call; position % spanCount gives the column, which assumes one span per item.
 * Rows: with includeEdge the first row gets a top gap and every row a bottom gap; without it only
 * rows after the first get a top gap.
 */
package decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Equal gaps (dp) between the cells of a grid of spanCount columns; includeEdge also puts the gap
 * around the grid's outer edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int space = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                view.getResources().getDisplayMetrics()));
        int column = position % spanCount;
        if (includeEdge) {
            // Example, 3 columns, 30 px: columns get left/right 30/10, 20/20, 10/30, so each inner
            // gap is 10+20 = 30 and the outer edges 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Same split without edges: 0/20, 10/10, 20/0, so inner gaps stay 30 and outer edges
            // get none.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
