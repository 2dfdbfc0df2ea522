/*
 * Lists places of one type around a point, each with a name and coordinates.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * Places of one type around a point.
 */
public class AroundInfoResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        /**
         * Primitive doubles: an absent coordinate reads as 0.0, not null.
         */
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
