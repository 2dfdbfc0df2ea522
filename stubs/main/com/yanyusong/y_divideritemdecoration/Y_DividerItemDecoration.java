// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration, not served): only the members this app calls.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Per-item side lines: the subclass says which sides of each position get a line, in dp. */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private Y_Divider dividerAt(View child) {
        int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
        Y_Divider divider = getDivider(position);
        return divider != null ? divider : new Y_DividerBuilder().create();
    }

    private int px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int width(Y_SideLine line) {
        return line.isHave ? px(line.widthDp) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider d = dividerAt(view);
        outRect.set(width(d.leftSideLine), width(d.topSideLine), width(d.rightSideLine), width(d.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider d = dividerAt(child);
            int left = child.getLeft() - lp.leftMargin, right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin, bottom = child.getBottom() + lp.bottomMargin;
            // horizontal lines run from left-start to right-end, vertical lines from top-start to bottom-end
            Y_SideLine l = d.leftSideLine, t = d.topSideLine, r = d.rightSideLine, b = d.bottomSideLine;
            if (l.isHave) draw(c, l, left - width(l), top + px(l.startPaddingDp), left, bottom - px(l.endPaddingDp));
            if (r.isHave) draw(c, r, right, top + px(r.startPaddingDp), right + width(r), bottom - px(r.endPaddingDp));
            if (t.isHave) draw(c, t, left - width(l) + px(t.startPaddingDp), top - width(t), right + width(r) - px(t.endPaddingDp), top);
            if (b.isHave) draw(c, b, left - width(l) + px(b.startPaddingDp), bottom, right + width(r) - px(b.endPaddingDp), bottom + width(b));
        }
    }

    private void draw(Canvas c, Y_SideLine line, int left, int top, int right, int bottom) {
        mPaint.setColor(line.color);
        c.drawRect(left, top, right, bottom, mPaint);
    }
}
