/*
 * Holds collected community articles as a BaseBean subclass: DataBean pairs a total count with a
 * list_s of ListSBean entries, and each entry is a set of String fields for one article.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的社区文章
 */
public class CollectCommunityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, so it reads 0 when never set; it is stored independently of list_s and nothing
         * here keeps the two equal, so use list_s.size() for the entries actually held.
         */
        private int total;
        /**
         * Named list_s rather than list, so its accessors are getList_s and setList_s; a caller
         * expecting getList will not find it on this class.
         */
        private List<ListSBean> list_s;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListSBean> getList_s() {
            return list_s;
        }

        public void setList_s(List<ListSBean> list_s) {
            this.list_s = list_s;
        }

        /**
         * Every field is a String, including create_time, so any date handling must parse it and
         * cope with null.
         */
        public static class ListSBean implements Serializable {
            private String id;
            private String cate;
            private String title;
            private String house_name;
            private String img_url;
            private String create_time;
            /**
             * h5_url and h5_title are separate fields; either can be null regardless of the other.
             */
            private String h5_url;
            private String h5_title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCate() {
                return cate;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getH5_url() {
                return h5_url;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }

            public String getH5_title() {
                return h5_title;
            }

            public void setH5_title(String h5_title) {
                this.h5_title = h5_title;
            }
        }
    }
}
