/*
 * Wraps a single result object in a BaseBean subclass; getData() returns null until setData is
 * called.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 订单是否需要实名认证：result 为 "0" 表示未认证
 */
public class CheckAuthBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Held as a String, so compare it with "0".equals(...) rather than numerically.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
