/*
 * Wraps one order_id string under data; data is null until set, so check getData() for null before
 * calling getOrder_id().
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 海外支付：提交信息后得到的订单号
 */
public class AbroadPayOrderIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
