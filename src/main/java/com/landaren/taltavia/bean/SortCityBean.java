/*
 * Models a two-level list: each DataBean is one named group holding a list of ListBean entries,
 * and each entry has id, name, code, jpushCode and sortLetters strings. Nothing here sorts or
 * groups, so the order is whatever order the lists were filled in.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国家/地区列表（含电话区号），按字母分组
 */
public class SortCityBean extends BaseBean {
    /**
     * Null until set. getData hands back the stored list itself, not a copy, so changes made
     * through it show up in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * Entries of this group; nothing here checks that their sortLetters match the group's
         * name, or that an entry sits in only one group.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String code;
            private String jpushCode;
            /**
             * Stored as given; no code here derives it from name or checks its length or case.
             */
            private String sortLetters;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getJpushCode() {
                return jpushCode;
            }

            public void setJpushCode(String jpushCode) {
                this.jpushCode = jpushCode;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }
    }
}
