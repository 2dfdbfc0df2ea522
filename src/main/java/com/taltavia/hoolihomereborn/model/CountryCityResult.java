package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * A country and its cities (son), sorted by firstWord.
 */
public class CountryCityResult {

    private String id;
    private String name;
    private List<SonBean> son;
    /** Chosen in the picker; kept on the device only. */
    private transient boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class SonBean {

        private String id;
        private String name;
        private String firstWord;
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The index letter of the city. */
        public String getFirstWord() {
            return firstWord;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
