/*
 * Models a list reply of messages: an int total and a list of ListBean entries, each with seven
 * strings (id, data_id, title, content, img_url, state and create_time). Every entry value is a
 * string, so a caller that needs state or create_time as a number or date must parse it itself.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Not derived from list. It stays 0 when unset and may differ from list.size().
         */
        private int total;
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
            /**
             * A second key kept next to id; the two are separate fields, and nothing here links or
             * checks them.
             */
            private String data_id;
            private String title;
            private String content;
            private String img_url;
            /**
             * A String rather than an int, so comparisons must use equals rather than ==, and a
             * null has to be handled.
             */
            private String state;
            /**
             * Stored as given, with no format check.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
