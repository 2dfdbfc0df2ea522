/*
 * Lays out a row of equally weighted tabs inside a FrameLayout and tracks which tab is selected.
 * addTabMenu inflates a tab view, indexes both the view and its TabMenu by menu id in two
 * SparseArrays, and wires clicks to setCurrentMenu and then to the selection listener. Selection
 * is shown by setting the icon button's selected state and by switching the label between its
 * normal and checked colors. Ids passed to setCurrentMenu, updateTabMenu or showTabDot refer to
 * tabs already added with addTabMenu.
 */
package com.landaren.taltavia.widget.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

public class TabMenuLayout extends FrameLayout {
    private LayoutInflater layoutInflater;
    private LinearLayout tabLayout;
    //保存菜单Id状态
    private int currMenuId = -1;
    //存放menuId对应View
    private SparseArray<View> menuList;
    //存放选项
    private SparseArray<TabMenu> tabMenuList;
    private OnTabMenuSelectedListener tabMenuSelectedListener;

    public TabMenuLayout(Context context) {
        super(context);
        init();
    }

    public TabMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor; the inner horizontal LinearLayout fills this frame and becomes
     * the parent of every tab.
     */
    private void init() {
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout.setLayoutParams(layoutParams);
        addView(tabLayout);

        // A capacity of 4 is only an initial size; SparseArray grows as more tabs are added.
        menuList = new SparseArray<>(4);
        tabMenuList = new SparseArray<>(4);
    }

    public void setOnTabMenuSelectedListener(OnTabMenuSelectedListener tabMenuSelectedListener) {
        this.tabMenuSelectedListener = tabMenuSelectedListener;
    }

    /**
     * Before any selection currMenuId is -1, so only the new tab is marked; after that the old tab
     * is cleared first. Example: with current 2, selecting 5 unselects tab 2, selects tab 5 and
     * sets currMenuId to 5. Selecting the current id again clears it and then reselects it.
     */
    public void setCurrentMenu(int menuId) {
        if (currMenuId == -1) {
            currMenuId = menuId;
            resetTabMenuState(menuId, true);
        } else {
            resetTabMenuState(currMenuId, false);
            resetTabMenuState(menuId, true);
            currMenuId = menuId;
        }
    }

    /**
     * Updates selection visuals only; the label color changes only while the label is visible,
     * meaning the tab has a non-empty name.
     */
    private void resetTabMenuState(int menuId, boolean isSelected) {
        View tabLayout = menuList.get(menuId);
        ImageButton btnTabMenu = tabLayout.findViewById(R.id.tabMenuIcon);
        btnTabMenu.setSelected(isSelected);
        TextView tabMenuName = tabLayout.findViewById(R.id.tabMenuName);
        if (tabMenuName.getVisibility() == VISIBLE) {
            TabMenu tabMenu = tabMenuList.get(menuId);
            if (isSelected)
                tabMenuName.setTextColor(tabMenu.getCheckedMenuColor());
            else
                tabMenuName.setTextColor(tabMenu.getMenuColor());
        }
    }

    /**
     * Full refresh used by updateTabMenu: it reapplies the icon, name, label visibility and color,
     * while resetTabMenuState touches only selection.
     */
    private void resetTabMenu(int menuId, boolean isSelected) {
        View tabLayout = menuList.get(menuId);
        TabMenu tabMenu = tabMenuList.get(menuId);
        ImageButton btnTabMenu = tabLayout.findViewById(R.id.tabMenuIcon);
        btnTabMenu.setSelected(isSelected);
        btnTabMenu.setBackgroundDrawable(tabMenu.getIconDrawable());
        TextView tabMenuName = tabLayout.findViewById(R.id.tabMenuName);
        // Visibility is recomputed here, so a tab whose name changes from empty to non-empty gets
        // its label shown again.
        tabMenuName.setVisibility(TextUtils.isEmpty(tabMenu.getMenuName()) ? GONE : VISIBLE);
        tabMenuName.setText(tabMenu.getMenuName());
        if (tabMenuName.getVisibility() == VISIBLE) {
            if (isSelected)
                tabMenuName.setTextColor(tabMenu.getCheckedMenuColor());
            else
                tabMenuName.setTextColor(tabMenu.getMenuColor());
        }
    }

    /**
     * Adding a second tab with an existing id appends another view and overwrites both map
     * entries, so the first view stays on screen but is no longer tracked.
     */
    public void addTabMenu(TabMenu tabMenu) {
        View tabLayout = obtainTabMenuLayout();
        // The id is stored as an Integer tag so the click handler can read it back from the
        // clicked view.
        tabLayout.setTag(tabMenu.getMenuId());
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener sees the new
                // current tab.
                int menuId = (int) v.getTag();
                setCurrentMenu(menuId);
                if (tabMenuSelectedListener != null) {
                    tabMenuSelectedListener.onMenuSelected(menuId);
                }
            }
        });
        menuList.put(tabMenu.getMenuId(), tabLayout);
        tabMenuList.put(tabMenu.getMenuId(), tabMenu);
        ImageButton btnTabMenu = tabLayout.findViewById(R.id.tabMenuIcon);
        btnTabMenu.setBackgroundDrawable(tabMenu.getIconDrawable());
        TextView tabMenuName = tabLayout.findViewById(R.id.tabMenuName);
        // An empty or null name hides the label; otherwise each new tab starts in the normal,
        // unselected color.
        if (TextUtils.isEmpty(tabMenu.getMenuName())) {
            tabMenuName.setVisibility(GONE);
        } else {
            tabMenuName.setText(tabMenu.getMenuName());
            tabMenuName.setTextColor(tabMenu.getMenuColor());
        }
    }

    /**
     * Finds the stored TabMenu with the same id, copies every field into it, and redraws that tab
     * while keeping its selection state; an id that was never added is ignored.
     */
    public void updateTabMenu(TabMenu tabMenu) {
        for (int i = 0, len = tabMenuList.size(); i < len; i++) {
            TabMenu tabMenu1 = tabMenuList.valueAt(i);
            if (tabMenu1.getMenuId() != tabMenu.getMenuId()) {
                continue;
            }
            tabMenu1.setCheckedMenuColor(tabMenu.getCheckedMenuColor());
            tabMenu1.setIconDrawable(tabMenu.getIconDrawable());
            tabMenu1.setMenuColor(tabMenu.getMenuColor());
            tabMenu1.setMenuId(tabMenu.getMenuId());
            tabMenu1.setMenuName(tabMenu.getMenuName());
            if (currMenuId == tabMenu1.getMenuId()) {
                resetTabMenu(tabMenu.getMenuId(), true);
            } else {
                resetTabMenu(tabMenu.getMenuId(), false);
            }
            break;
        }

    }

    /**
     * Inflates with tabLayout as the parent so the XML params come back as
     * LinearLayout.LayoutParams, but does not attach, so the weight can be set before the view is
     * added.
     */
    private LinearLayout obtainTabMenuLayout() {
        LinearLayout tabMenuLayout = (LinearLayout) layoutInflater.inflate(R.layout.base_tab_menu_layout, tabLayout, false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabMenuLayout.getLayoutParams();
        // Equal weight of 1 on every tab gives each tab an equal share of the row's leftover
        // width.
        layoutParams.weight = 1.f;
        tabMenuLayout.setLayoutParams(layoutParams);
        tabLayout.addView(tabMenuLayout);
        return tabMenuLayout;
    }

    /**
     * Toggles the dot of the tab with id rCode; returns false and changes nothing when no tab has
     * that id, and returns true otherwise.
     */
    public boolean showTabDot(int rCode, boolean show) {
        View linearLayout = menuList.get(rCode);
        boolean re = false;
        if (null != linearLayout) {
            View ic = linearLayout.findViewById(R.id.dot_icon);
            if (show) {
                ic.setVisibility(View.VISIBLE);
            } else {
                ic.setVisibility(View.GONE);
            }
            re = true;
        }
        return re;
    }

    public interface OnTabMenuSelectedListener {
        void onMenuSelected(int menuId);
    }
}
