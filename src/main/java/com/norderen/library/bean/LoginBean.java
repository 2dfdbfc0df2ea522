/*
 * Gson model of a login response. data holds status, needBindMobile and userInfo, and userInfo
 * holds the account fields. Each field is filled from the JSON key named in its SerializedName.
 * Numeric fields are boxed Integers, so a key that is absent stays null rather than becoming 0.
 * Both nested classes implement Serializable, so the data can be stored in a Bundle or Intent.
 */
package com.norderen.library.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LoginBean extends BaseBean {


    /**
     * Filled from the "data" key; null when the response has no such key.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing LoginBean instance.
     */
    public static class DataBean implements Serializable {

        /**
         * Integer rather than int, so a missing key is null; unboxing it into an int throws
         * NullPointerException.
         */
        @SerializedName("status")
        private Integer status;
        @SerializedName("needBindMobile")
        private Integer needBindMobile;
        @SerializedName("userInfo")
        private UserInfoBean userInfo;

        /**
         * May return null; check before comparing as a primitive.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Same null rule as getStatus; compare with equals or check for null first.
         */
        public Integer getNeedBindMobile() {
            return needBindMobile;
        }

        public void setNeedBindMobile(Integer needBindMobile) {
            this.needBindMobile = needBindMobile;
        }

        /**
         * Null when the response carried no userInfo object, so callers must check before reading
         * account fields.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Static and Serializable for the same reasons as DataBean; every field maps one-to-one to
         * a JSON key of the same name.
         */
        public static class UserInfoBean implements Serializable {

            /**
             * Kept exactly as sent by the server, with no trimming or checks.
             */
            @SerializedName("token")
            private String token;
            /**
             * Boxed; null if the key is missing.
             */
            @SerializedName("newUser")
            private Integer newUser;
            @SerializedName("userName")
            private String userName;
            @SerializedName("realName")
            private String realName;
            /**
             * Boxed like the other numeric fields, so an absent role is null rather than 0.
             */
            @SerializedName("role")
            private Integer role;
            @SerializedName("userCode")
            private String userCode;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("mobilePrefix")
            private String mobilePrefix;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("birth")
            private String birth;
            @SerializedName("sex")
            private Integer sex;
            @SerializedName("email")
            private String email;
            /**
             * The numeric counterpart kept beside the string mobilePrefix; each is parsed on its
             * own, and nothing keeps the two in step.
             */
            @SerializedName("mobilePrefixId")
            private Integer mobilePrefixId;
            @SerializedName("hurName")
            private String hurName;
            @SerializedName("hurRelation")
            private String hurRelation;
            @SerializedName("hurMobilePrefix")
            private String hurMobilePrefix;
            /**
             * Boxed like mobilePrefixId; each hur field is parsed on its own, and any of them may
             * be null.
             */
            @SerializedName("hurMobilePrefixId")
            private Integer hurMobilePrefixId;
            @SerializedName("hurMobile")
            private String hurMobile;
            @SerializedName("hurEmail")
            private String hurEmail;
            @SerializedName("pwdAction")
            private Integer pwdAction;
            @SerializedName("wechatQrUrl")
            private String wechatQrUrl;
            /**
             * A String, while percentageType next to it is an Integer; Gson parses each field by
             * its declared type.
             */
            @SerializedName("percentage")
            private String percentage;
            @SerializedName("percentageType")
            private Integer percentageType;

            /**
             * Returns the stored reference as is; null if the key was missing.
             */
            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            /**
             * May return null; unboxing a null value throws.
             */
            public Integer getNewUser() {
                return newUser;
            }

            public void setNewUser(Integer newUser) {
                this.newUser = newUser;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * May return null; avoid direct int comparison.
             */
            public Integer getRole() {
                return role;
            }

            public void setRole(Integer role) {
                this.role = role;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobilePrefix() {
                return mobilePrefix;
            }

            public void setMobilePrefix(String mobilePrefix) {
                this.mobilePrefix = mobilePrefix;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            /**
             * May return null, like every Integer getter here.
             */
            public Integer getSex() {
                return sex;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public Integer getMobilePrefixId() {
                return mobilePrefixId;
            }

            public void setMobilePrefixId(Integer mobilePrefixId) {
                this.mobilePrefixId = mobilePrefixId;
            }

            public String getHurName() {
                return hurName;
            }

            public void setHurName(String hurName) {
                this.hurName = hurName;
            }

            public String getHurRelation() {
                return hurRelation;
            }

            public void setHurRelation(String hurRelation) {
                this.hurRelation = hurRelation;
            }

            public String getHurMobilePrefix() {
                return hurMobilePrefix;
            }

            public void setHurMobilePrefix(String hurMobilePrefix) {
                this.hurMobilePrefix = hurMobilePrefix;
            }

            public Integer getHurMobilePrefixId() {
                return hurMobilePrefixId;
            }

            public void setHurMobilePrefixId(Integer hurMobilePrefixId) {
                this.hurMobilePrefixId = hurMobilePrefixId;
            }

            public String getHurMobile() {
                return hurMobile;
            }

            public void setHurMobile(String hurMobile) {
                this.hurMobile = hurMobile;
            }

            public String getHurEmail() {
                return hurEmail;
            }

            public void setHurEmail(String hurEmail) {
                this.hurEmail = hurEmail;
            }

            /**
             * May return null when the response lacks pwdAction.
             */
            public Integer getPwdAction() {
                return pwdAction;
            }

            public void setPwdAction(Integer pwdAction) {
                this.pwdAction = pwdAction;
            }

            public String getWechatQrUrl() {
                return wechatQrUrl;
            }

            public void setWechatQrUrl(String wechatQrUrl) {
                this.wechatQrUrl = wechatQrUrl;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            /**
             * May return null when the response lacks percentageType.
             */
            public Integer getPercentageType() {
                return percentageType;
            }

            public void setPercentageType(Integer percentageType) {
                this.percentageType = percentageType;
            }
        }
    }
}
