package com.norderen.library.widget.menu;

import com.landaren.taltavia.widget.menu.TabMenu;

/**
 * One tab: id, label, label colours (normal, selected) and icon bitmaps (normal, selected).
 */
public class TabMenuItem extends TabMenu {

    public TabMenuItem(int menuId, String menuName, int menuColor, int checkedMenuColor,
                       int normalBitmapId, int selectedBitmapId) {
        super(menuId, menuName, menuColor, checkedMenuColor, normalBitmapId, selectedBitmapId);
    }
}
