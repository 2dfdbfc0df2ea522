// Stand-in for Qiyu (NetEase customer service) SDK (not served): conversation screen look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
}
