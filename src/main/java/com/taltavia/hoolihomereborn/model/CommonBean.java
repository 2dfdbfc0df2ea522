package com.taltavia.hoolihomereborn.model;

/**
 * A key and value shown as one row.
 */
public class CommonBean {

    private String key;
    private String value;

    public CommonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
