/*
 * Wraps a single int count under data; data is null until set, and num reads 0 when never set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 海外支付：待处理订单数
 */
public class AbroadPayPendingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
