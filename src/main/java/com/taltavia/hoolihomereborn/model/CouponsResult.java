/*
 * Holds one page of coupons: pages carries the paging counts and list carries the coupons on the
 * page, each with its amount, type text, remark, validity start and state. The class has no
 * constructor or setter, so every field except isSelect can only be filled by reflection and is
 * otherwise null or 0.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * One page of coupons. pages.page is the number of pages.
 */
public class CouponsResult {

    private PagesBean pages;
    private List<ListBean> list;

    public PagesBean getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Paging counts that come with the page; both are ints, so a missing value reads as 0, not
     * null.
     */
    public static class PagesBean {

        private int page;
        private int totalCount;

        public int getPage() {
            return page;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    public static class ListBean {

        private String userCounponId;
        private String name;
        private String moneySymbol;
        /**
         * The amount is text, not a number, so it must be parsed before any arithmetic;
         * moneySymbol is a separate field.
         */
        private String amount;
        private String typeText;
        private String remark;
        private String validityStartTime;
        /** 1 usable, 2 used, 3 expired. */
        private int counponState;
        /**
         * This is the display text for counponState; nothing here keeps the two fields in step.
         */
        private String counponStateText;
        /** Picked on the screen; kept on the device only. */
        public transient boolean isSelect;

        public String getUserCounponId() {
            return userCounponId;
        }

        public String getName() {
            return name;
        }

        public String getMoneySymbol() {
            return moneySymbol;
        }

        public String getAmount() {
            return amount;
        }

        public String getTypeText() {
            return typeText;
        }

        public String getRemark() {
            return remark;
        }

        public String getValidityStartTime() {
            return validityStartTime;
        }

        public int getCounponState() {
            return counponState;
        }

        public String getCounponStateText() {
            return counponStateText;
        }
    }
}
