package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * One page of search hits and the count of all. A hit of type "building" is a building (id is its
 * id); any other type is a place whose buildings are listed (id is the locationId).
 */
public class SearchHouseResult {

    private int totalCount;
    private List<SearchItem> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SearchItem> getList() {
        return list;
    }

    public static class SearchItem {

        private String id;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
