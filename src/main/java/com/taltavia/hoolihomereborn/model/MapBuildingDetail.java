/*
 * Holds one building's card data: name, image, market link and tags, price pieces, ids, and the
 * rooms on offer. The price is split into moneyUnit, priceText and rentTimeUnit, the same three
 * names RoomBean uses for each room.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The building card shown when a map marker is tapped.
 */
public class MapBuildingDetail {

    private String id;
    private String name;
    private String img;
    private String marketUrl;
    /**
     * Each TagBean carries its own text and colours.
     */
    private List<TagBean> marketTags;
    private String roomTypeText;
    private String moneyUnit;
    private String priceText;
    private String rentTimeUnit;
    /**
     * These have the same names as the cityId and countryId fields in SubmitBuildingBean.
     */
    private String cityId;
    private String countryId;
    /**
     * The rooms are RoomBean offers; per RoomBean, only those with status 1 can be applied for.
     */
    private List<RoomBean> roomList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public List<TagBean> getMarketTags() {
        return marketTags;
    }

    public String getRoomTypeText() {
        return roomTypeText;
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

    public String getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
    }
}
