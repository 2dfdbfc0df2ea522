/*
 * Holds community reviews: DataBean pairs an int total with a list of ListBean entries, each
 * giving a reviewer's user_name and avatar, the review content and an update_time, all as Strings.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 社区点评
 */
public class CommunityReviewBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when never set and is not tied to list, so it may differ from the number
         * of entries held.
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
            /**
             * content may be null or empty; nothing here checks it.
             */
            private String content;
            /**
             * A String, so ordering reviews by it compares characters, which matches time order
             * only if every value uses the same fixed-width format.
             */
            private String update_time;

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

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
