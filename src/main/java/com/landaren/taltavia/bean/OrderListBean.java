/*
 * Holds a page of orders: an int total and a list of order rows under data on top of BaseBean,
 * each row carrying names, an image, price text and status fields; the classes only store values.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * total reads 0 when unset and is stored apart from list, so it need not equal
         * list.size().
         */
        private int total;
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

        public static class ListBean implements Serializable {
            /**
             * Each row keeps id and order_id as two separate strings, and nothing here derives one
             * from the other, so copying a row must carry both.
             */
            private String id;
            private String order_id;
            private String country_id;
            private String house_name;
            private String room_name;
            private String img_url;
            /**
             * Price arrives as display text only; the row has no numeric price field to compute
             * with.
             */
            private String price_text;
            /**
             * order_status holds the status as a string with order_status_name beside it; the two
             * are set independently, so updating one leaves the other unchanged.
             */
            private String order_status;
            private String order_status_name;
            /**
             * operate_status is a separate string from order_status and is not derived from it
             * here.
             */
            private String operate_status;
            /**
             * over_pay_limit is a primitive boolean, so a row without it reads false rather than
             * null.
             */
            private boolean over_pay_limit;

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

            public String getCountry_id() {
                return country_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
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

            public String getOrder_status_name() {
                return order_status_name;
            }

            public void setOrder_status_name(String order_status_name) {
                this.order_status_name = order_status_name;
            }

            public String getOperate_status() {
                return operate_status;
            }

            public void setOperate_status(String operate_status) {
                this.operate_status = operate_status;
            }

            public boolean isOver_pay_limit() {
                return over_pay_limit;
            }

            public void setOver_pay_limit(boolean over_pay_limit) {
                this.over_pay_limit = over_pay_limit;
            }
        }
    }
}
