package com.taltavia.hoolihomereborn.model;

/**
 * The update check: status 1 up to date, 2 update offered, 3 update required; message says what is new.
 */
public class UpdateAppVersionBean {

    private int status;
    private String message;
    private String version;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }
}
