/*
 * Carries filter options for buying homes: DataBean holds sort order, total price, house type and
 * room count lists, all made of this file's own SearchDescItemBean id-and-text pairs. Every list
 * is null until its setter runs.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购房筛选条件
 */
public class SellSearchDescBean extends BaseBean {
    /**
     * BaseBean without an import resolves to this package's class, not the library one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<SearchDescItemBean> order;
        /**
         * Total price is a list of id-and-text options, not a minimum and maximum pair as in
         * SearchDescBean's PriceRangeBean.
         */
        private List<SearchDescItemBean> totalPrice;
        private List<SearchDescItemBean> houseType;
        private List<SearchDescItemBean> roomNum;

        public List<SearchDescItemBean> getOrder() {
            return order;
        }

        public void setOrder(List<SearchDescItemBean> order) {
            this.order = order;
        }

        public List<SearchDescItemBean> getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(List<SearchDescItemBean> totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<SearchDescItemBean> getHouseType() {
            return houseType;
        }

        public void setHouseType(List<SearchDescItemBean> houseType) {
            this.houseType = houseType;
        }

        public List<SearchDescItemBean> getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(List<SearchDescItemBean> roomNum) {
            this.roomNum = roomNum;
        }
    }

    /**
     * Same fields as SearchDescBean.SearchDescItemBean but a separate type, so a list of one
     * cannot be passed where the other is expected.
     */
    public static class SearchDescItemBean implements Serializable {
        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
