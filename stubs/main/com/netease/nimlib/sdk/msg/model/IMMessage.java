// Stand-in for the NetEase NIM SDK (not served): a message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    MsgAttachment getAttachment();

    MsgDirectionEnum getDirect();
}
