/*
 * Models one list reply: an int total next to a list of ListBean items, each with id, title,
 * content, img_url, update_time, is_collect and h5_url. The item carries content but has no
 * h5_title or h5_content, unlike the items in StrategyIndexBean, so the two item types can't be
 * swapped.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 攻略列表
 */
public class StrategyMoreListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept apart from list. Nothing ties it to list.size(), so it can differ from the number
         * of items held, and it is 0 when never set.
         */
        private int total;
        /**
         * Null until set; the getter returns the stored list, not a copy.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String title;
            private String content;
            private String img_url;
            /**
             * Plain string; no date parsing or ordering happens in this class.
             */
            private String update_time;
            private int is_collect;
            private String h5_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getH5_url() {
                return h5_url;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }
        }
    }
}
