// Stand-in for the NetEase NIM SDK (not served): message service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.team.model.IMMessageFilter;

public interface MsgService {
    void registerIMMessageFilter(IMMessageFilter filter);
}
