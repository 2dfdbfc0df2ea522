/*
 * Builds a horizontal app top bar by inflating a layout that holds four TopBarItemView slots
 * (left, title, second right, right) and keeping references to them. Callers fill the slots
 * through the add methods. Each add method attaches a view and, if given a listener, wires a click
 * on the whole slot back to that listener with the slot as argument. The right and title slots are
 * emptied before each add, while the left slot keeps accumulating children. The show methods
 * switch between VISIBLE and INVISIBLE rather than GONE, so hidden slots keep their space.
 */
package com.landaren.taltavia.widget.bar;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * 头部状态栏封装类
 */

public class TopBarView extends LinearLayoutCompat {
    /**
     * Slots are looked up from the inflated layout in init; every add and show method relies on
     * init having run and on those ids existing in the layout.
     */
    private TopBarItemView leftItem;
    private TopBarItemView rightItem;
    private TopBarItemView rightSecondItem;
    private TopBarItemView titleItem;
    public TopBarView(Context context) {
        super(context);
        init(context);
    }

    public TopBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so it overrides any XML attributes with a fixed id, a
     * horizontal row, vertical centering and the topBarColor background.
     */
    private void init(Context context) {
        setId(R.id.base_top_bar_id);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context,R.color.topBarColor));
        //填充base_topbar_layout
        View topBarView=LayoutInflater.from(context).inflate(R.layout.base_topbar_layout,null);
        // The layout was inflated with no parent, so its root params come from defaults rather
        // than XML; it is then added as this bar's child.
        leftItem=(TopBarItemView)topBarView.findViewById(R.id.leftItem);
        titleItem=(TopBarItemView)topBarView.findViewById(R.id.titleItem);
        rightSecondItem=(TopBarItemView)topBarView.findViewById(R.id.rightSecondItem);
        rightItem=(TopBarItemView)topBarView.findViewById(R.id.rightItem);
        addView(topBarView);
    }
    public interface OnTopBarItemClickListener{
        void onItemClick(TopBarItemView itemView);
    }
    /**
     * Adds the default left-arrow icon to the left slot and returns it so callers can adjust it; a
     * second call appends another icon because the slot is not cleared.
     */
    public ImageView addLeftItem(final OnTopBarItemClickListener itemClickListener){
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.svg_icon_arrow_left);
        leftItem.addTopBarLeftItemView(imageView);
        if (itemClickListener!=null){
            leftItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                   itemClickListener.onItemClick(leftItem);
                }
            });
        }
        return imageView;
    }
    /**
     * Places a caller-supplied view instead; a later listener replaces an earlier one because a
     * view keeps a single click listener.
     */
    public void addLeftItem(View view,final OnTopBarItemClickListener itemClickListener){
        leftItem.addTopBarLeftItemView(view);
        if (itemClickListener!=null){
            leftItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(leftItem);
                }
            });
        }
    }
    /**
     * INVISIBLE keeps the slot's space in the row, unlike GONE.
     */
    public void showLeftItem(boolean isShow){
        leftItem.setVisibility(isShow?VISIBLE:INVISIBLE);
    }
    /**
     * Replaces any previous right view so only one is shown; a null view throws after the old view
     * has already been removed.
     */
    public void addRightItem(View view,final OnTopBarItemClickListener itemClickListener){
        if (rightItem.getChildCount()>0){
            rightItem.removeAllViews();
        }
        rightItem.addTopBarRightItemView(view);
        if (itemClickListener!=null){
            rightItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(rightItem);
                }
            });
        }
    }
    /**
     * Applies the same replace-then-add rule as the right slot to the second right slot.
     */
    public void addRightSecondItem(View view,final OnTopBarItemClickListener itemClickListener){
        if (rightSecondItem.getChildCount()>0){
            rightSecondItem.removeAllViews();
        }
        rightSecondItem.addTopBarRightItemView(view);
        if (itemClickListener!=null){
            rightSecondItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(rightSecondItem);
                }
            });
        }
    }
    public void showRightItem(boolean isShow){
        rightItem.setVisibility(isShow?VISIBLE:INVISIBLE);
    }
    public void showRightSecondItem(boolean isShow){
        rightSecondItem.setVisibility(isShow?VISIBLE:INVISIBLE);
    }
    /**
     * Replaces the current title view; the new view is centered at full width within the title
     * slot.
     */
    public void addTitleItem(View view){
        if (titleItem.getChildCount()>0){
            titleItem.removeAllViews();
        }
        titleItem.addTopBarItemView(view);
    }
    /**
     * Builds a single-line, centered TextView and passes it to addTitleItem, so each call replaces
     * the previous title.
     */
    public void setTitle(String title, @ColorInt int textColor, float textSize){
        TextView titleView = new TextView(getContext());
        titleView.setMaxLines(1);
        titleView.setText(title);
        titleView.setTextColor(textColor);
        // textSize is read as raw pixels, not sp; for example, 48f renders at 48 px whatever the
        // user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        titleView.setGravity(Gravity.CENTER);
        addTitleItem(titleView);
    }
}
