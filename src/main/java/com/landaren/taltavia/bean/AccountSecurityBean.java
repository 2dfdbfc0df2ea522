/*
 * Holds the account-security reply: the inherited code and msg, plus a data object with the bound
 * mobile, the email and its status, a source value and three flags for bound third-party accounts.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 账号安全：绑定的手机、邮箱与第三方账号
 */
public class AccountSecurityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String mobile;
        private String email;
        /**
         * A string, not a boolean like the bind flags, so its values are whatever the reply sends
         * and must be compared as text.
         */
        private String emailStatus;
        private String source;
        /**
         * Primitive flags read false until set, so an absent value looks the same as not bound.
         */
        private boolean bind_wx;
        private boolean bind_qq;
        private boolean bind_sina;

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

        public String getEmailStatus() {
            return emailStatus;
        }

        public void setEmailStatus(String emailStatus) {
            this.emailStatus = emailStatus;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public boolean isbind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public boolean isbind_qq() {
            return bind_qq;
        }

        public void setBind_qq(boolean bind_qq) {
            this.bind_qq = bind_qq;
        }

        public boolean isbind_sina() {
            return bind_sina;
        }

        public void setBind_sina(boolean bind_sina) {
            this.bind_sina = bind_sina;
        }
    }
}
