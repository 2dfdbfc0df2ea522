/*
 * Plain holder of a price-check outcome: an int flag, an error text and two amounts kept as
 * strings, each read and written unchanged.
 */
package com.taltavia.hoolihomereborn.model;

public class ValidatePriceResult {

    private String errText;
    private String orginAmount;
    /**
     * isCorrect is an int rather than a boolean, so it reads 0 when never set.
     */
    private int isCorrect;
    private String noPayAmount;

    public String getErrText() {
        return errText;
    }

    public void setErrText(String errText) {
        this.errText = errText;
    }

    public String getOrginAmount() {
        return orginAmount;
    }

    public void setOrginAmount(String orginAmount) {
        this.orginAmount = orginAmount;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getNoPayAmount() {
        return noPayAmount;
    }

    public void setNoPayAmount(String noPayAmount) {
        this.noPayAmount = noPayAmount;
    }
}
