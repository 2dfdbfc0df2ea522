/*
 * Groups facilities under a heading name; tags holds EquipmentBean items, and both classes are
 * Serializable, so a whole group serializes together.
 */
package com.taltavia.hoolihomereborn.model;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of facilities.
 */
public class FacilitiesEquipmentBean implements Serializable {

    private String name;
    private List<EquipmentBean> tags;

    public String getName() {
        return name;
    }

    public List<EquipmentBean> getTags() {
        return tags;
    }
}
