/*
 * Plain mutable holder of four values: two display strings, an amount kept as a string and an int
 * flag, each returned exactly as last set.
 */
package com.taltavia.hoolihomereborn.model;

public class PaymentDetail extends Object {
    private String moneySymbol;
    private String tips;
    private int continueToPay;
    private String remindAmount;

    /**
     * Calls only Object's constructor, so strings start null and continueToPay starts at 0.
     */
    public PaymentDetail() {
        super();
    }

    public String getMoneySymbol() {
        return moneySymbol;
    }

    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getContinueToPay() {
        return continueToPay;
    }

    public void setContinueToPay(int continueToPay) {
        this.continueToPay = continueToPay;
    }

    public String getRemindAmount() {
        return remindAmount;
    }

    public void setRemindAmount(String remindAmount) {
        this.remindAmount = remindAmount;
    }
}
