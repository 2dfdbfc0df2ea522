/*
 * Carries a set of answers to a question. DataBean pairs an int total with a list of ListBean
 * entries, and each entry holds the answerer's name, avatar, tags, text and time along with the
 * dz_num and is_dz fields. Nothing ties total to list.size(), because the two values are set
 * independently and may differ.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的回答
 */
public class QuestionReplayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when never set, the same value as an explicit total of zero.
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

        /**
         * Implements Serializable so a whole DataBean, list included, can go through Java
         * serialization, provided the List implementation passed to setList is itself
         * serializable.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String user_name;
            private String avatar;
            /**
             * Stored by reference from setTag, so mutating the passed list elsewhere changes this
             * entry too.
             */
            private List<String> tag;
            private String content;
            private String create_time;
            /**
             * dz_num is held as a String and is_dz as an int, so arithmetic on dz_num first needs
             * a parse that can fail on null or non-numeric text.
             */
            private String dz_num;
            private int is_dz;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public List<String> getTag() {
                return tag;
            }

            public void setTag(List<String> tag) {
                this.tag = tag;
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

            public String getDz_num() {
                return dz_num;
            }

            public void setDz_num(String dz_num) {
                this.dz_num = dz_num;
            }

            public int getIs_dz() {
                return is_dz;
            }

            public void setIs_dz(int is_dz) {
                this.is_dz = is_dz;
            }
        }
    }
}
