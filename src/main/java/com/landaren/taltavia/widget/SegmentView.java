/*
 * A two-segment toggle: a horizontal layout holding two equal-width, single-line, centered text
 * views with left and right backgrounds, and one of them selected at a time. init builds both,
 * selects the left one and wires the clicks. A click on the unselected segment moves the selection
 * and then notifies the listener with position 0 or 1. Selecting through the public methods in
 * code changes the look but never calls the listener.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

public class SegmentView extends LinearLayout {

    private TextView textView1;
    private TextView textView2;
    /**
     * Optional; while it is null, clicks only switch the selection.
     */
    private onSegmentViewClickListener listener;

    public SegmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentView(Context context) {
        super(context);
        init();
    }

    private void init() {
        //创建两个按钮
        textView1 = new TextView(getContext());
        textView1.setMaxLines(1);
        textView1.setEllipsize(TextUtils.TruncateAt.END);
        textView2 = new TextView(getContext());
        textView2.setMaxLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        //设置布局参数
        textView1.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textView2.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        //设置文字
        textView1.setText(getResources().getString(R.string.community_segment_strategy));
        textView2.setText(getResources().getString(R.string.community_segment_faq));
        //设置文字居中显示
        textView1.setGravity(Gravity.CENTER);
        textView2.setGravity(Gravity.CENTER);
        //设置内边距
        textView1.setPadding(24, 7, 24, 7);
        textView2.setPadding(24, 7, 24, 7);
        //设置文字大小
        setSegmentTextSize(17);
        // 设置背景
        textView1.setBackgroundResource(R.drawable.seg_left);
        textView2.setBackgroundResource(R.drawable.seg_right);
        //设置默认选择
        TextView1Selected();

        removeAllViews();
        addView(textView1);
        addView(textView2);
        invalidate();
        //设置监听
        textView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the segment that is already selected does nothing, so the listener
                // fires only when the selection actually changes.
                if (!textView1.isSelected()) {
                    TextView1Selected();
                    if (listener != null) listener.onSegmentViewClick(textView1, 0);
                }
            }
        });

        textView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!textView2.isSelected()) {
                    setTextView2Selected();
                    if (listener != null) listener.onSegmentViewClick(textView2, 1);
                }
            }
        });
    }
    /**
     * 选中按钮一
     */
    public void TextView1Selected() {
        // Both segments are set on each call so exactly one stays selected. The selected one gets
        // the white color resource and the other gets color_666666.
        textView1.setSelected(true);
        textView1.setTextColor(ContextCompat.getColor(getContext(),R.color.base_color_white));
        textView2.setSelected(false);
        textView2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
    }
    /**
     * 选中按钮二
     */
    public void setTextView2Selected() {
        textView2.setSelected(true);
        textView2.setTextColor(ContextCompat.getColor(getContext(),R.color.base_color_white));
        textView1.setSelected(false);
        textView1.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
    }

    /**
     * 设置分段器的文字大小
     * @param dp 文字大小
     */
    public void setSegmentTextSize(final int dp) {
        // The unit is dp, so the 17 used in init gives both segments 17 dp text.
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public interface onSegmentViewClickListener {

        /**
         * 点击事件的监听器
         */
        void onSegmentViewClick(View view, int position);
    }

    /**
     * 设置监听
     */
    public void setOnSegmentViewClickListener(
            onSegmentViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置分段器的文字内容
     * @param text 内容
     * @param position 设置哪个位置的0为左1为右
     */
    public void setSegmentText(final CharSequence text, int position) {
        // Positions other than 0 and 1 change nothing.
        if (position == 0) textView1.setText(text);
        if (position == 1) textView2.setText(text);
    }

}
