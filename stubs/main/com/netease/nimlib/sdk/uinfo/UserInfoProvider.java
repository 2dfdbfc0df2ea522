// Stand-in for the NetEase NIM SDK (not served): supplies user profiles to the SDK.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
}
