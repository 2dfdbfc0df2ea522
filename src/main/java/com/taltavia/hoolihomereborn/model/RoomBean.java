/*
 * Holds one room offer and is Serializable, so it can go into a Bundle. Every field is a String
 * except status, which is an int and reads as 0 when absent, so an offer missing its status cannot
 * be applied for.
 */
package com.taltavia.hoolihomereborn.model;

import java.io.Serializable;

/**
 * One rentable room offer of a building. status 1 can be applied for; statusText says otherwise.
 */
public class RoomBean implements Serializable {

    private String roomId;
    /**
     * attrId sits beside roomId and matches SubmitBuildingBean's roomAttrId name pattern; both ids
     * are strings.
     */
    private String attrId;
    private String type;
    private String bedText;
    private String unitNum;
    private String moneyUnit;
    private String priceText;
    private String rentTimeUnit;
    private String rentalModeText;
    /**
     * rentNum and rentTime are kept as text and must be parsed before any arithmetic.
     */
    private String rentNum;
    private String rentTime;
    private int status;
    private String statusText;

    public String getRoomId() {
        return roomId;
    }

    public String getAttrId() {
        return attrId;
    }

    public String getType() {
        return type;
    }

    public String getBedText() {
        return bedText;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getRentTimeUnit() {
        return rentTimeUnit;
    }

    public String getRentalModeText() {
        return rentalModeText;
    }

    public String getRentNum() {
        return rentNum;
    }

    public String getRentTime() {
        return rentTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }
}
