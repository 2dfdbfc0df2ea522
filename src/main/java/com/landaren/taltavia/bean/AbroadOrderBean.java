/*
 * Holds an overseas-payment order list: data carries a total count and the rows, each row a
 * ListBean. Every value is a plain field with a getter and setter and no checks, and each row
 * field is a String, statuses included, so callers compare them as text.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 海外支付订单列表
 */
public class AbroadOrderBean extends BaseBean {
    /**
     * Null until set; callers check it before reading total or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int field reads 0 when never set, so 0 cannot tell an empty result from a missing
         * value.
         */
        private int total;
        /**
         * May be null as well as empty; getList returns the stored reference, so changes through
         * it change this bean.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implements Serializable and every field is a String, so a row can be serialized on its
         * own.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String order_id;
            private String house_name;
            /**
             * Kept as text; no arithmetic or parsing of the amount happens in this class.
             */
            private String price_text;
            private String order_status;
            private String order_status_text;
            private String operate_status;
            private String pay_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getPrice_text() {
                return price_text;
            }

            public void setPrice_text(String price_text) {
                this.price_text = price_text;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public String getOperate_status() {
                return operate_status;
            }

            public void setOperate_status(String operate_status) {
                this.operate_status = operate_status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }
        }
    }
}
