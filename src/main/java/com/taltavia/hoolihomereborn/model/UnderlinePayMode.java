package com.taltavia.hoolihomereborn.model;

/**
 * An offline payment way: key is sent as offlinePayMode, value is shown.
 */
public class UnderlinePayMode {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
