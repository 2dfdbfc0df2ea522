// Stand-in for the NetEase NIM SDK (not served): an audio/video call record.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return null;
    }
}
