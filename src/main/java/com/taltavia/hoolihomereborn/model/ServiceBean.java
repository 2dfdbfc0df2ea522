/*
 * Holds one service entry's title and icon URL, which can be filled either through the
 * two-argument constructor or by reflection.
 */
package com.taltavia.hoolihomereborn.model;

/**
 * A service entry: title and icon URL.
 */
public class ServiceBean {

    private String title;
    private String icon;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public ServiceBean() {
    }

    public ServiceBean(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
