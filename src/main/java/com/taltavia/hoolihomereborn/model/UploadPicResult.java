package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * Uploaded pictures: each is found at host + its url, in the order sent.
 */
public class UploadPicResult {

    private String host;
    private List<String> url;

    public String getHost() {
        return host;
    }

    public List<String> getUrl() {
        return url;
    }
}
