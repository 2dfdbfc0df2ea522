/*
 * Holds one order's payment details as plain mutable fields, with a nested PayFlowList type for
 * the entries of its flow list. Each accessor reads or writes its field directly, with no
 * validation, conversion or derived value. Amounts and their display texts are therefore separate
 * strings that the caller must keep consistent. Strings and the list stay null and ints stay 0
 * until a setter runs, so readers must treat null as unset.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * Instances carry no identity logic: equals and hashCode are inherited from Object, so two results
 * holding identical field values still compare unequal.
 */
public class PayOrderInfoResult {

    private String id;
    private String remark;
    private String content;
    private String payOrderCode;
    private String moneySymbol;
    /**
     * paidAmount and paidAmountText are set independently, and nothing in this class derives one
     * from the other or checks that they agree.
     */
    private String paidAmount;
    private String paidAmountText;
    private String refundAmountText;
    private String couponsText;
    private String poundagePriceText;
    /**
     * orderPrice is kept as a String, so any arithmetic needs the caller to parse it first; a null
     * or non-numeric value is accepted here without complaint.
     */
    private String orderPrice;
    private String orderPriceText;
    /**
     * These int fields default to 0 when never set, which a reader cannot tell apart from an
     * explicit 0 passed to the setter.
     */
    private int orderStatus;
    private int isAuth;
    private int aevalibleCounpons;
    private int isRefund;
    private String orderStatusText;
    private int isCoupons;
    /**
     * Stored by reference: setPayFlowList keeps the caller's list and getPayFlowList returns that
     * same object, so edits made through either side are visible to both, and a null argument is
     * kept as null.
     */
    private List<PayFlowList> payFlowList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getRefundAmountText() {
        return refundAmountText;
    }

    public void setRefundAmountText(String refundAmountText) {
        this.refundAmountText = refundAmountText;
    }

    public String getCouponsText() {
        return couponsText;
    }

    public void setCouponsText(String couponsText) {
        this.couponsText = couponsText;
    }

    public String getPoundagePriceText() {
        return poundagePriceText;
    }

    public void setPoundagePriceText(String poundagePriceText) {
        this.poundagePriceText = poundagePriceText;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public String getPaidAmountText() {
        return paidAmountText;
    }

    public void setPaidAmountText(String paidAmountText) {
        this.paidAmountText = paidAmountText;
    }

    public int getAevalibleCounpons() {
        return aevalibleCounpons;
    }

    public void setAevalibleCounpons(int aevalibleCounpons) {
        this.aevalibleCounpons = aevalibleCounpons;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPriceText() {
        return orderPriceText;
    }

    public void setOrderPriceText(String orderPriceText) {
        this.orderPriceText = orderPriceText;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getMoneySymbol() {
        return moneySymbol;
    }

    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }

    public List<PayFlowList> getPayFlowList() {
        return payFlowList;
    }

    public void setPayFlowList(List<PayFlowList> payFlowList) {
        this.payFlowList = payFlowList;
    }

    /**
     * Declared static so entries can be created without an enclosing PayOrderInfoResult; it serves
     * only as the element type of payFlowList.
     */
    public static class PayFlowList {

        private String flowCode;
        private String payFlowCode;
        private String otPrice;
        private String payMode;
        private String statusText;
        private String payFinishTime;
        private String payModeText;
        /**
         * status is an int and statusText a separate String; both are set independently, with no
         * mapping between them in this class.
         */
        private int status;
        /**
         * This per-entry poundagePriceText is a different field from the outer one of the same
         * name; each entry keeps its own value and nothing synchronises them.
         */
        private String poundagePriceText;

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public String getOtPrice() {
            return otPrice;
        }

        public void setOtPrice(String otPrice) {
            this.otPrice = otPrice;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getPayFinishTime() {
            return payFinishTime;
        }

        public void setPayFinishTime(String payFinishTime) {
            this.payFinishTime = payFinishTime;
        }

        public String getPayModeText() {
            return payModeText;
        }

        public void setPayModeText(String payModeText) {
            this.payModeText = payModeText;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPoundagePriceText() {
            return poundagePriceText;
        }

        public void setPoundagePriceText(String poundagePriceText) {
            this.poundagePriceText = poundagePriceText;
        }

        public String getPayFlowCode() {
            return payFlowCode;
        }

        public void setPayFlowCode(String payFlowCode) {
            this.payFlowCode = payFlowCode;
        }
    }
}
