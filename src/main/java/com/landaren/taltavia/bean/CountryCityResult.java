/*
 * Maps one entry of the city-selection data (选择城市) for Gson. The top-level object has its own id,
 * names and showSort, plus two lists, "hot" and "son", that both hold HotBean groups. Each HotBean
 * is a header string over a list of CitysBean, and each CitysBean is one city with its country id,
 * image, coordinates and sort key. CityItem and CityPicture each wrap a CitysBean for the list
 * adapter, so a change to CitysBean reaches both. No sorting is done here; showSort is only
 * carried as sent.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 转为gson格式选择城市
 */
public class CountryCityResult extends BaseBean {
    @SerializedName("enName")
    private String enName;
    /**
     * Null when "hot" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("hot")
    private List<HotBean> hot;
    @SerializedName("id")
    private int id;
    /**
     * The key "isSelect" binds to a boolean field of the same name. The accessors are isSelect()
     * and setSelect(), and a missing key reads false.
     */
    @SerializedName("isSelect")
    private boolean isSelect;
    @SerializedName("name")
    private String name;
    @SerializedName("showSort")
    private int showSort;
    /**
     * Has the same element type as hot, so one piece of code can walk either list. Each list is
     * null when its key is absent.
     */
    @SerializedName("son")
    private List<HotBean> son;

    public String getEnName() {
        return enName;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getShowSort() {
        return showSort;
    }

    public List<HotBean> getSon() {
        return son;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assigns the field without this, which works because the parameter is named select, not
     * isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowSort(int showSort) {
        this.showSort = showSort;
    }

    public void setSon(List<HotBean> son) {
        this.son = son;
    }

    /**
     * Groups cities under one header string. A group whose "citys" key is missing has a null list,
     * so loops over getCitys() must check it first.
     */
    public static class HotBean implements Serializable {

        @SerializedName("citys")
        private List<CitysBean> citys;
        @SerializedName("header")
        private String header;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public String getHeader() {
            return header;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public static class CitysBean implements Serializable {

            /**
             * The annotation key must match the reply's key exactly; changing its spelling would
             * leave this field null.
             */
            @SerializedName("adressImg")
            private String adressImg;
            @SerializedName("countryId")
            private int countryId;
            @SerializedName("enName")
            private String enName;
            @SerializedName("id")
            private int id;
            /**
             * lat and lng are boxed Doubles, so a city without them gives null, and unboxing that
             * into a double throws NullPointerException. Check before using them.
             */
            @SerializedName("lat")
            private Double lat;
            @SerializedName("lng")
            private Double lng;
            @SerializedName("name")
            private String name;
            /**
             * Carried as sent; nothing in this class orders cities by it.
             */
            @SerializedName("showSort")
            private int showSort;

            public String getAdressImg() {
                return adressImg;
            }

            public int getCountryId() {
                return countryId;
            }

            public String getEnName() {
                return enName;
            }

            public int getId() {
                return id;
            }

            public Double getLat() {
                return lat;
            }

            public Double getLng() {
                return lng;
            }

            public String getName() {
                return name;
            }

            public int getShowSort() {
                return showSort;
            }

            public void setAdressImg(String adressImg) {
                this.adressImg = adressImg;
            }

            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLat(Double lat) {
                this.lat = lat;
            }

            public void setLng(Double lng) {
                this.lng = lng;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowSort(int showSort) {
                this.showSort = showSort;
            }
        }
    }
}
