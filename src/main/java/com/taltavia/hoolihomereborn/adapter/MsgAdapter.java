/*
 * A BaseQuickAdapter without a layout resource. getItemView builds each row as a single TextView
 * with a generated id, and convert fills that id with the message title. The holder's id lookup
 * starts at the row view itself, so it finds the TextView directly.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltavia.hoolihomereborn.model.MsgListBean;

/**
 * One row per message showing its title; the row is built in code.
 */
public class MsgAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {

    /**
     * Generated once, when the class loads, so every row shares the same id.
     */
    private static final int TITLE_ID = View.generateViewId();

    public MsgAdapter() {
        // 0 stands for no layout; getItemView ignores it and builds the row in code.
        super(0);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        Context context = parent.getContext();
        TextView title = new TextView(context);
        title.setId(TITLE_ID);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // 19 dp on the sides and 14 dp top and bottom; at density 2.0 that is 38 px and 28 px.
        int h = dp(context, 19);
        int v = dp(context, 14);
        title.setPadding(h, v, h, v);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return title;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean item) {
        helper.setText(TITLE_ID, item.getTitle());
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
