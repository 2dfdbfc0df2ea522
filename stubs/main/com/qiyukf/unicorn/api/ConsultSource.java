// Stand-in for Qiyu (NetEase customer service) SDK (not served): where a conversation was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
