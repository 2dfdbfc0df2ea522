/*
 * Holds one page of the user's applications: a paging block and the rows, each row with an
 * optional building summary. Every field has only a getter, so the values come from JSON keys of
 * the same names, which Gson sets by reflection. The nested classes are static so they can be
 * built without an outer instance.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * One page of the user's applications. pages.page is the number of pages.
 */
public class ApplyListResult {

    private PagesBean pages;
    /**
     * Null, not empty, when the key is absent or null, so check before iterating.
     */
    private List<ListBean> list;

    public PagesBean getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PagesBean {

        private int page;
        /**
         * An int, so an absent key reads as 0, the same as no applications.
         */
        private int totalCount;

        public int getPage() {
            return page;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    public static class ListBean {

        private String id;
        private String applyCode;
        private String applyStatusText;
        private String name;
        private String cityText;
        private String liveTime;
        private String createTimeText;
        private HouseInfoBean houseInfo;

        public String getId() {
            return id;
        }

        public String getApplyCode() {
            return applyCode;
        }

        public String getApplyStatusText() {
            return applyStatusText;
        }

        public String getName() {
            return name;
        }

        public String getCityText() {
            return cityText;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }

        /** Null for an application without a chosen building. */
        public HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public static class HouseInfoBean {

            private String houseName;
            private String imgUrl;
            /**
             * Prices and units stay strings as sent; no number parsing or formatting happens here.
             */
            private String roomPrice;
            private String roomPriceText;
            private String rentTimeUnit;
            private String moneySymbol;

            public String getHouseName() {
                return houseName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRoomPrice() {
                return roomPrice;
            }

            public String getRoomPriceText() {
                return roomPriceText;
            }

            public String getRentTimeUnit() {
                return rentTimeUnit;
            }

            public String getMoneySymbol() {
                return moneySymbol;
            }
        }
    }
}
