/*
 * Holds the decoded reply of a favourites (收藏) list request for Gson. The reply's "data" key maps
 * to DataBean, which pairs one page of ListBean house entries with a PagesBean of paging numbers.
 * The wrapper has the same shape as ApplyListBean's, but the nested classes are separate types, so
 * objects from one cannot be passed where the other is expected without converting. Each entry
 * carries only display fields: cover image and its type, house id, name, status and price text.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏列表实体类
 */
public class CollectListBean extends BaseBean {
    /**
     * Null when the reply has no "data" object, so check it before calling getList() or
     * getPages().
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of this page works only because ListBean and PagesBean also implement
     * Serializable.
     */
    public static class DataBean implements Serializable{
        /**
         * Null when "list" is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("list")
        private List<ListBean> list;
        @SerializedName("pages")
        private PagesBean pages;

        public List<ListBean> getList() {
            return list;
        }

        public PagesBean getPages() {
            return pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        public static class ListBean implements Serializable{
            /**
             * coverImg and coverImgType arrive as separate keys. The int type reads 0 when absent,
             * and nothing here checks it against the image string.
             */
            @SerializedName("coverImg")
            //封面图
            private String coverImg;
            @SerializedName("coverImgType")
            private int coverImgType;
            /**
             * Primitive int, so an entry without "houseId" reads 0 rather than null.
             */
            @SerializedName("houseId")
            private int houseId;
            @SerializedName("houseName")
            private String houseName;
            /**
             * houseStatus is a String here, not an int code, and priceText is preformatted; this
             * class parses neither.
             */
            @SerializedName("houseStatus")
            //房源状态
            private String houseStatus;
            @SerializedName("priceText")
            //价格
            private String priceText;

            public String getCoverImg() {
                return coverImg;
            }

            public int getCoverImgType() {
                return coverImgType;
            }

            public int getHouseId() {
                return houseId;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getHouseStatus() {
                return houseStatus;
            }

            public String getPriceText() {
                return priceText;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setCoverImgType(int coverImgType) {
                this.coverImgType = coverImgType;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public void setHouseStatus(String houseStatus) {
                this.houseStatus = houseStatus;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }
        }

        /**
         * Has the same keys as ApplyListBean.PagesBean but is a distinct class. Its ints read 0
         * when the keys are missing, so check defaultPageSize before dividing by it.
         */
        public static class PagesBean implements Serializable{
            @SerializedName("defaultPageSize")
            private int defaultPageSize;
            @SerializedName("page")
            private int page;
            @SerializedName("totalCount")
            private int totalCount;

            public int getDefaultPageSize() {
                return defaultPageSize;
            }

            public int getPage() {
                return page;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDefaultPageSize(int defaultPageSize) {
                this.defaultPageSize = defaultPageSize;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
