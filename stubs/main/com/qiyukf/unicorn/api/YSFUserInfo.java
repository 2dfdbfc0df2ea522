// Stand-in for Qiyu (NetEase customer service) SDK (not served): the visitor's identity and profile (JSON array text).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
