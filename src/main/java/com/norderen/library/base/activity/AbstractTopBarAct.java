/*
 * Adds a TopBarView at index 0 of windowView and a divider at index 1, then removes the divider
 * straight away, so pages start with a bar and no divider. onCreate runs the whole base setup,
 * including initViews, and only then adds the bar and calls initContent. A subclass that needs the
 * bar inside initViews calls setupTopBar first; the null guard makes the later call a no-op. A
 * back click on the bar goes to onNavigateBack, which finishes by default.
 */
package com.norderen.library.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

import res.ColorRes;
import res.DimenRes;
import res.IdRes;

import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.norderen.library.widget.bar.TopBarView;

import utils.ResourceUtils;

/**
 * 功能:顶部导航栏样式页面
 */
public abstract class AbstractTopBarAct extends AbstractWindowAct {

    private TopBarView topBar;
    private View topBarDivider;

    private void initTopBar() {
        // The guard makes initTopBar idempotent, so setupTopBar followed by the call in onCreate
        // adds only one bar.
        if (topBar != null) {
            return;
        }
        topBar = new TopBarView(context);
        topBar.setId(IdRes.base_top_bar_id);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes.base_top_bar_height));
        topBar.setLayoutParams(layoutParams);
        // windowView comes from AbstractWindowAct.initLayoutViews, so the layout must contain the
        // window view id or this line throws.
        windowView.addView(topBar, 0);

        topBarDivider = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes.base_item_height));
        topBarDivider.setLayoutParams(params);
        topBarDivider.setBackgroundColor(ResourceUtils.getColor(ColorRes.base_item_color));
        windowView.addView(topBarDivider, 1);

        setTopBarClickListener(this::onBackClick);
        // Removing the divider right after adding it hides it by default; hideDivider removes the
        // same view.
        hideDivider();
    }

    /**
     * Adds the top bar now, e.g. from initViews, instead of after initViews.
     */
    protected void setupTopBar() {
        initTopBar();
    }

    private void onBackClick(TopBarItemView barView) {
        onNavigateBack();
    }

    /**
     * 设置顶部事件监听
     */
    protected void setTopBarClickListener(TopBarView.OnTopBarClickListener listener) {
        // Needs initTopBar to have run first, otherwise topBar is null.
        this.topBar.setOnTopBarClickListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopBar();
        // initContent runs after initViews, so fields set in initViews are already available to
        // it.
        initContent();
    }

    /**
     * 初始化内容视图
     */
    protected abstract void initContent();

    /**
     * 返回当前页面，默认关闭activity，可重写
     */
    protected void onNavigateBack() {
        finish();
    }

    /**
     * 隐藏topBar中分割线
     */
    protected void hideDivider() {
        windowView.removeView(topBarDivider);
    }

    /**
     * 设置标题
     */
    protected void setTopBarTitle(String title) {
        // Uses black text at the base title size; call applyTitle directly to choose another color
        // or size.
        applyTitle(title, Color.BLACK, getResources().getDimension(DimenRes.base_title_bar_text_size));
    }

    /**
     * 设置topBar中title
     */
    protected void applyTitle(String title, int color, float textSize) {
        this.topBar.setTitle(title, color, textSize);
    }

}
