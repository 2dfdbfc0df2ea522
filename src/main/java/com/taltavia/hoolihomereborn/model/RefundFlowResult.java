/*
 * Wraps a list of refund entries, each a ListBean with its own plain fields and accessors. Nothing
 * is computed: amounts are strings, while time, type and unit are ints. Each of these has a
 * matching text field that is set independently.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

public class RefundFlowResult {


    /**
     * Stored and returned by reference and null until setList runs, so callers should check for
     * null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static so entries can be built on their own, without an outer RefundFlowResult
     * instance.
     */
    public static class ListBean {

        /**
         * id is an int here, while PayOrderInfoResult keeps its id as a String, so the two cannot
         * be compared directly.
         */
        private int id;
        private String moneySymbol;
        private String refundAmount;
        private String refundFlowCode;
        private String refundTimeText;
        /**
         * refundTime is held as an int and refundTimeText separately; neither is derived from the
         * other, so they can disagree if set inconsistently.
         */
        private int refundTime;
        private String refundTypeText;
        private int refundType;
        private String refundAmountText;
        /**
         * moneyUnit has no link in this class to refundAmount or moneySymbol; any scaling between
         * them is left to the caller.
         */
        private int moneyUnit;

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public String getRefundFlowCode() {
            return refundFlowCode;
        }

        public void setRefundFlowCode(String refundFlowCode) {
            this.refundFlowCode = refundFlowCode;
        }

        public int getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(int refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundTimeText() {
            return refundTimeText;
        }

        public void setRefundTimeText(String refundTimeText) {
            this.refundTimeText = refundTimeText;
        }

        public String getRefundTypeText() {
            return refundTypeText;
        }

        public void setRefundTypeText(String refundTypeText) {
            this.refundTypeText = refundTypeText;
        }

        public String getRefundAmountText() {
            return refundAmountText;
        }

        public void setRefundAmountText(String refundAmountText) {
            this.refundAmountText = refundAmountText;
        }

        public int getMoneyUnit() {
            return moneyUnit;
        }

        public void setMoneyUnit(int moneyUnit) {
            this.moneyUnit = moneyUnit;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoneySymbol() {
            return moneySymbol;
        }

        public void setMoneySymbol(String moneySymbol) {
            this.moneySymbol = moneySymbol;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
