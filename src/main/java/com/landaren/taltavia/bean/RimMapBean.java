/*
 * Describes a surroundings map: DataBean holds a top-level lat/lng pair and a list of MapInfoBean
 * points, each with a name, a distance text and its own coordinates.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 周边地图
 */
public class RimMapBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive doubles default to 0.0, so an unset position becomes the point 0.0, 0.0 rather
         * than null and cannot be told from a real one by value alone.
         */
        private double lat;
        private double lng;
        /**
         * Null until set, and stored by reference, so later edits to the passed list show through
         * getMap_info.
         */
        private List<MapInfoBean> map_info;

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

        public List<MapInfoBean> getMap_info() {
            return map_info;
        }

        public void setMap_info(List<MapInfoBean> map_info) {
            this.map_info = map_info;
        }

        public static class MapInfoBean implements Serializable {
            private String name;
            /**
             * The distance exists only as text, so sorting points by distance needs either parsing
             * this string or computing it from lat and lng.
             */
            private String distance_text;
            private double lat;
            private double lng;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDistance_text() {
                return distance_text;
            }

            public void setDistance_text(String distance_text) {
                this.distance_text = distance_text;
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
