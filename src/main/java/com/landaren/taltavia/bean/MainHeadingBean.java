/*
 * Holds one heading entry: a title, a position, a show-more flag with its label, and a jump URL,
 * all through plain accessors.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 首页模块：分组标题
 */
public class MainHeadingBean implements Serializable {
    private String title;
    /**
     * Position is an int that reads 0 when unset.
     */
    private int position;
    /**
     * An int flag rather than a boolean; unset, it reads 0, and moreName and jumpUrl stay null.
     */
    private int isShowMore;
    private String moreName;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public String getMoreName() {
        return moreName;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
