package com.landaren.taltavia.im.event;

import com.netease.nim.uikit.OnlineStateContentProvider;

/**
 * 会话列表中联系人在线状态的文案。
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
}
