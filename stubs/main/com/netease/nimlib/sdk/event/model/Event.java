// Stand-in for the NetEase NIM SDK (not served): a published event (online state).
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

public class Event implements Serializable {
    private int eventType;
    private String publisherAccount;
    private long publishTime;

    public int getEventType() {
        return eventType;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
