/*
 * Holds one facility entry as a numeric id and its display text, read and written through plain
 * accessors; an unset id stays 0 and unset text stays null.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 房源的一项配套设施
 */
public class FacilitiesBean implements Serializable {
    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
