/*
 * Wraps the mobile-number check reply: the outer class adds one data field to BaseBean, and
 * DataBean carries id and msg as plain strings.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 注册前查询手机号是否已注册：data.id 非空即已注册
 */
public class HasMobileBean extends BaseBean {
    /**
     * Stays null until set, so callers must test data itself before reading data.id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
