/*
 * Bundles five String fields, including payData and otPrice, with plain accessors and no logic;
 * each stays null until set.
 */
package com.taltavia.hoolihomereborn.model;

public class OnlinePayResult {


    private String flowId;
    private String paymentMode;
    /**
     * Held as an opaque String; nothing in this class parses or validates it, so its format is up
     * to the code that sets and reads it.
     */
    private String payData;
    private String otPrice;
    private String moneySymbol;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public String getOtPrice() {
        return otPrice;
    }

    public void setOtPrice(String otPrice) {
        this.otPrice = otPrice;
    }

    public String getMoneySymbol() {
        return moneySymbol;
    }

    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }
}
