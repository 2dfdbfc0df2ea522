package com.landaren.taltavia.im.session;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.extension.HouseLinkCustomAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话窗口：初始化与打开单聊。
 */
public class SessionHelper {

    /**
     * Custom message types (the house link card) are registered with the chat screen here; the
     * IM stand-in has no chat screen, so there is nothing to register.
     */
    public static void init() {
    }

    /**
     * Opens a one-to-one chat with account. The house card describes the listing the user asks
     * about; anchor, when given, is the message to scroll to.
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor, HouseLinkCustomAttachment attachment) {
        NimUIKit.startP2PSession(context, account);
    }
}
