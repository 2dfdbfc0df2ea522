/*
 * Models one page of an order list: a PagesBean with paging counters and a list of ListBean rows,
 * each row holding its own nested house and pay details. All classes are mutable beans with no
 * logic; unset object fields and the list stay null, and unset ints read as 0. Prices, amounts and
 * times are kept as Strings beside ready-made text fields, so nothing here formats or sums them.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

public class OrderListResult {


    private PagesBean pages;
    /**
     * Null until setList is called, with no empty-list default; the getter returns the stored list
     * itself, so changes a caller makes to it are seen through this object too.
     */
    private List<ListBean> list;

    public PagesBean getPages() {
        return pages;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Paging counters; page and totalCount are ints but defaultPageSize is a String, so combining
     * them, for example to count pages, needs the size parsed first and a plan for a null or
     * non-numeric value.
     */
    public static class PagesBean {

        private int page;
        private int totalCount;
        private String defaultPageSize;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getDefaultPageSize() {
            return defaultPageSize;
        }

        public void setDefaultPageSize(String defaultPageSize) {
            this.defaultPageSize = defaultPageSize;
        }
    }

    /**
     * One order row. Its id and showTagId are Strings, unlike the int id and showTagId in
     * OrderResult, so values moved between the two types need conversion.
     */
    public static class ListBean {

        private HouseInfoBean houseInfo;
        private String roomPriceText;
        private String rentTime;
        private String id;
        private PayInfoBean payInfo;
        private String orderCode;
        private String liveTime;
        /**
         * moneySymbol, moneyUnit, roomPrice and roomPriceText are all independent; roomPriceText
         * is not built from the others here.
         */
        private String moneySymbol;
        private String showTagId;
        private String roomPrice;
        private String moneyUnit;
        private String rentTimeUnit;
        private String showTagText;
        private String liveTimeText;
        /**
         * rentTime and liveTime each have a separate text field that is set on its own, so a pair
         * can disagree if only one side is updated.
         */
        private String rentTimeText;

        public String getRentTimeText() {
            return rentTimeText;
        }

        public void setRentTimeText(String rentTimeText) {
            this.rentTimeText = rentTimeText;
        }

        public String getRoomPrice() {
            return roomPrice;
        }

        public void setRoomPrice(String roomPrice) {
            this.roomPrice = roomPrice;
        }

        public String getShowTagText() {
            return showTagText;
        }

        public void setShowTagText(String showTagText) {
            this.showTagText = showTagText;
        }

        public String getRentTimeUnit() {
            return rentTimeUnit;
        }

        public void setRentTimeUnit(String rentTimeUnit) {
            this.rentTimeUnit = rentTimeUnit;
        }

        public String getLiveTimeText() {
            return liveTimeText;
        }

        public void setLiveTimeText(String liveTimeText) {
            this.liveTimeText = liveTimeText;
        }

        public String getShowTagId() {
            return showTagId;
        }

        public void setShowTagId(String showTagId) {
            this.showTagId = showTagId;
        }

        public HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(HouseInfoBean houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getRoomPriceText() {
            return roomPriceText;
        }

        public void setRoomPriceText(String roomPriceText) {
            this.roomPriceText = roomPriceText;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public void setMoneyUnit(String moneyUnit) {
            this.moneyUnit = moneyUnit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRentTime() {
            return rentTime;
        }

        public void setRentTime(String rentTime) {
            this.rentTime = rentTime;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public String getMoneySymbol() {
            return moneySymbol;
        }

        public void setMoneySymbol(String moneySymbol) {
            this.moneySymbol = moneySymbol;
        }

        /**
         * Separate from OrderResult.HouseInfoBean and ApplyResult.HouseInfoBean, with only a name
         * and an image URL; the types are not interchangeable.
         */
        public static class HouseInfoBean {

            private String houseName;
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }
        }

        /**
         * Three String amounts with no check that they relate, for instance that paidAmount plus
         * couponDiscounted matches orderAmount; any such arithmetic needs parsing by the caller.
         */
        public static class PayInfoBean {

            private String orderAmount;
            private String paidAmount;
            private String couponDiscounted;

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public String getCouponDiscounted() {
                return couponDiscounted;
            }

            public void setCouponDiscounted(String couponDiscounted) {
                this.couponDiscounted = couponDiscounted;
            }
        }
    }
}
