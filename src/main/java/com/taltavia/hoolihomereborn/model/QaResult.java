/*
 * Holds the questions listed for one category, each with a string id, a title and a link.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The questions of one category; jumpUrl opens the answer.
 */
public class QaResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        /**
         * Per the class comment, this link opens the answer.
         */
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
