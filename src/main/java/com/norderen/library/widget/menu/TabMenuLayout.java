/*
 * Thin subclass of the shared tab row. Its three constructors pass through unchanged, and
 * addMenuItem hands each TabMenuItem to addTabMenu.
 */
package com.norderen.library.widget.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom tab row of the main screen.
 */
public class TabMenuLayout extends com.landaren.taltavia.widget.menu.TabMenuLayout {

    public TabMenuLayout(Context context) {
        super(context);
    }

    public TabMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Accepts only this package's TabMenuItem, which is a TabMenu.
     */
    public void addMenuItem(TabMenuItem item) {
        addTabMenu(item);
    }
}
