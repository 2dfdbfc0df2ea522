/*
 * Supplies per-item white divider lines to a RecyclerView through the Y_DividerItemDecoration
 * library. The side that gets a line alternates with the parity of the item position, and every
 * item also gets a bottom line. The context is kept only to resolve the color resource on each
 * call.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.landaren.taltavia.R;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class DividerGrideItem extends Y_DividerItemDecoration {
    private Context mContext;
    public DividerGrideItem(Context context) {
        super(context);
        this.mContext = context;
    }

    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Parity picks the side. Positions 0, 2, 4 get a right line of width 5, and positions 1,
        // 3, 5 get a left line of width 5. Both kinds get a bottom line of 10. A remainder other
        // than 0 or 1, which only a negative position gives, returns null.
        switch (itemPosition % 2) {
            case 0:
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, ContextCompat.getColor(mContext,R.color.base_color_white), 5, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(mContext,R.color.base_color_white), 10, 0, 0)
                        .create();
                break;
            case 1:
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true, ContextCompat.getColor(mContext,R.color.base_color_white), 5, 0, 0)
                        .setBottomSideLine(true, ContextCompat.getColor(mContext,R.color.base_color_white), 10, 0, 0)
                        .create();
                break;
            default:
                break;
        }

        return divider;
    }
}
