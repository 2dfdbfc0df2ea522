/*
 * Holds the list of question categories, each a string id and a display name.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The question categories of the service page.
 */
public class QaCate {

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
