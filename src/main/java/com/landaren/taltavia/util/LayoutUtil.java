/*
 * Sizes views from the current screen width and pads horizontal list items so that neighbouring
 * items are spaced evenly.
 */
package com.landaren.taltavia.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;

public class LayoutUtil {
    /**
     * The cast requires the view to already hold RelativeLayout.LayoutParams, or it throws. The
     * division happens before the multiplication, so a 1000-pixel screen gives 1000/3*2 = 333*2 =
     * 666.
     */
    public static void setWidth(Context context, View view) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = screenWidth / 3 * 2;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The height argument is a ratio of the screen width, not pixels: a 1080-pixel width with 0.5
     * gives a height of 540.
     */
    public static void setWidthWithHeight(Context context, View view, float height) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Full screen width with a fixed pixel height.
     */
    public static void setPxHeight(Context context, View view, int height) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only the first item gets left padding, and every item gets right padding, so each gap
     * between items is a single padding width. The fresh WRAP_CONTENT params replace any params
     * the layout already had.
     */
    public static void setRecyclerViewSpace(BaseViewHolder helper, View layout) {
        Resources resource = BaseApplication.getContext().getResources();
        int itemPading = resource.getDimensionPixelSize(R.dimen.norderen_15dp);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (helper.getAdapterPosition() == 0) {
            layout.setPadding(itemPading, 0, itemPading, 0);
        }else{
            layout.setPadding(0, 0, itemPading, 0);
        }
        layout.setLayoutParams(layoutParams);
    }
}
