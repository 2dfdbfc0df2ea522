package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * One letter group of phone area codes: name is the letter, list the areas under it.
 */
public class AreaItem {

    private String name;
    private List<Item> list;

    public String getName() {
        return name;
    }

    public List<Item> getList() {
        return list;
    }

    /** One area: id is sent as countryId, code is the prefix shown (e.g. "+86"). */
    public static class Item {

        private String id;
        private String name;
        private String code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
