/*
 * Adds a top bar and a thin line under it at the head of windowView once the activity is created,
 * then lets subclasses fill the content through initContent. The order matters: the superclass
 * call resolves windowView and runs loadData, then the bar and line are inserted, then initContent
 * runs.
 */
package com.norderen.library.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import res.ColorRes;
import res.DimenRes;
import res.IdRes;

import com.norderen.library.widget.bar.TopBarView;

import utils.ResourceUtils;

public abstract class AbstractTopBarFm extends AbstractWindowFm {
    private TopBarView topBarView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must run first, because windowView is assigned there and addTopBar uses it.
        super.onActivityCreated(savedInstanceState);
        //添加顶部导航条和底部线条
        addTopBar();
        //加载内容
        initContent();
    }

    /**
     * 添加顶部导航条和底部线条
     */
    private void addTopBar() {
        // 添加顶部导航条
        topBarView = new TopBarView(activity);
        topBarView.setId(IdRes.base_top_bar_id);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenRes.base_top_bar_height));
        topBarView.setLayoutParams(layoutParams);
        // Index 0 puts the bar above any existing children, and index 1 below places the line
        // directly under the bar.
        windowView.addView(topBarView, 0);
        // 添加顶部线条
        View itemView = new View(activity);
        // The line's height comes from base_item_height, and its colour from base_item_color.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenRes.base_item_height));
        itemView.setLayoutParams(lp);
        itemView.setBackgroundColor(ResourceUtils.getColor(ColorRes.base_item_color));
        windowView.addView(itemView, 1);
    }

    /**
     * 添加内容
     */
    protected abstract void initContent();

}
