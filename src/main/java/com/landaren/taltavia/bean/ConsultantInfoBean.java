/*
 * Holds one consultant's details: DataBean carries the same profile Strings as an entry in
 * ConsultantBean's list, but without id or checkState, plus its own list of TagBean names.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 顾问详情
 */
public class ConsultantInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has no id field, unlike ConsultantBean's entries.
     */
    public static class DataBean implements Serializable {
        private String user_name;
        private String avatar;
        private String introduce;
        /**
         * Counts are Strings, as in ConsultantBean, so parse them before arithmetic and expect a
         * NumberFormatException on non-numeric text.
         */
        private String answer_num;
        private String like_num;
        /**
         * Null when never set; each TagBean here holds only a name String.
         */
        private List<TagBean> tag;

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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(String answer_num) {
            this.answer_num = answer_num;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        /**
         * Distinct from ConsultantBean.DataBean.ListBean.TagBean, so a ConsultantBean tag list
         * cannot be assigned here without building new entries.
         */
        public static class TagBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
