/*
 * Models the suggestion reply for home search: the outer class adds a data field to BaseBean,
 * DataBean holds five result lists, and every list uses the same ApartmentBean element. Because
 * ApartmentBean implements MultiItemEntity, result rows and title rows built from it can share one
 * multi-type list and are told apart by itemType.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页联想搜索：城市、学校、公寓、房子、房东五组
 */
public class HomeLinkSearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * All five groups share the element type ApartmentBean, so one row layout and one click
         * path can serve any group; a group left unset is null rather than an empty list.
         */
        private List<ApartmentBean> city;
        private List<ApartmentBean> school;
        private List<ApartmentBean> apartment;
        private List<ApartmentBean> sellhouse;
        private List<ApartmentBean> landlord;

        public List<ApartmentBean> getCity() {
            return city;
        }

        public void setCity(List<ApartmentBean> city) {
            this.city = city;
        }

        public List<ApartmentBean> getSchool() {
            return school;
        }

        public void setSchool(List<ApartmentBean> school) {
            this.school = school;
        }

        public List<ApartmentBean> getApartment() {
            return apartment;
        }

        public void setApartment(List<ApartmentBean> apartment) {
            this.apartment = apartment;
        }

        public List<ApartmentBean> getSellhouse() {
            return sellhouse;
        }

        public void setSellhouse(List<ApartmentBean> sellhouse) {
            this.sellhouse = sellhouse;
        }

        public List<ApartmentBean> getLandlord() {
            return landlord;
        }

        public void setLandlord(List<ApartmentBean> landlord) {
            this.landlord = landlord;
        }

        /** 一条结果；用名称和 titleType 构造的是分组标题行 */
        public static class ApartmentBean implements MultiItemEntity, Serializable {
            private String id;
            /**
             * An int kept apart from titleType; the two-argument constructor leaves it at 0, so
             * title rows carry no id type.
             */
            private int id_type;
            private String name;
            private String name_text;
            private String country_id;
            /**
             * Latitude and longitude are strings, so numeric use needs parsing and must cope with
             * null or empty values.
             */
            private String lat;
            private String lng;
            private int titleType;
            /**
             * Layout key returned by getItemType: 0 from the no-argument constructor for result
             * rows, 1 from the two-argument constructor, unless setItemType changes it later.
             */
            private int itemType;

            /**
             * Leaves every field at its default, so itemType is 0 and the object counts as a
             * result row until its fields are filled in.
             */
            public ApartmentBean() {
            }

            /**
             * Sets only name, titleType and itemType; id, coordinates and the other strings stay
             * null, so code handling title rows must not read them.
             */
            public ApartmentBean(String name, int titleType) {
                this.name = name;
                this.titleType = titleType;
                this.itemType = 1;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getId_type() {
                return id_type;
            }

            public void setId_type(int id_type) {
                this.id_type = id_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName_text() {
                return name_text;
            }

            public void setName_text(String name_text) {
                this.name_text = name_text;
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

            public int getTitleType() {
                return titleType;
            }

            public void setTitleType(int titleType) {
                this.titleType = titleType;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
