package com.taltavia.hoolihomereborn.model;

/**
 * One message of the message centre; jumpurl is where a tap leads.
 */
public class MsgListBean {

    private String id;
    private String title;
    private String content;
    private String createTime;
    private String jumpurl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJumpurl() {
        return jumpurl;
    }
}
