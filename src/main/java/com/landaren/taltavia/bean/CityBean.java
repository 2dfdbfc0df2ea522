/*
 * Holds a located city as a BaseBean subclass whose nested DataBean carries three String fields,
 * each null until set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 按经纬度定位到的城市
 */
public class CityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so it can be written through java.io serialization on its own.
     */
    public static class DataBean implements Serializable {
        private String status;
        /**
         * Kept in snake_case with matching accessors getCity_id and setCity_id; renaming either
         * changes the bean property name.
         */
        private String city_id;
        private String name;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
