/*
 * Holds apartments near the one being viewed as a list under data on top of BaseBean; each entry
 * has an id, name, image, status, country and city names and a minimum price.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公寓详情：周边公寓
 */
public class ProjectInfoApartRimBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * id is a string and is the only handle for an entry.
             */
            private String id;
            private String name;
            private String img_url;
            /**
             * house_status is a string with no fixed set of values here, so any check against it
             * compares text.
             */
            private String house_status;
            /**
             * Country and city come only as names, without ids, so entries cannot be matched to
             * places by id.
             */
            private String country_name;
            private String city_name;
            /**
             * min_price and min_price_text are two separate strings set independently; the text
             * form is not built from the number here, so code that shows one and sorts by the
             * other must keep them in step.
             */
            private String min_price;
            private String min_price_text;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getHouse_status() {
                return house_status;
            }

            public void setHouse_status(String house_status) {
                this.house_status = house_status;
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

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public String getMin_price_text() {
                return min_price_text;
            }

            public void setMin_price_text(String min_price_text) {
                this.min_price_text = min_price_text;
            }
        }
    }
}
