/*
 * Pairs an int bind flag, 0 when unset, with a LoginResult that stays null until setUserInfo is
 * called; no logic links them.
 */
package com.taltavia.hoolihomereborn.model;

public class FirstThirdLoginResult {

    private int bind;
    private LoginResult userInfo;

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public LoginResult getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginResult userInfo) {
        this.userInfo = userInfo;
    }
}
