package com.norderen.library.bean;

import java.io.Serializable;

import y0.c_2;

public class LoginBean extends BaseBean {


    @c_2("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * UserInfoBean must stay Serializable too. DataBean holds one, and Java serialization of a
     * DataBean throws NotSerializableException on any non-serializable field it reaches.
     */
    public static class DataBean implements Serializable {

        /**
         * Boxed Integer fields stay null when never set. Unboxing one into an int throws
         * NullPointerException, so check for null first.
         */
        @c_2("status")
        private Integer status;
        @c_2("needBindMobile")
        private Integer needBindMobile;
        @c_2("userInfo")
        private UserInfoBean userInfo;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getNeedBindMobile() {
            return needBindMobile;
        }

        public void setNeedBindMobile(Integer needBindMobile) {
            this.needBindMobile = needBindMobile;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Plain holder with no validation or defaults. Any field, including token, may be null.
         */
        public static class UserInfoBean implements Serializable {

            @c_2("token")
            private String token;
            @c_2("newUser")
            private Integer newUser;
            @c_2("userName")
            private String userName;
            @c_2("realName")
            private String realName;
            @c_2("role")
            private Integer role;
            @c_2("userCode")
            private String userCode;
            @c_2("mobile")
            private String mobile;
            @c_2("mobilePrefix")
            private String mobilePrefix;
            @c_2("avatar")
            private String avatar;
            @c_2("birth")
            private String birth;
            @c_2("sex")
            private Integer sex;
            @c_2("email")
            private String email;
            @c_2("mobilePrefixId")
            private Integer mobilePrefixId;
            @c_2("hurName")
            private String hurName;
            @c_2("hurRelation")
            private String hurRelation;
            @c_2("hurMobilePrefix")
            private String hurMobilePrefix;
            @c_2("hurMobilePrefixId")
            private Integer hurMobilePrefixId;
            @c_2("hurMobile")
            private String hurMobile;
            @c_2("hurEmail")
            private String hurEmail;
            @c_2("pwdAction")
            private Integer pwdAction;
            @c_2("wechatQrUrl")
            private String wechatQrUrl;
            @c_2("percentage")
            private String percentage;
            @c_2("percentageType")
            private Integer percentageType;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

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

            public Integer getPercentageType() {
                return percentageType;
            }

            public void setPercentageType(Integer percentageType) {
                this.percentageType = percentageType;
            }
        }
    }
}
