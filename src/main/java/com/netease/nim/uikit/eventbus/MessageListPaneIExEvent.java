/*
 * Event that carries one IMMessage, which is supplied through the constructor.
 */
package com.netease.nim.uikit.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageListPaneIExEvent {
    public IMMessage item;

    public MessageListPaneIExEvent(IMMessage item) {
        this.item = item;
    }
}
