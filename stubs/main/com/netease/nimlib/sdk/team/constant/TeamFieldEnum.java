// Stand-in for the NetEase NIM SDK (not served): team fields.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON
}
