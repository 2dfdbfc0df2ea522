/*
 * Wraps a question-detail response: the outer object holds one DataBean with the question's text
 * fields, a list of industry names, two int flags and a nested UserBean that carries only a user
 * name. Every member is a bare accessor, so nulls pass through untouched and no field is checked.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题详情
 */
public class QuestionInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String create_time;
        /**
         * answer_num is a String, not a number, so counting or comparing needs a parse, which
         * fails on null or non-digit text.
         */
        private String answer_num;
        /**
         * May be null or empty, and setIndustry_name stores the given list reference as is.
         */
        private List<String> industry_name;
        /**
         * is_collect and is_myself are ints rather than booleans; when unset they read 0, which
         * cannot be told apart from a received 0.
         */
        private int is_collect;
        private int is_myself;
        /**
         * Nested user object that getUser may return as null, so getUser().getUser_name() needs a
         * guard.
         */
        private UserBean user;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(String answer_num) {
            this.answer_num = answer_num;
        }

        public List<String> getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(List<String> industry_name) {
            this.industry_name = industry_name;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_myself() {
            return is_myself;
        }

        public void setIs_myself(int is_myself) {
            this.is_myself = is_myself;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
