// Stand-in for the NetEase NIM UIKit module (not served): drag-to-clear unread badges.
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {
    private static final DropManager instance = new DropManager();
    private boolean dropping;

    public static DropManager getInstance() {
        return instance;
    }

    public void destroy() {
        dropping = false;
    }
}
