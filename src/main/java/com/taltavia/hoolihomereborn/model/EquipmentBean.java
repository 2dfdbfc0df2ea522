/*
 * Holds one facility's icon URL and name; it is Serializable so instances can go into a Bundle.
 */
package com.taltavia.hoolihomereborn.model;

import java.io.Serializable;

/**
 * One facility: icon URL and name.
 */
public class EquipmentBean implements Serializable {

    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
