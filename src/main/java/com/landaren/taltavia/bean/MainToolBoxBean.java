/*
 * Holds one tool-box entry's title, image address and jump target as plain strings with getters
 * and setters; nothing here validates them, and unset fields stay null.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 首页模块：工具箱中的一项
 */
public class MainToolBoxBean implements Serializable {
    private String title;
    private String imgUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
