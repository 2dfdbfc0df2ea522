package com.taltavia.hoolihomereborn.model;

/**
 * Password login: status 0 is a login with userInfo; any other status asks for SMS login.
 */
public class AccountLoginResult {

    private int status;
    private LoginResult userInfo;

    public int getStatus() {
        return status;
    }

    public LoginResult getUserInfo() {
        return userInfo;
    }
}
