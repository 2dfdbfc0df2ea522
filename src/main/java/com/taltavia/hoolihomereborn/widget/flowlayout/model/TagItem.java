package com.taltavia.hoolihomereborn.widget.flowlayout.model;

/**
 * One tag of a TagFlowLayout: its text, whether it starts selected (1) and, for product
 * attributes, whether it is unavailable (optional 1). value / attrValueId carry the id the tag
 * stands for.
 */
public class TagItem {

    public String name;
    public int select;
    public int optional;
    public String value;
    public String attrValueId;

    public TagItem(String name, int select, String value) {
        this.name = name;
        this.select = select;
        this.value = value;
    }

    public TagItem(String name, int select, int optional, String attrValueId) {
        this.name = name;
        this.select = select;
        this.optional = optional;
        this.attrValueId = attrValueId;
        this.value = attrValueId;
    }

    public boolean isSelected() {
        return select == 1;
    }

    public boolean isEnabled() {
        return optional != 1;
    }
}
