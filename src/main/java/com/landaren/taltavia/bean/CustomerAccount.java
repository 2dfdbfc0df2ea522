/*
 * Holds the signed-in user's account as a flat Serializable object of twelve String fields, with
 * no nesting and no BaseBean parent, so it can be written and read back whole through java.io
 * serialization. Every field is null until set, and nothing here checks formats or links any field
 * to another.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 登录用户的账号信息（登录、注册返回，并缓存在本地）
 */
public class CustomerAccount implements Serializable {
    /**
     * id and yid are separate String fields; neither is derived from the other.
     */
    private String id;
    private String yid;
    /**
     * A plain String with no expiry or validity check; nothing in this class tests it for null or
     * emptiness.
     */
    private String token;
    private String code;
    private String mobile;
    private String email;
    private String user_name;
    private String avatar;
    /**
     * sex and birth are Strings, so any date handling on birth must parse it first.
     */
    private String sex;
    private String birth;
    private String country_name;
    private String introduce;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
