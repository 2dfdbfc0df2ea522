/*
 * Gson fills this bean from a banner answer. BaseBean supplies code and msg, the nested DataBean
 * holds the list, and each ListBean carries one banner's fields, which are read only through
 * getters.
 */
package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Home banners: data.list of {id, type, imgUrl, url, houseId}. type 1 opens url, 2 the apartment
 * houseId, 3 the topic id.
 */
public class HomeBannerBean extends BaseBean {

    /**
     * Stays null when the answer carries no data member, so a caller must check it before calling
     * getList().
     */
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
            @SerializedName("type")
            private int type;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("url")
            private String url;
            /**
             * Held as a String while id and type are ints. When a value is missing, Gson leaves
             * this field null but leaves the int fields at 0.
             */
            @SerializedName("houseId")
            private String houseId;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getHouseId() {
                return houseId;
            }
        }
    }
}
