/*
 * Wraps a refund-request response whose DataBean carries a single int err_code. Because the field
 * is primitive, it reads 0 when never set, so an absent code cannot be told from a received 0.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 申请退款的结果：err_code 1 表示已过退款期限
 */
public class RefundBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int err_code;

        public int getErr_code() {
            return err_code;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }
    }
}
