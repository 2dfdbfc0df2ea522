/*
 * Holds the reviews shown on an apartment's detail page: a DataBean with an int total and a list
 * of ListBean entries that carry name, avatar, text and time strings. Its shape matches the full
 * review bean without tags and picture URLs, but the classes are unrelated types, so an instance
 * of one cannot be used as the other.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公寓详情页的点评
 */
public class RentCommentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads 0 when unset, and because it is stored apart from list it need not equal
         * list.size().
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
            private String user_name;
            private String avatar;
            private String content;
            /**
             * Kept as a raw String, so ordering or formatting by time needs parsing first.
             */
            private String create_time;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
