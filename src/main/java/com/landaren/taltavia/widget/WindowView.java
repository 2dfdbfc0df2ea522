/*
 * Vertical container that can place a network-error or no-data layout among its children. Each
 * goes just after a leading TopBarView when child 0 is exactly that class, or at the top
 * otherwise. Each layout is kept in a field so its hide method can remove it. The show methods
 * first remove any earlier copy, so at most one of each is present. showContentView and
 * hideContentView change the visibility of every child except a leading TopBarView, and that
 * includes any of these layouts that are currently added.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.bar.TopBarView;

public class WindowView extends LinearLayout {


    private LayoutInflater inflater;
    private View networkExpLayout;
    private View noDataLayout;

    public WindowView(Context context) {
        super(context);
        init(context);
    }

    public WindowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Gives every instance the same fixed id, so it can be found by that id.
        setId(R.id.base_window_view_id);
        setOrientation(VERTICAL);

        // With fitsSystemWindows on, system window insets are applied as padding, keeping the
        // children clear of bars such as the status bar.
        setFitsSystemWindows(true);
        setClipToPadding(true);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 显示网络异常布局
     */
    public void showNetworkExceptionView(final OnNetworkExceptionListener listener) {
        // Only the most recent layout is held here, so any earlier one is removed first.
        hideNetworkExceptionView();
        // Inflated with no parent, so the layout's own root size attributes are not applied;
        // full-size parameters are set below instead.
        networkExpLayout = inflater.inflate(R.layout.base_network_exception_layout, null);
        View rootView = getChildAt(0);
        if (rootView != null) {
            // This is an exact class match, so a subclass of TopBarView at index 0 does not count,
            // and the layout is then inserted above it.
            if (rootView.getClass() == TopBarView.class) {
                addView(networkExpLayout, 1);
            } else {
                addView(networkExpLayout, 0);
            }
        } else {
            addView(networkExpLayout, 0);
        }
        if (listener != null) {
            // A tap anywhere on the layout reaches the listener; with a null listener no click
            // handler is set.
            networkExpLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the parameters the container gave the view in addView, so the layout fills the
        // full width and height.
        networkExpLayout.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏网络异常布局
     */
    public void hideNetworkExceptionView() {
        if (networkExpLayout != null) {
            removeView(networkExpLayout);
            networkExpLayout = null;
        }
    }

    /**
     * 显示无数据布局
     */
    public void showNoDataView() {
        // As with the network layout, only the latest no-data layout is held, so any earlier one
        // is removed first.
        hideNoDataView();
        noDataLayout = inflater.inflate(R.layout.base_no_data_layout, null);
        View rootView = getChildAt(0);
        if (rootView != null) {
            if (rootView.getClass() == TopBarView.class) {
                addView(noDataLayout, 1);
            } else {
                addView(noDataLayout, 0);
            }
        } else {
            addView(noDataLayout, 0);
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        noDataLayout.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏无数据布局
     */
    public void hideNoDataView() {
        if (noDataLayout != null) {
            removeView(noDataLayout);
            noDataLayout = null;
        }
    }

    /**
     * 显示内容布局
     */
    public void showContentView() {
        // Overlays added by the show methods are children too, so they also become visible here;
        // hide them through their own hide methods.
        int childCount = this.getChildCount();
        int startIndex = 0;
        View rootView = getChildAt(0);
        if (rootView != null) {
            if (rootView.getClass() == TopBarView.class) {
                startIndex = 1;
            }
        }
        // Example: with children [TopBarView, content, no-data layout], indices 1 and 2 are
        // changed and the bar is left alone.
        for (int i = startIndex; i < childCount; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏内容布局
     */
    public void hideContentView() {
        int childCount = this.getChildCount();
        int startIndex = 0;
        View rootView = getChildAt(0);
        if (rootView != null) {
            if (rootView.getClass() == TopBarView.class) {
                startIndex = 1;
            }
        }
        for (int i = startIndex; i < childCount; i++) {
            // GONE rather than INVISIBLE, so hidden children give up their space to whatever stays
            // visible.
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Receives the tapped network-error layout view.
     */
    public interface OnNetworkExceptionListener {
        void onClick(View v);
    }
}
