/*
 * Carries one user name string, set once in the constructor and read through getUserName.
 */
package com.landaren.taltavia.im.event;

/**
 * 用户名变化（登录、修改资料）后通知“我的”页刷新。
 */
public class MineFragmentEvent {
    private String userName;

    public MineFragmentEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
