/*
 * Models one letter-group title row for a multi-type list adapter, which reads getItemType() to
 * choose the row layout and getName() for the text.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 城市列表中的字母分组标题
 */
public class CityHeader implements MultiItemEntity, Serializable {
    private String name;

    /**
     * The no-argument constructor leaves name null until setName is called.
     */
    public CityHeader() {
    }

    public CityHeader(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        // AreaSelectAdapter lays out type 1 as a letter header.
        return 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
