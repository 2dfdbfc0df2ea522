/*
 * Holds a divider's color as text and its height as an int; neither value is checked here, and an
 * unset height reads 0.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 首页模块：分隔线
 */
public class MainLineBean implements Serializable {
    private String color;
    private int height;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
