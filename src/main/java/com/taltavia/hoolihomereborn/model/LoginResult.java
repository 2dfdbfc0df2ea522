/*
 * Holds the user data returned by a login, with every field a String and getters only. It has no
 * constructor or setter, so each field is null unless filled by reflection.
 */
package com.taltavia.hoolihomereborn.model;

/**
 * The logged-in user. Env.keepUserInfo copies the fields of the same names; token authorises the
 * later requests.
 */
public class LoginResult {

    /**
     * userId and userCode are separate strings; the code here does not tie either one to a
     * particular request.
     */
    private String userId;
    private String userCode;
    private String token;
    private String nickname;
    private String avatar;
    private String mobile;
    private String mobilePrefix;
    private String mobilePrefixCode;
    private String email;
    private String wechat;
    private String sina;
    private String facebook;
    private String sex;
    private String birthday;
    /**
     * identifyStatus is text here, while IdentifyInfo keeps status as an int, so comparing the two
     * needs a conversion.
     */
    private String identifyStatus;
    private String identifyText;

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getMobilePrefixCode() {
        return mobilePrefixCode;
    }

    public String getEmail() {
        return email;
    }

    public String getWechat() {
        return wechat;
    }

    public String getSina() {
        return sina;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdentifyStatus() {
        return identifyStatus;
    }

    public String getIdentifyText() {
        return identifyText;
    }
}
