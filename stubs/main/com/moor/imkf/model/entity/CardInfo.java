// Stand-in for the 7moor customer-service SDK (not served): the product card shown in a chat.
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class CardInfo implements Serializable {
    public String icon;
    public String title;
    public String subTitle;
    public String content;
    public String url;

    public CardInfo(String icon, String title, String subTitle, String content, String url) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.url = url;
    }
}
