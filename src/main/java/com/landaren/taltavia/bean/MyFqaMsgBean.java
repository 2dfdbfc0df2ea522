/*
 * Holds question-and-answer messages: an int total and a list of entries under data on top of
 * BaseBean, each entry naming the question, the replier and the time; the classes only store
 * values.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答消息
 */
public class MyFqaMsgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * total is an int that reads 0 when unset and is separate from list, so it may differ from
         * list.size(), for example a list of 10 entries alongside a total of 35.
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
             * Each entry carries its own id and a separate data_id; state is free text, and
             * nothing here limits its values.
             */
            private String data_id;
            private String state;
            private String question_title;
            private String replay_name;
            private String replay_avatar;
            /**
             * replay_user_tag stays null when absent; it is a list of strings, and Java
             * serialization of the entry needs that list's class to be Serializable.
             */
            private List<String> replay_user_tag;
            /**
             * create_time is stored as text, not as a parsed time.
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public void setQuestion_title(String question_title) {
                this.question_title = question_title;
            }

            public String getReplay_name() {
                return replay_name;
            }

            public void setReplay_name(String replay_name) {
                this.replay_name = replay_name;
            }

            public String getReplay_avatar() {
                return replay_avatar;
            }

            public void setReplay_avatar(String replay_avatar) {
                this.replay_avatar = replay_avatar;
            }

            public List<String> getReplay_user_tag() {
                return replay_user_tag;
            }

            public void setReplay_user_tag(List<String> replay_user_tag) {
                this.replay_user_tag = replay_user_tag;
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
