/*
 * Holds search results: data wraps a list of ListBean rows, each with an id, an int type, a name
 * and text fields for company, landlord, country, city and currency. Everything is plain storage
 * with getters and setters; nothing here filters or groups rows by type.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 海外支付：搜索房源/房东
 */
public class AbroadPaySearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null or empty; getList returns the stored list itself, so edits through it change
         * this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            /**
             * The only int in a row; when unset it reads 0, which a caller switching on type meets
             * as one more case.
             */
            private int type;
            private String name;
            private String company_name;
            /**
             * landlord_id is a String kept beside the row's own id; this class does not relate the
             * two.
             */
            private String landlord_id;
            private String country_name;
            private String city_name;
            /**
             * Display text only; no currency conversion or parsing takes place in this class.
             */
            private String currency_text;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLandlord_id() {
                return landlord_id;
            }

            public void setLandlord_id(String landlord_id) {
                this.landlord_id = landlord_id;
            }

            public String getCountry_name() {
                return country_name;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCurrency_text() {
                return currency_text;
            }

            public void setCurrency_text(String currency_text) {
                this.currency_text = currency_text;
            }
        }
    }
}
