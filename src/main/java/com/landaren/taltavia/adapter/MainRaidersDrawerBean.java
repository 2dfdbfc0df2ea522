/*
 * Holds one guide article for the home page's guide drawer or carousel: its title, subtitle, image
 * address, creation time text and the address opened on tap. It is Serializable, so it can travel
 * in an Intent or Bundle extra. The fields are plain strings with no checks; any of them may be
 * null.
 */
package com.landaren.taltavia.adapter;

import java.io.Serializable;

/**
 * 首页模块：攻略抽屉/攻略轮播中的一篇文章
 */
public class MainRaidersDrawerBean implements Serializable {
    private String title;
    private String subtitle;
    private String img_url;
    private String create_time_text;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
