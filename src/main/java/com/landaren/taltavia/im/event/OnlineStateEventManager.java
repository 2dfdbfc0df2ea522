package com.landaren.taltavia.im.event;

/**
 * 联系人在线状态事件。
 */
public class OnlineStateEventManager {

    /**
     * Online-state events come from the IM server's event subscription; with no IM server there
     * is nothing to subscribe to, so this registers nothing.
     */
    public static void init() {
    }
}
