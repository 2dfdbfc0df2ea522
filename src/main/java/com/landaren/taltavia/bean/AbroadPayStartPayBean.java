/*
 * Holds the reply for the overseas start-payment page: the inherited code and msg, plus a data
 * object split into listing info and an amount breakdown. A caller reads getData(), then getInfo()
 * for the listing name, creation time and price, and getAmount() for price, fee, totals and the
 * limit flag. Every value except that flag is text, so nothing here parses or adds amounts; any
 * arithmetic must parse the strings first.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 海外支付：发起支付页的金额与房源信息
 */
public class AbroadPayStartPayBean extends BaseBean {
    /**
     * Null until set, so check checkSuccess() and this value before calling getInfo() or
     * getAmount().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested classes implement Serializable because BaseBean does. Serializing the outer bean
     * writes every object it reaches, and a member that was not Serializable would make
     * writeObject throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private InfoBean info;
        private AmountBean amount;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public AmountBean getAmount() {
            return amount;
        }

        public void setAmount(AmountBean amount) {
            this.amount = amount;
        }

        public static class InfoBean implements Serializable {
            private String house_name;
            private String create_time;
            /**
             * The price sits beside price_chtext and money_unit_word, so the display text and its
             * unit word come from the reply rather than from formatting done here.
             */
            private String price;
            private String price_chtext;
            private String money_unit_word;

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_chtext() {
                return price_chtext;
            }

            public void setPrice_chtext(String price_chtext) {
                this.price_chtext = price_chtext;
            }

            public String getMoney_unit_word() {
                return money_unit_word;
            }

            public void setMoney_unit_word(String money_unit_word) {
                this.money_unit_word = money_unit_word;
            }
        }

        /**
         * No total is computed from price and fee in this class; total_text and total_chtext are
         * whatever the reply carries.
         */
        public static class AmountBean implements Serializable {
            private String price;
            private String fee;
            private String total_text;
            private String total_chtext;
            /**
             * A primitive boolean, so it reads false until set; over_pay_limit_tip is the paired
             * text for this flag.
             */
            private boolean over_pay_limit;
            private String over_pay_limit_tip;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getTotal_text() {
                return total_text;
            }

            public void setTotal_text(String total_text) {
                this.total_text = total_text;
            }

            public String getTotal_chtext() {
                return total_chtext;
            }

            public void setTotal_chtext(String total_chtext) {
                this.total_chtext = total_chtext;
            }

            public boolean isOver_pay_limit() {
                return over_pay_limit;
            }

            public void setOver_pay_limit(boolean over_pay_limit) {
                this.over_pay_limit = over_pay_limit;
            }

            public String getOver_pay_limit_tip() {
                return over_pay_limit_tip;
            }

            public void setOver_pay_limit_tip(String over_pay_limit_tip) {
                this.over_pay_limit_tip = over_pay_limit_tip;
            }
        }
    }
}
