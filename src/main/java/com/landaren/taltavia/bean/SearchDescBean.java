/*
 * Carries the options for filtering listings. DataBean holds lists for sort order, distance,
 * bedroom and bathroom counts, a PriceRangeBean of minimum and maximum values, and a FilterBean of
 * tag, facility and trip lists. Every list except the price bounds holds SearchDescItemBean, an
 * int id with a text label. Nothing is filled by default, so each list is null until its setter
 * runs.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源筛选条件
 */
public class SearchDescBean extends BaseBean {
    /**
     * BaseBean without an import resolves to this package's class, as in RoomInfoBean, not the
     * library one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Four option lists share one element type, so the type alone cannot tell which list an
         * item came from.
         */
        private List<SearchDescItemBean> order;
        private List<SearchDescItemBean> distance;
        private List<SearchDescItemBean> bedRoom;
        private List<SearchDescItemBean> bathRoom;
        private PriceRangeBean priceRange;
        private FilterBean filter;

        public List<SearchDescItemBean> getOrder() {
            return order;
        }

        public void setOrder(List<SearchDescItemBean> order) {
            this.order = order;
        }

        public List<SearchDescItemBean> getDistance() {
            return distance;
        }

        public void setDistance(List<SearchDescItemBean> distance) {
            this.distance = distance;
        }

        public List<SearchDescItemBean> getBedRoom() {
            return bedRoom;
        }

        public void setBedRoom(List<SearchDescItemBean> bedRoom) {
            this.bedRoom = bedRoom;
        }

        public List<SearchDescItemBean> getBathRoom() {
            return bathRoom;
        }

        public void setBathRoom(List<SearchDescItemBean> bathRoom) {
            this.bathRoom = bathRoom;
        }

        public PriceRangeBean getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(PriceRangeBean priceRange) {
            this.priceRange = priceRange;
        }

        public FilterBean getFilter() {
            return filter;
        }

        public void setFilter(FilterBean filter) {
            this.filter = filter;
        }

        /**
         * Bounds come as two separate lists whose lengths are not tied, so code pairing min.get(i)
         * with max.get(i) must check both sizes; the values are Strings, and as text "1000" sorts
         * before "800", so they need parsing before any comparison.
         */
        public static class PriceRangeBean implements Serializable {
            private List<String> min;
            private List<String> max;

            public List<String> getMin() {
                return min;
            }

            public void setMin(List<String> min) {
                this.min = min;
            }

            public List<String> getMax() {
                return max;
            }

            public void setMax(List<String> max) {
                this.max = max;
            }
        }

        /**
         * Three more option lists under one holder; the holder may be null even when the lists on
         * DataBean are set.
         */
        public static class FilterBean implements Serializable {
            private List<SearchDescItemBean> hot_sign;
            private List<SearchDescItemBean> facilities;
            private List<SearchDescItemBean> trip_requirements;

            public List<SearchDescItemBean> getHot_sign() {
                return hot_sign;
            }

            public void setHot_sign(List<SearchDescItemBean> hot_sign) {
                this.hot_sign = hot_sign;
            }

            public List<SearchDescItemBean> getFacilities() {
                return facilities;
            }

            public void setFacilities(List<SearchDescItemBean> facilities) {
                this.facilities = facilities;
            }

            public List<SearchDescItemBean> getTrip_requirements() {
                return trip_requirements;
            }

            public void setTrip_requirements(List<SearchDescItemBean> trip_requirements) {
                this.trip_requirements = trip_requirements;
            }
        }
    }

    /**
     * Declared in the outer class, not DataBean, so it is named SearchDescBean.SearchDescItemBean;
     * SellSearchDescBean has its own class with the same simple name and fields, and the two
     * cannot be assigned to each other.
     */
    public static class SearchDescItemBean implements Serializable {
        /**
         * An unset id reads as 0, the same as an option whose id really is 0.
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
