/*
 * Models the search screen data: the outer class adds a data field to BaseBean, and DataBean holds
 * one flat list of ListBean entries, each naming an item by id, type, name, city, country and
 * coordinates.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索：热门推荐与搜索历史
 */
public class HomeSearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, so callers check it before iterating.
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
             * Named idType here but id_type in HomeLinkSearchBean.ApartmentBean, so moving entries
             * between the two types needs the value copied by hand; unset, it reads 0.
             */
            private int idType;
            private String name;
            /**
             * Unlike ApartmentBean, this entry also carries a city id string.
             */
            private String city_id;
            private String country_id;
            /**
             * Coordinates are strings, so numeric use needs parsing and must handle null or empty
             * text.
             */
            private String lat;
            private String lng;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIdType() {
                return idType;
            }

            public void setIdType(int idType) {
                this.idType = idType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCountry_id() {
                return country_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
