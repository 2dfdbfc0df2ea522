/*
 * Holds what a building's page shows: text and images, location, rent and price, tags and
 * facilities, room offers in two shapes, the saved flag and share data. Values come from JSON keys
 * of the same names, set by Gson through reflection. Each getter returns the field as it arrived,
 * so any list or nested object may be null.
 */
package com.taltavia.hoolihomereborn.model;

import java.io.Serializable;
import java.util.List;

/**
 * A building's detail page. collection is 1 when the user has saved it.
 */
public class BuildingDetailResult {

    private String id;
    private String code;
    private String name;
    private String address;
    private String introduce;
    private List<String> imgs;
    private String cityId;
    private String countryId;
    /**
     * Boxed Double, unlike the primitive coordinates of the list rows, so a missing location stays
     * null and must be checked before unboxing to avoid a NullPointerException.
     */
    private Double lat;
    private Double lng;
    private String moneyUnit;
    private String priceText;
    private String rentTimeUnit;
    private String rentNum;
    private String rentTime;
    private String marketUrl;
    private List<MarketEquipmentBean> marketTags;
    /**
     * roomInfos and roomList both carry RoomBean, one flat and one grouped; nothing here keeps the
     * two in step.
     */
    private List<RoomBean> roomInfos;
    private List<RoomListBean> roomList;
    private List<FacilitiesEquipmentBean> facilitiesTags;
    private List<EquipmentBean> appfacilitiesTags;
    private List<ServiceBean> service;
    /**
     * An int, so an absent key reads as 0, the unsaved value.
     */
    private int collection;
    /**
     * Null when the key is absent; each of its four strings can be null too.
     */
    private ShareBean share;
    private String applyText;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** HTML text. */
    public String getIntroduce() {
        return introduce;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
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

    public String getRentNum() {
        return rentNum;
    }

    public String getRentTime() {
        return rentTime;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public List<MarketEquipmentBean> getMarketTags() {
        return marketTags;
    }

    /** All room offers, for the list on the page. */
    public List<RoomBean> getRoomInfos() {
        return roomInfos;
    }

    /** The room offers grouped by room type, for the product list. */
    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public List<FacilitiesEquipmentBean> getFacilitiesTags() {
        return facilitiesTags;
    }

    /** The facilities shown in the page's own row. */
    public List<EquipmentBean> getAppfacilitiesTags() {
        return appfacilitiesTags;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public int getCollection() {
        return collection;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getApplyText() {
        return applyText;
    }

    /** A marketing label; drawn like the other building tags. */
    public static class MarketEquipmentBean extends TagBean {
    }

    /**
     * Serializable so a group can be put in an Intent or Bundle; writing it succeeds only if
     * RoomBean is Serializable as well, since the list is written with it.
     */
    public static class RoomListBean implements Serializable {

        private String name;
        private List<RoomBean> list;

        public String getName() {
            return name;
        }

        public List<RoomBean> getList() {
            return list;
        }
    }

    public static class ShareBean {

        private String shareTitle;
        private String shareContent;
        private String shareUrl;
        private String shareImgUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }
    }
}
