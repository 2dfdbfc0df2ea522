/*
 * Gson fills this bean from the country-code answer. BaseBean gives code and msg, DataBean wraps
 * the list, and each ListBean is one country with its id, name and dialling prefix.
 */
package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The phone country codes: data.list of {id, name, mobilePrefix}, e.g. {317, "中国", "86"}.
 */
public class MobileFixBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("list")
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            /**
             * Kept as a String, so the prefix is passed on in the exact form the server sent it. A
             * missing prefix stays null, while a missing id reads as 0.
             */
            @SerializedName("mobilePrefix")
            private String mobilePrefix;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobilePrefix() {
                return mobilePrefix;
            }
        }
    }
}
