/*
 * Holds one page of the house-buying list under the inherited code and msg: a total and a list of
 * project rows. Each row has a name, image, collect state, price texts, rent income and a
 * coordinate. The same project fields appear in BuyHouseDetailBean with different types, so values
 * passed from a row to the detail bean may need converting.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购房列表
 */
public class BuyHouseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Not derived from list.size(); it comes from the reply and can differ from the number of
         * rows held.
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

        public static class ListBean implements Serializable {
            private String project_id;
            private String project_name;
            private String img;
            /**
             * An int here, while BuyHouseDetailBean.InfoBean holds is_collect as a String, so code
             * moving the value between them must convert it.
             */
            private int is_collect;
            private String cn_price_text;
            /**
             * The raw value and its display text are kept as two strings, and nothing here keeps
             * them consistent.
             */
            private String last_year_price;
            private String last_year_price_text;
            /**
             * Split the same way as the last-year price, into a raw rent_income and its display
             * text.
             */
            private String rent_income;
            private String rent_income_text;
            /**
             * Doubles that read 0.0 until set. Since 0.0, 0.0 is itself a valid point, a missing
             * coordinate can't be told apart from one at the origin. The detail bean keeps lat and
             * lng as strings.
             */
            private double lat;
            private double lng;

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getCn_price_text() {
                return cn_price_text;
            }

            public void setCn_price_text(String cn_price_text) {
                this.cn_price_text = cn_price_text;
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

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
