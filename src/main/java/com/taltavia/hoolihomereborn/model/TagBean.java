package com.taltavia.hoolihomereborn.model;

import java.io.Serializable;

/**
 * A label shown on a building: its text, and text and background colours ("#RRGGBB", may be empty).
 */
public class TagBean implements Serializable {

    private String name;
    private String color;
    private String bgColor;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getBgColor() {
        return bgColor;
    }
}
