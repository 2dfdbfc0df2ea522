package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The kinds of places that can be shown around a building.
 */
public class MapSearchTypeResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
