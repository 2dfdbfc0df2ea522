/*
 * Holds a consultant list: DataBean pairs an int total with a list of ListBean entries, each
 * carrying profile Strings, a list of TagBean names and a boolean checkState. Entries are mutable
 * through their setters, so a checkState change made on an entry stays on that same object for
 * later reads.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 顾问列表
 */
public class ConsultantBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when never set and is not kept equal to list.size().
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
            private String user_name;
            private String avatar;
            private String introduce;
            /**
             * answer_num and like_num are Strings, so changing one means parsing it, adding, and
             * writing back a new String.
             */
            private String answer_num;
            private String like_num;
            private List<TagBean> tag;
            /**
             * The only boolean field here; it reads false until setCheckState(true) is called, and
             * because it belongs to each entry, setting it on one entry does not clear it on the
             * others unless the caller does so.
             */
            private boolean checkState;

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

            public boolean isCheckState() {
                return checkState;
            }

            public void setCheckState(boolean checkState) {
                this.checkState = checkState;
            }

            /**
             * A separate class from ConsultantInfoBean.DataBean.TagBean even though both hold only
             * a name, so tag lists cannot be passed between the two types without copying each
             * entry.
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
}
