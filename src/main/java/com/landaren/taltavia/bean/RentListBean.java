/*
 * Decodes a reply whose "data" key is a JSON array, not an object, into a list of DataBean rent
 * options for Gson. Each DataBean holds one option's id, price, currency symbol, time texts,
 * status and a select flag. The price is parsed from JSON as a BigDecimal but handed out by
 * getPrice() as a trimmed String, so callers never get the number back from this class.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RentListBean extends BaseBean {

    /**
     * This is a List, unlike the single DataBean wrapper in the other list beans. A reply that
     * sends an object under "data" makes Gson throw a JsonSyntaxException instead of filling this
     * field.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("moneySymbol")
        private String moneySymbol;
        @SerializedName("preferentialInfo")
        private String preferentialInfo;
        /**
         * BigDecimal keeps the sent digits exactly, so 99.90 stays 99.90 instead of becoming a
         * binary double.
         */
        @SerializedName("price")
        private BigDecimal price;
        @SerializedName("rentNumText")
        private String rentNumText;
        @SerializedName("rentTimeEndText")
        private String rentTimeEndText;
        @SerializedName("rentTimeStartText")
        private String rentTimeStartText;
        /**
         * Read from the key "select" and changeable later through setSelect(); a missing key reads
         * false.
         */
        @SerializedName("select")
        private boolean select;
        @SerializedName("status")
        private int status;
        @SerializedName("timeUnitText")
        private String timeUnitText;

        public int getId() {
            return id;
        }

        public String getMoneySymbol() {
            return moneySymbol;
        }

        public String getPreferentialInfo() {
            return preferentialInfo;
        }

        /**
         * A null price gives "". Otherwise trailing zeros are dropped, and toPlainString avoids
         * exponent form: 1200.00 strips to 1.2E+3, which prints as "1200", and 12.50 gives "12.5".
         * The getter returns a String while setPrice takes a BigDecimal; Gson reads and writes the
         * field directly, so this does not affect parsing.
         */
        public String getPrice() {
            return price == null ? "" : price.stripTrailingZeros().toPlainString();
        }

        public String getRentNumText() {
            return rentNumText;
        }

        public String getRentTimeEndText() {
            return rentTimeEndText;
        }

        public String getRentTimeStartText() {
            return rentTimeStartText;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeUnitText() {
            return timeUnitText;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoneySymbol(String moneySymbol) {
            this.moneySymbol = moneySymbol;
        }

        public void setPreferentialInfo(String preferentialInfo) {
            this.preferentialInfo = preferentialInfo;
        }

        /**
         * Stores the exact value. getPrice() formats it again on each call, and nothing is cached.
         */
        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setRentNumText(String rentNumText) {
            this.rentNumText = rentNumText;
        }

        public void setRentTimeEndText(String rentTimeEndText) {
            this.rentTimeEndText = rentTimeEndText;
        }

        public void setRentTimeStartText(String rentTimeStartText) {
            this.rentTimeStartText = rentTimeStartText;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeUnitText(String timeUnitText) {
            this.timeUnitText = timeUnitText;
        }
    }
}
