/*
 * Holds a page of community questions along with a list of advisors, under the inherited code and
 * msg. DataBean carries total, the question rows in list and the advisors in export. ListBean
 * implements the adapter library's MultiItemEntity, so a multi-type list adapter reads
 * getItemType() to pick each row's layout. A row can also carry its own list of ExportBean, which
 * lets advisors appear as a row among the questions. ReplyBean nests the shown reply and its
 * author.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 社区问答：问题列表与专业顾问
 */
public class AskAndAnswerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested types are Serializable along with the outer bean, since serializing it writes every
     * object it reaches.
     */
    public static class DataBean implements Serializable {
        /**
         * Comes from the reply and is neither derived from nor checked against list.size(), so the
         * two can differ.
         */
        private int total;
        private List<ListBean> list;
        /**
         * ExportBean is also used inside ListBean.list, so changing its fields changes both
         * places.
         */
        private List<ExportBean> export;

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

        public List<ExportBean> getExport() {
            return export;
        }

        public void setExport(List<ExportBean> export) {
            this.export = export;
        }

        public static class ExportBean implements Serializable {
            private String id;
            private String user_name;
            private String avatar;
            /**
             * Each tag is an object holding only a name; the list is null until set.
             */
            private List<TagBean> tag;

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

            public List<TagBean> getTag() {
                return tag;
            }

            public void setTag(List<TagBean> tag) {
                this.tag = tag;
            }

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

        /** 一行问答；顾问行由调用方设 itemType 并放入 list */
        public static class ListBean implements MultiItemEntity, Serializable {
            /**
             * A primitive int, so every row reads 0 until setItemType is called; rows parsed from
             * the reply all share that type unless a caller changes it.
             */
            private int itemType;
            private String id;
            private String title;
            private String content;
            private String create_time;
            /**
             * The answer count is a string, so sorting or comparing counts needs parsing first.
             */
            private String answer_num;
            /**
             * A list of plain strings, unlike the tag lists elsewhere, which hold objects with a
             * name.
             */
            private List<String> industry_name;
            /**
             * Null when no reply was set, so check it before calling getUser().
             */
            private ReplyBean reply;
            /**
             * Null until set; it lets one row carry several advisors by reusing ExportBean from
             * the data object.
             */
            private List<ExportBean> list;

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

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

            public ReplyBean getReply() {
                return reply;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            public List<ExportBean> getList() {
                return list;
            }

            public void setList(List<ExportBean> list) {
                this.list = list;
            }

            /**
             * Holds one reply's text and its author; user is null until set.
             */
            public static class ReplyBean implements Serializable {
                private String content;
                private UserBean user;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public static class UserBean implements Serializable {
                    private String id;
                    private String user_name;
                    /**
                     * A string with no constants defined here, so compare it as text.
                     */
                    private String user_type;
                    private String avatar;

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

                    public String getUser_type() {
                        return user_type;
                    }

                    public void setUser_type(String user_type) {
                        this.user_type = user_type;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }
        }
    }
}
