// Stand-in for Y_DividerItemDecoration's Y_DividerBuilder (not served): only the members this app calls.
package com.yanyusong.y_divideritemdecoration;

import android.support.annotation.ColorInt;

/**
 * Unlike the library's builder, this one has no top-line setter, so create() always gives a
 * divider without a top line.
 */
public class Y_DividerBuilder {
    private static final Y_SideLine NONE = new Y_SideLine(false, 0, 0, 0, 0);
    private Y_SideLine leftSideLine = NONE, topSideLine = NONE, rightSideLine = NONE, bottomSideLine = NONE;

    public Y_DividerBuilder setLeftSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        leftSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        rightSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(leftSideLine, topSideLine, rightSideLine, bottomSideLine);
    }
}
