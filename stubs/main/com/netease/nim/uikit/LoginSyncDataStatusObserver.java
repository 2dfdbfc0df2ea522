// Stand-in for the NetEase NIM UIKit module (not served): tracks whether data sync after login is done.
package com.netease.nim.uikit;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();
    private boolean syncCompleted;

    public static LoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    public void reset() {
        syncCompleted = false;
    }
}
