/*
 * Holds, in a Serializable object with a getter and setter for every field, the data the apply
 * screen needs. That covers the building and its image, the room and its attribute ids, the city
 * and country, the price texts, and the time strings. Unlike the result classes, it is built and
 * filled field by field through its setters.
 */
package com.taltavia.hoolihomereborn.model;

import java.io.Serializable;

/**
 * The building and room an application is for, handed to the apply screen. priceText is the whole
 * price line; priceFirst (symbol) and priceSecond (amount) are its parts to style.
 */
public class SubmitBuildingBean implements Serializable {

    /**
     * houseId holds the building's id.
     */
    private String houseId;
    private String name;
    private String imgUrl;
    private String cityId;
    private String countryId;
    private String roomId;
    /**
     * roomAttrId pairs with roomId and corresponds to RoomBean's attrId name pattern.
     */
    private String roomAttrId;
    private String priceText;
    /**
     * Nothing here checks that priceFirst and priceSecond together match priceText; each setter
     * stores its value on its own.
     */
    private String priceFirst;
    private String priceSecond;
    private String time;
    /**
     * time_start is a separate string from time, and no code here relates the two.
     */
    private String time_start;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomAttrId() {
        return roomAttrId;
    }

    public void setRoomAttrId(String roomAttrId) {
        this.roomAttrId = roomAttrId;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPriceFirst() {
        return priceFirst;
    }

    public void setPriceFirst(String priceFirst) {
        this.priceFirst = priceFirst;
    }

    public String getPriceSecond() {
        return priceSecond;
    }

    public void setPriceSecond(String priceSecond) {
        this.priceSecond = priceSecond;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }
}
