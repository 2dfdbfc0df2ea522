/*
 * Carries one DataBean holding six string values on top of whatever BaseBean provides. Every value
 * is returned exactly as stored, with no parsing, rounding or null replacement, and getData is
 * null until setData runs.
 */
package com.landaren.taltavia.bean;

public class CalculatorBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no constructor logic, so each field stays null until its setter runs.
     * Callers that do arithmetic must parse the strings themselves and handle null or non-numeric
     * text.
     */
    public static class DataBean {

        private String first_money;
        private String first_propor;
        private String loan_money;
        private String month_money;
        private String total;
        private String month_price;

        public String getFirst_money() {
            return first_money;
        }

        public void setFirst_money(String first_money) {
            this.first_money = first_money;
        }

        public String getLoan_money() {
            return loan_money;
        }

        public void setLoan_money(String loan_money) {
            this.loan_money = loan_money;
        }

        public String getMonth_money() {
            return month_money;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getFirst_propor() {
            return first_propor;
        }

        public void setFirst_propor(String first_propor) {
            this.first_propor = first_propor;
        }

        public String getMonth_price() {
            return month_price;
        }

        public void setMonth_price(String month_price) {
            this.month_price = month_price;
        }
    }
}
