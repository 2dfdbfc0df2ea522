/*
 * Holds one tab's id, label, normal and checked text colors, and an icon drawable that
 * TabMenuLayout switches through the selected state. The three constructors differ only in how the
 * icon is built: from a drawable resource, from two bitmap resources, or from two bitmaps wrapped
 * in a StateListDrawable. Resources are resolved through BaseApplication's context, so that
 * context must be available before any TabMenu is created.
 */
package com.landaren.taltavia.widget.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.norderen.library.base.BaseApplication;

public class TabMenu {
    private int menuId;
    private String menuName;
    private Drawable iconDrawable;
    private int menuColor;
    private int checkedMenuColor;

    /**
     * The drawable is used as-is, so its look follows selection only if the resource is itself
     * state-aware, because TabMenuLayout only toggles setSelected.
     */
    public TabMenu(int menuId, String menuName, int menuColor, int checkedMenuColor, int iconSelector) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuColor = menuColor;
        this.checkedMenuColor = checkedMenuColor;
        this.iconDrawable = BaseApplication.getContext().getResources().getDrawable(iconSelector);
    }

    /**
     * Decodes both bitmap resources up front and delegates to the Bitmap constructor.
     */
    public TabMenu(int menuId, String menuName, int menuColor, int checkedMenuColor
            , int normalBitmapId, int selectedBitmapId) {
        this(menuId, menuName, menuColor, checkedMenuColor
                ,BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), normalBitmapId)
                ,BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), selectedBitmapId));
    }

    public TabMenu(int menuId, String menuName, int menuColor, int checkedMenuColor
            , Bitmap normalBitmap, Bitmap selectedBitmap) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuColor = menuColor;
        this.checkedMenuColor = checkedMenuColor;
        // StateListDrawable uses the first entry that matches, so the negated entry serves
        // unselected views and selected views fall through to the second entry.
        StateListDrawable iconStateDrawable = new StateListDrawable();
        iconStateDrawable.addState(new int[]{-android.R.attr.state_selected},new BitmapDrawable(normalBitmap));
        iconStateDrawable.addState(new int[]{android.R.attr.state_selected},new BitmapDrawable(selectedBitmap));
        this.iconDrawable=iconStateDrawable;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    /**
     * Resolves the resource through the application context, replacing any state drawable that a
     * bitmap constructor built.
     */
    public void setIconDrawable(int resId) {
        this.iconDrawable = BaseApplication.getContext().getResources().getDrawable(resId);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuColor() {
        return menuColor;
    }

    public void setMenuColor(int menuColor) {
        this.menuColor = menuColor;
    }

    public int getCheckedMenuColor() {
        return checkedMenuColor;
    }

    public void setCheckedMenuColor(int checkedMenuColor) {
        this.checkedMenuColor = checkedMenuColor;
    }
}
