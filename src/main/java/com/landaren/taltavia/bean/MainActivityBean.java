/*
 * Holds one activity entry as an image URL and the jump URL tied to it; both are strings that stay
 * null until set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 首页模块：活动块中的一项
 */
public class MainActivityBean implements Serializable {
    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
