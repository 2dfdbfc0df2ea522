/*
 * Holds one image URL and the jump URL tied to it, through plain getters and setters; both strings
 * stay null until set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 首页模块：轮播/头条中的一张图（MainAdapter 从模块内容解析）
 */
public class HomeBannerBean implements Serializable {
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
