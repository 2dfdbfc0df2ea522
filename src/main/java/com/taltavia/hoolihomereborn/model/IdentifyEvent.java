package com.taltavia.hoolihomereborn.model;

/**
 * The answer to a submitted identity card, posted on the event bus: the card's new status and
 * content, and the user's overall identify state (countType, countContent).
 */
public class IdentifyEvent {

    private int status;
    private String content;
    private String countType;
    private String countContent;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getCountType() {
        return countType;
    }

    public String getCountContent() {
        return countContent;
    }
}
