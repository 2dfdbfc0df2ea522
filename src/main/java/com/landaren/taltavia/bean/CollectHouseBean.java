/*
 * Holds collected house listings: DataBean pairs a total count with a list of ListBean entries,
 * and each entry carries naming, image, price and income fields plus a list of DistanceBean pairs.
 * All scalar values are Strings, so nothing here validates or converts them; display code reads
 * them as given, and any numeric use has to parse them first.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的房源
 */
public class CollectHouseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int that defaults to 0 when never set; it is kept separately from list and may differ
         * from list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implements Serializable, as do DistanceBean and the enclosing DataBean; serializing an
         * entry also needs the list instances it holds to be serializable.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String cate;
            private String name;
            private String school_name;
            /**
             * house_status is a String, so compare it by string equality.
             */
            private String house_status;
            private String img_url;
            /**
             * img_url and logo_url are separate image fields; either may be null while the other
             * is set.
             */
            private String logo_url;
            /**
             * A list of plain Strings; it is null when never set, so check it before iterating.
             */
            private List<String> hot_sign;
            /**
             * Prices are Strings; Double.parseDouble on one throws NumberFormatException for
             * non-numeric text and NullPointerException for null.
             */
            private String min_price;
            private String min_sale_price;
            /**
             * Each price or income value has a paired _text field (min_sale_price_text,
             * last_year_price_text, rent_income_text) that is set independently, so updating a
             * value does not update its text, and either may be null while the other is set.
             */
            private String min_sale_price_text;
            private String last_year_price;
            private String last_year_price_text;
            private String rent_income;
            private String rent_income_text;
            /**
             * Holds zero or more DistanceBean entries, each pairing an id with a time; the list
             * itself may be null.
             */
            private List<DistanceBean> distance;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCate() {
                return cate;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public String getHouse_status() {
                return house_status;
            }

            public void setHouse_status(String house_status) {
                this.house_status = house_status;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public void setLogo_url(String logo_url) {
                this.logo_url = logo_url;
            }

            public List<String> getHot_sign() {
                return hot_sign;
            }

            public void setHot_sign(List<String> hot_sign) {
                this.hot_sign = hot_sign;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public String getMin_sale_price() {
                return min_sale_price;
            }

            public void setMin_sale_price(String min_sale_price) {
                this.min_sale_price = min_sale_price;
            }

            public String getMin_sale_price_text() {
                return min_sale_price_text;
            }

            public void setMin_sale_price_text(String min_sale_price_text) {
                this.min_sale_price_text = min_sale_price_text;
            }

            public String getLast_year_price() {
                return last_year_price;
            }

            public void setLast_year_price(String last_year_price) {
                this.last_year_price = last_year_price;
            }

            public String getLast_year_price_text() {
                return last_year_price_text;
            }

            public void setLast_year_price_text(String last_year_price_text) {
                this.last_year_price_text = last_year_price_text;
            }

            public String getRent_income() {
                return rent_income;
            }

            public void setRent_income(String rent_income) {
                this.rent_income = rent_income;
            }

            public String getRent_income_text() {
                return rent_income_text;
            }

            public void setRent_income_text(String rent_income_text) {
                this.rent_income_text = rent_income_text;
            }

            public List<DistanceBean> getDistance() {
                return distance;
            }

            public void setDistance(List<DistanceBean> distance) {
                this.distance = distance;
            }

            /**
             * Both fields are Strings, so time is not a numeric duration here and must be parsed
             * before arithmetic or sorting by value; sorting the raw strings orders them by
             * character, so "10" comes before "9".
             */
            public static class DistanceBean implements Serializable {
                private String id;
                private String time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
