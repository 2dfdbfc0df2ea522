/*
 * Models a profile reply: a DataBean with seven strings (user_name, avatar, sex, birth, mobile,
 * country_name and introduce), each null until set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 个人资料
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, sex and birth included, so no value range or date format is
     * enforced here, and each setter accepts anything, null too.
     */
    public static class DataBean implements Serializable {
        private String user_name;
        private String avatar;
        /**
         * Held as a string, so checks need equals and a guard against null.
         */
        private String sex;
        private String birth;
        /**
         * Kept as given; no trimming or digit check happens here.
         */
        private String mobile;
        private String country_name;
        private String introduce;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
}
