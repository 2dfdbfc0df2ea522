/*
 * Wraps a reply that carries one int userStatus inside a nested DataBean, on top of whatever
 * BaseBean holds.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 发送短信验证码：userStatus 表示该手机号的用户状态
 */
public class SmsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when never set, so a value of 0 can't be told apart from one that was
         * never assigned.
         */
        private int userStatus;

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }
    }
}
