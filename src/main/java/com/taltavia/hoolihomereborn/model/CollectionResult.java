/*
 * Holds one page of the user's saved buildings, each row a building summary plus a selection flag
 * for edit mode. total counts all saved buildings, so it can exceed the rows on this page.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * One page of saved buildings and the count of all saved.
 */
public class CollectionResult {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String houseId;
        private String houseName;
        private String imgUrl;
        private List<TagBean> tags;
        private String roomTypeText;
        private String unit;
        private String priceText;
        private String rentTimeUnit;
        /** Picked in the edit mode; kept on the device only. */
        private transient boolean select;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<TagBean> getTags() {
            return tags;
        }

        public String getRoomTypeText() {
            return roomTypeText;
        }

        public String getUnit() {
            return unit;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getRentTimeUnit() {
            return rentTimeUnit;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The only setter in the model; the selection lives on the row object, so a newly parsed
         * page brings new, unselected rows.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
