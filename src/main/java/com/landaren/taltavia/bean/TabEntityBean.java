/*
 * Supplies a tab's title and two int icons to FlycoTabLayout through its CustomTabEntity
 * interface. The three values are set once in the constructor and have no setters.
 */
package com.landaren.taltavia.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

/**
 * 标签栏的一个标签
 */
public class TabEntityBean implements CustomTabEntity, Serializable {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * No argument is checked; a null title is returned as is by getTabTitle.
     */
    public TabEntityBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
