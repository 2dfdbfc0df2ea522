/*
 * A LinearLayout slot in the top bar that takes child views under three placement rules: centered
 * at full width, start-aligned at full width, or with the child's own layout params. Each add
 * method rejects null with a RuntimeException and appends to existing children rather than
 * replacing them.
 */
package com.landaren.taltavia.widget.bar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class TopBarItemView extends LinearLayout {
    public TopBarItemView(@NonNull Context context) {
        super(context);
    }

    public TopBarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the width and wraps the height, so Gravity.CENTER centers the child within the slot.
     */
    public void addTopBarItemView(View tvView){
        if (tvView==null){
            throw new RuntimeException("tvView不能为null");
        }
        LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER;
        tvView.setLayoutParams(layoutParams);
        this.addView(tvView);
    }

    /**
     * Same size rule as the centered variant, but pins the child to the start edge while keeping
     * it vertically centered.
     */
    public void addTopBarLeftItemView(View tvView){
        if (tvView == null){
            throw new RuntimeException("tvView不能为null");
        }
        LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity=Gravity.START|Gravity.CENTER_VERTICAL;
        tvView.setLayoutParams(layoutParams);
        this.addView(tvView);
    }
    /**
     * Keeps whatever layout params the child already has; addView falls back to default params
     * only when the child has none.
     */
    public void addTopBarRightItemView(View tvView){
        if (tvView == null){
            throw new RuntimeException("tvView不能为null");
        }
        this.addView(tvView);
    }
}
