package com.taltavia.hoolihomereborn.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.taltavia.hoolihomereborn.model.BuildingDetailResult;
import com.taltavia.hoolihomereborn.model.TagBean;

/**
 * Adds one small rounded label per tag to a QMUIFloatLayout, which wraps them into lines.
 */
public class FloatTagUtils {

    public static void addTag(QMUIFloatLayout layout, TagBean tag, Context context) {
        addTag(layout, tag.getName(), context);
    }

    public static void addTag(QMUIFloatLayout layout, BuildingDetailResult.MarketEquipmentBean tag, Context context) {
        addTag(layout, tag.getName(), context);
    }

    private static void addTag(QMUIFloatLayout layout, String name, Context context) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        TextView label = new TextView(context);
        label.setText(name);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#FF523D"));
        int h = dp(context, 6);
        int v = dp(context, 2);
        label.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 2));
        background.setStroke(dp(context, 1) / 2 + 1, Color.parseColor("#FF523D"));
        label.setBackground(background);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(context, 6);
        params.bottomMargin = dp(context, 4);
        layout.addView(label, params);
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
