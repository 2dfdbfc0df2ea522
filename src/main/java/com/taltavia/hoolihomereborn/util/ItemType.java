package com.taltavia.hoolihomereborn.util;

/**
 * The section kinds of the home feed; value is the type number a section carries.
 */
public enum ItemType {
    MainBanner(1),
    CustomizeBanner(2),
    ToolBoxV4(3),
    ActivityLump(4),
    BuildingBanner(5),
    BuildingDrawer(6),
    XX(0);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind with that number; an unknown number gives XX. */
    public static ItemType fromValue(int value) {
        for (ItemType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return XX;
    }
}
