/*
 * Holds one page of buildings, each row a summary with tags, price strings and coordinates.
 * totalCount counts every match, not this page, so the rows here can be fewer than it.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * One page of buildings and the count of all that match.
 */
public class BuildingListResult {

    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String houseId;
        private String houseName;
        private String imgUrl;
        private String marketTagUrl;
        /**
         * Null when absent; the elements are TagBean, the same type the detail page's marketing
         * tags extend.
         */
        private List<TagBean> tags;
        private String roomTypeText;
        private String unit;
        private String priceText;
        private String rentTimeUnit;
        /**
         * Primitive doubles, unlike the boxed ones of the detail page, so a row without
         * coordinates reads as 0.0, 0.0 rather than null.
         */
        private double lat;
        private double lng;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMarketTagUrl() {
            return marketTagUrl;
        }

        public List<TagBean> getTags() {
            return tags;
        }

        public String getRoomTypeText() {
            return roomTypeText;
        }

        /** The money symbol, e.g. "£". */
        public String getUnit() {
            return unit;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getRentTimeUnit() {
            return rentTimeUnit;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
